/*
 * Fetches the user's trip list for MyTripLIstActivity: the TripController call runs on an io
 * scheduler, its result comes back on the Android main thread, and the subscription is handed to
 * addSubscription. A reply with error code 0 goes to the activity's loadMore, any other code goes
 * to showErrorLogin, and a failed request goes to showErrorNone.
 */
package com.solbevex.radishsaas.batterymain.triplist;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.TripController;
import com.solbevex.radishsaas.main.mystroke.bean.ItemStrokeBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTripListPresenter extends BasePresenter<IMyTripListView> {

    TripController tripController;
    private MyTripLIstActivity activity;

    public MyTripListPresenter(MyTripLIstActivity myStrokeActivity) {
        tripController = APIControllerFactory.getAllStroke();
        this.activity = myStrokeActivity;
    }


    /**
     * 获取我的行程列表
     */
    public void getMyAllStroke(Long ltTime) {
        // Loading is shown before subscribing and hidden at the start of both the success and the
        // error callback; any new exit path must also call hideLoading, or the indicator stays up.
        activity.showLoading();
        // ltTime is passed through unchanged and may be null, since it is a boxed Long.
        addSubscription(tripController.getMyAllStroke(ltTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ItemStrokeBean>() {
                    @Override
                    public void call(ItemStrokeBean resposeObject) {
                        activity.hideLoading();
                        if (resposeObject.getError_code() == 0) {
                            activity.loadMore(resposeObject);
                        } else {
                            showErrorLogin(resposeObject, activity);
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean errorBean) {
                        activity.hideLoading();
                        showErrorNone(errorBean, activity);
                    }
                })));
    }


}
