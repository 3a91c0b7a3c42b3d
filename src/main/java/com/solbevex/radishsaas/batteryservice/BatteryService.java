/*
 * Polls the ongoing-trip API in a loop: check runs on the main thread, fetches on an io thread,
 * delivers on the main thread to every registered BatteryChangeListen, then reschedules itself.
 * Clients bind, build BatteryChangeListen objects over getService() and call startCheckStatus;
 * stopCheckStatus ends the loop and drops every listener.
 */
package com.solbevex.radishsaas.batteryservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.utils.LogUtils;

/**
 * Reads the trip in progress every few seconds while checking is on, and hands each answer to the
 * BatteryChangeListen observables made over it.
 */
public class BatteryService extends Service {

    private static final long PERIOD = 3000L;

    private final MyBinder binder = new MyBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BatteryChangeListen> listens = new ArrayList<>();
    private Subscription subscription;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // Each run replaces subscription, so the field holds only the most recent request.
            subscription = APIControllerFactory.getNewChangeController().onGoingInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<OnGoingInfoBean>() {
                        @Override
                        public void call(OnGoingInfoBean bean) {
                            // Answers with a non-zero error code are dropped without notifying
                            // anyone.
                            if (bean.getError_code() == 0) {
                                // Iterates over a copy so that an observer adding a listener while
                                // being notified does not cause a ConcurrentModificationException.
                                for (BatteryChangeListen listen : new ArrayList<>(listens)) {
                                    listen.onGoingInfo(bean);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtils.w("行程状态读取失败" + throwable.getMessage());
                        }
                    });
            // Rescheduled right after the request is sent, not when it answers, so reads start
            // every 3000 ms, e.g. at 0, 3 and 6 seconds, even if an earlier read is still pending.
            handler.postDelayed(this, PERIOD);
        }
    };

    public class MyBinder extends Binder {

        public void startCheckStatus() {
            // Removing pending runs first keeps repeated starts from running two loops side by
            // side.
            handler.removeCallbacks(check);
            handler.post(check);
        }

        /** Stops reading and lets the observables go. */
        public void stopCheckStatus() {
            handler.removeCallbacks(check);
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // Listeners are forgotten here, so after a restart new BatteryChangeListen objects
            // must be made over the service.
            listens.clear();
        }

        public BatteryService getService() {
            return BatteryService.this;
        }
    }

    void addListen(BatteryChangeListen listen) {
        listens.add(listen);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.stopCheckStatus();
        super.onDestroy();
    }
}
