/*
 * Holds a page of trips parsed by Gson: SimpleResponse supplies the success fields, and the
 * "items" array fills items as OnGoing_TripBO rows; items stays null if the key is missing.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of a page of the member's trips.
 */
public class ListResponseOfTripBO1 extends SimpleResponse {

    @SerializedName("items")
    private List<OnGoing_TripBO> items;

    public List<OnGoing_TripBO> getItems() {
        return items;
    }

    public void setItems(List<OnGoing_TripBO> items) {
        this.items = items;
    }
}
