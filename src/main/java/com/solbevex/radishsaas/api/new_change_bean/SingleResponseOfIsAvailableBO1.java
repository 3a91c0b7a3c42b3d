/*
 * Parses the availability check: SimpleResponse carries the outcome and "item" becomes an
 * IsAvailableBean; read item only after a successful outcome, since it is null when absent.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.elebike.bean.IsAvailableBean;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the check whether a trip may go on; item is {isavailable, result}.
 */
public class SingleResponseOfIsAvailableBO1 extends SimpleResponse {

    @SerializedName("item")
    private IsAvailableBean item;

    public IsAvailableBean getItem() {
        return item;
    }

    public void setItem(IsAvailableBean item) {
        this.item = item;
    }
}
