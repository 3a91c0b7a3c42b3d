/*
 * Parses the nearest-park answer: SimpleResponse carries the outcome and "item" becomes a
 * NearByPark, so callers must handle a successful answer that has a null item.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.NearByPark;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the park nearest to the bike; item is null when there is none.
 */
public class SingleResponseOfSpotBO1 extends SimpleResponse {

    @SerializedName("item")
    private NearByPark item;

    public NearByPark getItem() {
        return item;
    }

    public void setItem(NearByPark item) {
        this.item = item;
    }
}
