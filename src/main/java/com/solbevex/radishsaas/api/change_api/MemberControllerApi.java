package com.solbevex.radishsaas.api.change_api;

import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfBindBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfSystemParamsBO1;

import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Retrofit service for the member: binding, profile settings, feedback and app parameters.
 */
public interface MemberControllerApi {

    /**
     * 绑定手机号; answers the token for later requests. Needs no token itself.
     */
    @POST("api/member/bound_mobile")
    Observable<SingleResponseOfBindBO1> boundMobileUsingPOST(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode);

    /**
     * 修改助力档位
     */
    @POST("api/member/fix_power")
    Observable<SimpleResponse> fixPowerUsingPOST(@Query("power") Integer power);

    /**
     * 修改昵称
     */
    @POST("api/member/modify_nickname")
    Observable<SimpleResponse> modifyNicknameUsingPOST(@Query("nickname") String nickname);

    /**
     * 意见反馈
     *
     * @param type   "1" help from the home screen, "2" a problem with the trip tripId
     * @param tripId -1 when there is no trip
     */
    @POST("api/member/feedback")
    Observable<SimpleResponse> feedbackUsingPOST(@Query("type") String type, @Query("sysCode") String sysCode, @Query("tripId") Long tripId, @Query("content") String content);

    /**
     * 系统参数. Needs no token.
     */
    @GET("api/system/params")
    Observable<SingleResponseOfSystemParamsBO1> systemParamsUsingGET();

    /**
     * 邀请分享参数; the app reads only success.
     */
    @GET("api/member/invite_share_params")
    Observable<SimpleResponse> inviteShareParamsUsingGET();
}
