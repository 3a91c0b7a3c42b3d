/*
 * Gson reads the bind-phone answer into this BaseBean, which adds the token and the member profile
 * to the inherited error_code.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;

/**
 * Answer of binding a phone: the token for later requests and the member's profile.
 */
public class BindPhoneBean extends BaseBean {

    /**
     * Null when the answer omits it, as with any missing key.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("member")
    private PersonalBean member;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PersonalBean getMember() {
        return member;
    }

    public void setMember(PersonalBean member) {
        this.member = member;
    }
}
