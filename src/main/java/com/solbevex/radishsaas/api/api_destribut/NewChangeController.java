/*
 * Exposes the app's newer server calls from NewChangeControllerApi in two styles. Methods that
 * return an Observable either pass the API observable through untouched or map a response model
 * into a bean, routing failures through the inherited toErrorBean; they apply no scheduler, so the
 * caller subscribes and picks the threads. Methods that take Action1 callbacks start the request
 * at once through the private subscribeOn helpers. These run the work on the io scheduler and
 * deliver results on the Android main thread. When no fail callback is given, errors are shown as
 * a toast with the throwable's message.
 */
package com.solbevex.radishsaas.api.api_destribut;

import cn.sharesdk.onekeyshare.themes.classic.ListResponseOfAPISpotParkingBO1;

import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.CommonController;
import com.solbevex.radishsaas.api.PropertiesUtils;
import com.solbevex.radishsaas.api.change_api.NewChangeControllerApi;
import com.solbevex.radishsaas.api.new_change_bean.AreaListBean;
import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.HomeMessageBean;
import com.solbevex.radishsaas.api.new_change_bean.MerchantsJoinBean;
import com.solbevex.radishsaas.api.new_change_bean.MyBalanceBean;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.api.new_change_bean.PayRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.RealnameVO1;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;
import com.solbevex.radishsaas.api.new_change_bean.RulesBean;
import com.solbevex.radishsaas.api.new_change_bean.ServerPhoneBean;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfAPIElectrombileBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfMemberBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfOngoingInfoBO1;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;
import com.solbevex.radishsaas.main.bean.OnGoing_ReserveBO;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;
import com.solbevex.radishsaas.main.bean.ParkListBean;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.colours.client.model.SingleResponseOfMemberBO;
import vc.thinker.tools.utils.ShowToast;

public class NewChangeController extends CommonController {

    private NewChangeControllerApi newChangeControllerApi;

    public NewChangeController(NewChangeControllerApi newChangeControllerApi) {
        this.newChangeControllerApi = newChangeControllerApi;
    }

    public Observable<BaseBean> getAuth(String phoneNum) {
        return newChangeControllerApi.boundModileVerifycodeUsingGET(phoneNum).map(new Func1<SimpleResponse, BaseBean>() {
            @Override
            public BaseBean call(SimpleResponse simpleResponse) {
                return toBaseBean(simpleResponse);
            }
        });
    }

    /**
     * Pass-through: the caller gets the raw API observable with no success check or bean
     * conversion. The same holds for openLock, getMyBalanceUsingGET, tempParking, startParking and
     * getMyProfileUsingGET.
     */
    public Observable<RulesBean> getRules(String appId) {
        return newChangeControllerApi.getRules(appId);
    }

    /**
     * code, ruleId, lat and lng are forwarded unchanged, and the final argument to unlockUsingPOST
     * is always null.
     */
    public Observable<SimpleResponse> openLock(String code,long ruleId,double lat, double lng) {
        return newChangeControllerApi.unlockUsingPOST(code, ruleId,lat, lng,null);
    }

    public Observable<MyBalanceBean> getMyBalanceUsingGET() {
        return newChangeControllerApi.getMyBalanceUsingGET();
    }

    public Observable<SimpleResponse> tempParking() {
        return newChangeControllerApi.tempParking();
    }

    public Observable<SimpleResponse> startParking() {
        return newChangeControllerApi.startParking();
    }

    /**
     * The request starts as soon as this is called; with no fail callback, errors fall back to the
     * toast shown by the two-argument subscribeOn.
     */
    public void buyRideCardList(Action1<BuyRideCardBean> success) {
        subscribeOn(newChangeControllerApi.buyRideCardList(), success);
    }

    /**
     * merchantsBuyRideCardId and path are forwarded to buyRideCard, and the resulting
     * PayRideCardBean reaches success on the main thread.
     */
    public void buyRideCard(long merchantsBuyRideCardId, String path, Action1<PayRideCardBean> success) {
        subscribeOn(newChangeControllerApi.buyRideCard(merchantsBuyRideCardId, path), success);
    }

    public void applySeller(MerchantsJoinBean bean, Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.applySeller(bean), success, fail);
    }

    /**
     * Of the two overloads, this one lets errors fall back to the default toast, while the next
     * one hands them to the caller's fail callback instead.
     */
    public void myRideCard(Action1<MyRideCardBean> success) {
        subscribeOn(newChangeControllerApi.myRideCardList(), success);
    }

    public void myRideCard(Action1<MyRideCardBean> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.myRideCardList(), success, fail);
    }

    public void homeMessage(Action1<HomeMessageBean> success) {
        subscribeOn(newChangeControllerApi.homeMessage(), success);
    }

    public void noticeList(Action1<NotocieBean> success) {
        subscribeOn(newChangeControllerApi.noticeList(), success);
    }

    public void openBucket(Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.openBucket(), success, fail);
    }

    public void openHelmet(Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.openHelmet(), success, fail);
    }

    /**
     * system_no is forwarded as given; both success and fail run on the main thread.
     */
    public void beep(String system_no, Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.beep(system_no), success, fail);
    }

    public void getEleDetailUsingGET(String system_no, Action1<SingleResponseOfAPIElectrombileBO1> success) {
        subscribeOn(newChangeControllerApi.getEleDetailUsingGET(system_no), success);
    }

    public void myRideCardbuyLogs(Action1<RideCardRecordBean> success) {
        subscribeOn(newChangeControllerApi.myRideCardbuyLogs(), success);
    }

    public void getChangePhoneCode(String mobile, Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.getChangePhoneCode(mobile), success, fail);
    }

    public void modify_mobile(String mobile, String code, Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.modify_mobile(mobile, code), success, fail);
    }

    public void areaList(Action1<AreaListBean> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.areaList(), success, fail);
    }

    public void platformMobile(Action1<ServerPhoneBean> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.platformMobile(), success, fail);
    }

    public void changeSysCode(String code, Action1<SimpleResponse> success, Action1<Throwable> fail) {
        subscribeOn(newChangeControllerApi.changeSysCode(code), success, fail);
    }
    /**
     * sysCode, x and y are forwarded, and the fourth argument is fixed to the string "BD09" on
     * every call. A successful response's items become ParkDetailBean entries in a ParkListBean; a
     * failure becomes a ParkListBean from toErrorBean.
     */
    public Observable<ParkListBean> stopParking(String sysCode,Double x,Double y){
        return newChangeControllerApi.stopParking(sysCode,x,y,"BD09").map(new Func1<ListResponseOfAPISpotParkingBO1, ParkListBean>() {
            @Override
            public ParkListBean call(ListResponseOfAPISpotParkingBO1 response) {
                if (response.getSuccess()) {
                    return new ParkListBean(PropertiesUtils.copyBeanListProperties(response.getItems(), ParkDetailBean.class));
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), ParkListBean.class);
            }
        });
    }


    /**
     * Central helper for the callback-style methods. subscribeOn(Schedulers.io()) keeps the
     * network work off the UI thread, and observeOn(AndroidSchedulers.mainThread()) lets both the
     * success and error callbacks touch views. The Subscription is returned, but no public caller
     * keeps it.
     */
    private <T> Subscription subscribeOn(Observable<T> observable, Action1<T> success, Action1<Throwable> error) {
        return observable.
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * Default error path: the throwable's message is shown as a toast through
     * MyApplication.appContext, so no Activity is needed.
     */
    private <T> Subscription subscribeOn(Observable<T> observable, Action1<T> success) {
        return subscribeOn(observable, success, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ShowToast.show(MyApplication.appContext, throwable.getMessage());
            }
        });
    }

    /**
     * Submits real-name data and, on success, copies the returned member item into a PersonalBean.
     * The map input type is SingleResponseOfMemberBO, not the BO1 type that getMyProfileUsingGET
     * returns.
     */
    public Observable<PersonalBean> ident(RealnameVO1 realname) {
        return newChangeControllerApi.realnameUsingPOST(realname).map(new Func1<SingleResponseOfMemberBO, PersonalBean>() {
            @Override
            public PersonalBean call(SingleResponseOfMemberBO simpleResponse) {
                if (simpleResponse.getSuccess()) {
                    return PropertiesUtils.copyBeanProperties(simpleResponse.getItem(), PersonalBean.class);
                }
                return toErrorBean(simpleResponse.getError(), simpleResponse.getErrorDescription(), PersonalBean.class);
            }
        });
    }

    public Observable<OnGoingInfoBean> onGoingInfo() {
        // findOngoingInfoUsingGET is called with null as its only argument.
        return newChangeControllerApi.findOngoingInfoUsingGET(null).map(new Func1<SingleResponseOfOngoingInfoBO1, OnGoingInfoBean>() {
            @Override
            public OnGoingInfoBean call(SingleResponseOfOngoingInfoBO1 singleResponseOfOngoingInfoBO) {
                // On success the item's reserve and trip parts are copied separately into
                // OnGoing_ReserveBO and OnGoing_TripBO, then combined into one OnGoingInfoBean; a
                // failure becomes an OnGoingInfoBean from toErrorBean.
                if(singleResponseOfOngoingInfoBO.getSuccess()){
                    OnGoing_ReserveBO beanReserveBO =PropertiesUtils.copyBeanProperties(singleResponseOfOngoingInfoBO.getItem().getReserve(),OnGoing_ReserveBO.class);
                    OnGoing_TripBO beanTripBO =PropertiesUtils.copyBeanProperties(singleResponseOfOngoingInfoBO.getItem().getTrip(),OnGoing_TripBO.class);
                    return new OnGoingInfoBean(beanReserveBO,beanTripBO);
                }
                return toErrorBean(singleResponseOfOngoingInfoBO.getError(), singleResponseOfOngoingInfoBO.getErrorDescription(), OnGoingInfoBean.class);
            }
        });
    }
    public Observable<SingleResponseOfMemberBO1> getMyProfileUsingGET(){
        return newChangeControllerApi.getMyProfileUsingGET();
    }
}
