/*
 * Runs the two network lookups behind the near-vehicle and near-parking screens on an IO thread
 * and delivers their results on the main thread. getAllEleBike passes results to the attached
 * view. getAllParkList instead drives a NearReturnParkActivity passed in directly, handling its
 * loading indicator and markers. Both register their subscriptions through addSubscription. Both
 * send API error codes and stream errors to showErrorNone.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.ElectrombileController;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.main.bean.ParkListBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.utils.LogUtils;
import vc.thinker.tools.utils.ShowToast;

public class NearBicyclePresenter extends BasePresenter<INearBicyclerView> {


    private ElectrombileController electrombileController;

    private NewChangeController newChangeController;

    public NearBicyclePresenter() {
        electrombileController = APIControllerFactory.getAllElecBikeData();
        newChangeController = APIControllerFactory.getNewChangeController();
    }

    public void getAllEleBike(LatLng mCenterLatLng) {
        // Longitude is passed before latitude, and the third argument is sent unchanged.
        addSubscription(electrombileController.getAllElecbattery(mCenterLatLng.longitude, mCenterLatLng.latitude, 3000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ElectrombileBean>() {
                    @Override
                    public void call(ElectrombileBean electrombileBean) {
                        // A null response is dropped silently; a non-zero error_code goes to
                        // showErrorNone instead of the view.
                        if (electrombileBean != null) {
                            if (electrombileBean.getError_code() == 0) {

                                getMvpView().onGetNearBicycle(electrombileBean);

                            } else {
                                // These casts assume the attached view is an Activity, which holds
                                // for NearBicycleActivity.
                                showErrorNone(electrombileBean, (Activity) getMvpView());
                            }

                        }


                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        showErrorNone(bean, (Activity) getMvpView());
                    }
                })));
    }

    /**
     * Callers pass longitude as x and latitude as y, as NearReturnParkActivity does from its
     * location fix.
     */
    public void getAllParkList(String sysCode, final Double x, final Double y, final NearReturnParkActivity activity) {
        LogUtils.d("获取停车点");
        // A null or "0" system code closes the screen with a toast before any request is made or
        // the loading indicator appears.
        if (sysCode == null || "0".equals(sysCode)) {
            ShowToast.show(activity, "无法查询还车点");
            activity.finish();
            return;
        }

        // Loading is shown before subscribing and is hidden first thing on both the success path
        // and the error path.
        activity.showLoading();
        addSubscription(newChangeController.stopParking(sysCode, x, y)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ParkListBean>() {
                    @Override
                    public void call(ParkListBean bean) {
                        activity.hideLoading();
                        if (bean.getError_code() == 0) {
                            LogUtils.d("结果=" + bean);

                            activity.addParkMarkers(bean);

                        } else {
                            showErrorNone(bean, activity);
                        }


                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        activity.hideLoading();
                        showErrorNone(bean, activity);
                    }
                })));


    }
}
