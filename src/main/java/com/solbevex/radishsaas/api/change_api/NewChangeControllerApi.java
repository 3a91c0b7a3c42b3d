/*
 * Declares the Retrofit HTTP endpoints the app calls for trips, electric vehicle control, member
 * profile and phone changes, balance, regions, messages, ride cards and merchant applications.
 * Each method returns an RxJava Observable, so with Retrofit's Rx support the request is made only
 * when something subscribes, and the caller chooses the threads. Many vehicle calls name the
 * vehicle by a sysCode query parameter, while others such as tempParking and openBucket send no
 * parameters at all. Responses are converted into the imported bean classes; RulesBean, for
 * example, pairs a success flag and error text with its item.
 */
package com.solbevex.radishsaas.api.change_api;

import cn.sharesdk.onekeyshare.themes.classic.ListResponseOfAPISpotParkingBO1;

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

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

import vc.thinker.colours.client.model.SimpleResponse;
import vc.thinker.colours.client.model.SingleResponseOfMemberBO;

public interface NewChangeControllerApi {

    /**
     * Although a POST, it sends sysCode as a URL query parameter with no body; the reply carries a
     * success flag and error text beside an item with the charge rules and lock fields for that
     * sysCode.
     */
    @POST("api/trip/getRules")
    Observable<RulesBean> getRules(@Query("sysCode") String sysCode);


    /**
     * Fetches one vehicle's details, selected only by sysCode.
     */
    @GET("api/electrombile/getDetail")
    Observable<SingleResponseOfAPIElectrombileBO1> getEleDetailUsingGET(@Query("sysCode") String sysCode);


    /**
     * The RealnameVO1 object is serialized as the request body by the configured converter; the
     * reply type is the client library's SingleResponseOfMemberBO, not the
     * SingleResponseOfMemberBO1 that getMyProfileUsingGET returns.
     */
    @POST("api/member/real_name")
    Observable<SingleResponseOfMemberBO> realnameUsingPOST(@Body RealnameVO1 realnameVO);


    /**
     * @param phone_number 获取验证码
     */
    @GET("api/sms/bound_modile_verifycode")
    Observable<SimpleResponse> boundModileVerifycodeUsingGET(@Query("phone_number") String phone_number);


    /**
     * @param sysCode     解锁
     * @param ruleId      骑行规则  id
     * @param x           经纬度
     * @param y
     * @param pointType   地址类型
     * @return
     */
    @POST("api/trip/unlock")
    Observable<SimpleResponse> unlockUsingPOST(
            @Query("sysCode") String sysCode,
            @Query("ruleId") long ruleId,
            @Query("x") Double x,
            @Query("y") Double y,
            @Query("pointType") String pointType
    );


    /**
     * @param sysCode  验证 地锁是否正常
     * @param x            经纬度
     * @param y
     * @param pointType   地址类型
     * @return
     */
    @GET("api/electrombile/parkings")
    Observable<ListResponseOfAPISpotParkingBO1> stopParking(
            @Query("sysCode") String sysCode,
            @Query("x") Double x,
            @Query("y") Double y,
            @Query("pointType") String pointType
    );


    /**
     * 查看行程信息
     */
    @GET("api/trip/ongoing_info")
    Observable<SingleResponseOfOngoingInfoBO1> findOngoingInfoUsingGET(
            @Query("pointType") String pointType

    );


    /**
     * Takes no parameters, and its reply uses the local SingleResponseOfMemberBO1 wrapper rather
     * than the client library's member type.
     */
    @GET("api/member/userprofile")
    Observable<SingleResponseOfMemberBO1> getMyProfileUsingGET(
    );


    @GET("api/money/user_balance")
    Observable<MyBalanceBean> getMyBalanceUsingGET();

    /**
     * Requests the SMS code for a mobile change; this is a separate endpoint from
     * boundModileVerifycodeUsingGET even though both take only phone_number.
     */
    @GET("api/sms/send_modify_mobile_sms")
    Observable<SimpleResponse> getChangePhoneCode(@Query("phone_number") String phone_number);

    /**
     * Both the new mobile and the verification code go as query parameters on this POST, so they
     * appear in the request URL rather than in a body.
     */
    @POST("api/member/modify_mobile")
    Observable<SimpleResponse> modify_mobile(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode);

    /**
     * Region list, fetched with no parameters.
     */
    @GET("api/region/regions")
    Observable<AreaListBean> areaList();

    @GET("api/message/notice_list")
    Observable<NotocieBean> noticeList();


    @GET("api/message/home_message")
    Observable<HomeMessageBean> homeMessage();


    /**
     * 我的 骑行卡  列表
     */
    @GET("api/bikeCard/myCards")
    Observable<MyRideCardBean> myRideCardList();

    /**
     * 骑行卡购买记录
     */
    @GET("api/bikeCard/buyLogs")
    Observable<RideCardRecordBean> myRideCardbuyLogs();

    /**
     * 骑行卡列表
     */
    @GET("api/bikeCard/cards")
    Observable<BuyRideCardBean> buyRideCardList();


    /**
     * 购买骑行卡 提交订单
     */
    @POST("api/bikeCard/paymet_bike_card")
    Observable<PayRideCardBean> buyRideCard(@Query("cardId") long cardId, @Query("paymentMark") String paymentMark);

    /**
     * 提交商户加盟信息
     */
    @POST("api/seller/apply")
    Observable<SimpleResponse> applySeller(@Body MerchantsJoinBean merchantsJoinBean);

    /**
     * 查看客服电话
     */
    @GET("api/member/get_platform_mobile")
    Observable<ServerPhoneBean> platformMobile();

    /**
     * 激活电动车
     */
    @POST("api/electrombile/start")
    Observable<SimpleResponse> startParking();

    /**
     * 打开或关闭蓝牙呼叫
     *
     * @param sysCode
     */
    @POST("api/electrombile/beep")
    Observable<SimpleResponse> beep(@Query("sysCode") String sysCode);

    /**
     * 切换电动车编号绑定
     *
     * @param sysCode
     */
    @POST("api/electrombile/change_syscode")
    Observable<SimpleResponse> changeSysCode(@Query("sysCode") String sysCode);

    /**
     * 临时停车
     */
    @POST("api/electrombile/tempParking")
    Observable<SimpleResponse> tempParking();

    /**
     * 打开车筐盖
     */
    @POST("api/electrombile/openBucket")
    Observable<SimpleResponse> openBucket();

    /**
     * 打开头盔盒
     */
    @POST("api/electrombile/open_helmet")
    Observable<SimpleResponse> openHelmet();

}
