/*
 * Gson payload of a list answer: the common success and error fields come from SimpleResponse, and
 * the parks come from the "items" key.
 */
package cn.sharesdk.onekeyshare.themes.classic;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the return parks around a point.
 */
public class ListResponseOfAPISpotParkingBO1 extends SimpleResponse {

    /**
     * Null when the answer has no "items" key, so callers check it before iterating.
     */
    @SerializedName("items")
    private List<ParkDetailBean> items;

    public List<ParkDetailBean> getItems() {
        return items;
    }

    public void setItems(List<ParkDetailBean> items) {
        this.items = items;
    }
}
