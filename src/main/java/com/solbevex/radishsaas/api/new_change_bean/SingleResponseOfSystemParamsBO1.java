/*
 * Parses the system-parameter answer: SimpleResponse carries the outcome, and "item" becomes a
 * SystemParamsBean, left null when the JSON has no item object.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.SystemParamsBean;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the system parameters.
 */
public class SingleResponseOfSystemParamsBO1 extends SimpleResponse {

    @SerializedName("item")
    private SystemParamsBean item;

    public SystemParamsBean getItem() {
        return item;
    }

    public void setItem(SystemParamsBean item) {
        this.item = item;
    }
}
