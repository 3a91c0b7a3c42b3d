/*
 * Sends the two network requests behind the unlock screen and turns their replies into calls on
 * OpenLockEleActivity. bluetoothOpenLock sends the lock code, rule id and position, then reports
 * through openSuccess or openFailed. isAvailableUsingPOST sends the measured voltage and either
 * lets the activity start the bike or shows a dialog whose button closes the screen. Each request
 * first checks connectivity, runs on the io scheduler, delivers on the main thread and is handed
 * to addSubscription. Transport errors go through getErrorAction to showErrorNone.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.widget.Toast;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.api_destribut.TripController;
import com.solbevex.radishsaas.elebike.bean.IsAvailableBean;
import com.solbevex.radishsaas.utils.netchangelistener.NetUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.mvp.MvpView;
import vc.thinker.tools.dialog.StanderdDialog;
import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.ShowToast;

public class OpenLockElePresenter extends BasePresenter<MvpView> {
    //扫一扫开锁到计费自接口
    TripController tripController = APIControllerFactory.openLock();
    NewChangeController newChangeController = APIControllerFactory.getNewChangeController();
    /**
     * The concrete activity is kept so replies can call its public callbacks directly.
     */
    private OpenLockEleActivity activity;

    public OpenLockElePresenter(OpenLockEleActivity activity) {
        this.activity = activity;
    }

    /**
     * 蓝牙开锁
     *
     * @param code
     * @param ruleId
     * @param lat
     * @param lng
     */
    public void bluetoothOpenLock(String code, Long ruleId, double lat, double lng) {
        //没有网络，弹toast提示检查网络设置
        if (NetUtil.getNetWorkState(activity) == NetUtil.NETWORK_NONE) {
            Toast.makeText(activity, "请在有网的时候再试！", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        addSubscription(newChangeController.openLock(code, ruleId, lat, lng).subscribeOn(
                Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse bean) {
                        // A refused unlock shows the failure UI and also toasts the server's error
                        // description.
                        if (bean.getSuccess()) {
                            LogUtils.d("开锁成功");
                            activity.openSuccess();
                        } else {
                            activity.openFailed();
                            ShowToast.show(activity, bean.getErrorDescription());
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        showErrorNone(bean, activity);
                    }
                })));
    }

    /**
     * 检查还可不可以继续骑
     *
     * @param voltage
     */
    public void isAvailableUsingPOST(Float voltage) {
        //没有网络，弹toast提示检查网络设置
        if (NetUtil.getNetWorkState(activity) == NetUtil.NETWORK_NONE) {
            Toast.makeText(activity, "请在有网的时候再试！", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        addSubscription(tripController.isAvailableUsingPOST(voltage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IsAvailableBean>() {
                    @Override
                    public void call(IsAvailableBean bean) {
                        // Only error_code 0 is read as a real answer; any other code is passed to
                        // showErrorNone.
                        if (bean.getError_code() == 0) {
                            if (bean.isIsavailable()) {
                                activity.isAvailable();
                            } else {
                                // A refusal shows the server's result text with a single button,
                                // and that button finishes the unlock screen.
                                StanderdDialog dialog = new StanderdDialog(activity, bean.getResult(), "知道了", new StanderdDialog.OnDialogClickListener() {
                                    @Override
                                    public void doMainClick() {
                                        activity.finish();
                                    }

                                    @Override
                                    public void doAnyClick() {

                                    }
                                });
                                dialog.show();
                                // Touching outside does not close it, so the button is the way to
                                // dismiss it.
                                dialog.setCanceledOnTouchOutside(false);
                            }
                        } else {
                            showErrorNone(bean, activity);
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        showErrorNone(bean, activity);
                    }
                })));
    }
}
