/*
 * Parses the ongoing-state answer: SimpleResponse carries the outcome, and "item" becomes an
 * OngoingInfoBO1, null when the JSON has no item.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the member's current reservation and trip.
 */
public class SingleResponseOfOngoingInfoBO1 extends SimpleResponse {

    @SerializedName("item")
    private OngoingInfoBO1 item;

    public OngoingInfoBO1 getItem() {
        return item;
    }

    public void setItem(OngoingInfoBO1 item) {
        this.item = item;
    }
}
