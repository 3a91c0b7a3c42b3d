/*
 * Parses a phone-binding answer: SimpleResponse carries the outcome, and the "item" object becomes
 * a BindPhoneBean, which stays null when the server sends no item.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.BindPhoneBean;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of a phone binding: the token and the member.
 */
public class SingleResponseOfBindBO1 extends SimpleResponse {

    @SerializedName("item")
    private BindPhoneBean item;

    public BindPhoneBean getItem() {
        return item;
    }

    public void setItem(BindPhoneBean item) {
        this.item = item;
    }
}
