/*
 * Gson-mapped profile holder: each field takes its JSON key from @SerializedName and is returned
 * as parsed, so the boxed balances are null when absent.
 */
package com.solbevex.radishsaas.main.my.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

/**
 * The member's profile, copied from MemberBO and kept by MyUtils. Balances are in yuan.
 */
public class PersonalBean extends BaseBean {

    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("balance")
    private Double balance;
    @SerializedName("sendBalance")
    private Double sendBalance;
    /**
     * A primitive boolean, so a missing key reads as false. Its accessors are named getVIP and
     * setVIP rather than isVip, which sets the property name that bean-style introspection finds.
     */
    @SerializedName("vip")
    private boolean vip;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getSendBalance() {
        return sendBalance;
    }

    public void setSendBalance(Double sendBalance) {
        this.sendBalance = sendBalance;
    }

    public boolean getVIP() {
        return vip;
    }

    public void setVIP(boolean vip) {
        this.vip = vip;
    }
}
