/*
 * Parses one bike's detail: SimpleResponse carries the outcome, and the "item" object becomes an
 * APIElectrombileBO1, which is null if absent.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of one bike's detail.
 */
public class SingleResponseOfAPIElectrombileBO1 extends SimpleResponse {

    @SerializedName("item")
    private APIElectrombileBO1 item;

    public APIElectrombileBO1 getItem() {
        return item;
    }

    public void setItem(APIElectrombileBO1 item) {
        this.item = item;
    }
}
