/*
 * Parses a single-trip answer: SimpleResponse carries the outcome, and "item" becomes an
 * OnGoing_TripBO, the same type the trip-list pages use.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of one trip.
 */
public class SingleResponseOfTripBO1 extends SimpleResponse {

    @SerializedName("item")
    private OnGoing_TripBO item;

    public OnGoing_TripBO getItem() {
        return item;
    }

    public void setItem(OnGoing_TripBO item) {
        this.item = item;
    }
}
