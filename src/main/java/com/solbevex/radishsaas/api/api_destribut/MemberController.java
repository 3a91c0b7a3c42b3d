/*
 * Turns each member-API answer into the bean a presenter expects. Answers without a payload go
 * through the inherited baseBeanMapper. bindPhone and getSystemParams return the payload itself, a
 * BaseBean subclass, when success is set and an item is present. Otherwise they build an error
 * bean of the same class, so subscribers always receive one type and tell outcomes apart by
 * error_code.
 */
package com.solbevex.radishsaas.api.api_destribut;

import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.CommonController;
import com.solbevex.radishsaas.api.change_api.MemberControllerApi;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfBindBO1;
import com.solbevex.radishsaas.api.new_change_bean.SingleResponseOfSystemParamsBO1;
import com.solbevex.radishsaas.main.bean.BindPhoneBean;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps the member API. A server-side failure arrives as a bean built by toErrorBean; transport
 * failures arrive through onError.
 */
public class MemberController extends CommonController {

    /**
     * Retrofit proxy supplied by APIControllerFactory. Each returned Observable sends its request
     * only when subscribed.
     */
    private MemberControllerApi memberControllerApi;

    public MemberController(MemberControllerApi memberControllerApi) {
        this.memberControllerApi = memberControllerApi;
    }

    /**
     * On success the bean holds the token to keep as "RADISHSAAS_IS_BIND" and the member.
     */
    public Observable<BindPhoneBean> bindPhone(String mobile, String verifyCode) {
        return memberControllerApi.boundMobileUsingPOST(mobile, verifyCode).map(new Func1<SingleResponseOfBindBO1, BindPhoneBean>() {
            @Override
            public BindPhoneBean call(SingleResponseOfBindBO1 response) {
                // A success without an item also falls through and becomes an error bean, with
                // code -1 unless the server sent a numeric error.
                if (response.getSuccess() && response.getItem() != null) {
                    return response.getItem();
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), BindPhoneBean.class);
            }
        });
    }

    public Observable<BaseBean> fixPower(Integer power) {
        // The power level travels as the "power" query parameter, and only success or failure
        // comes back.
        return memberControllerApi.fixPowerUsingPOST(power).map(baseBeanMapper);
    }

    public Observable<BaseBean> saveUserNickname(String nickname) {
        return memberControllerApi.modifyNicknameUsingPOST(nickname).map(baseBeanMapper);
    }

    /**
     * type "1" is help from the home screen (sysCode "", tripId -1), "2" a problem with a trip.
     */
    public Observable<BaseBean> feedback(String type, String sysCode, Long tripId, String content) {
        return memberControllerApi.feedbackUsingPOST(type, sysCode, tripId, content).map(baseBeanMapper);
    }

    public Observable<SystemParamsBean> getSystemParams() {
        return memberControllerApi.systemParamsUsingGET().map(new Func1<SingleResponseOfSystemParamsBO1, SystemParamsBean>() {
            @Override
            public SystemParamsBean call(SingleResponseOfSystemParamsBO1 response) {
                // Same rule as bindPhone: a success with no item still reaches the subscriber as
                // an error bean.
                if (response.getSuccess() && response.getItem() != null) {
                    return response.getItem();
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), SystemParamsBean.class);
            }
        });
    }

    /**
     * Nothing in the app reads the invite and share parameters, so only the outcome is kept.
     */
    public Observable<BaseBean> getInviteAndShareParams() {
        return memberControllerApi.inviteShareParamsUsingGET().map(baseBeanMapper);
    }
}
