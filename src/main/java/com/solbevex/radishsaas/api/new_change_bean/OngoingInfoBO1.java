/*
 * Gson model for the ongoing-info reply, pairing an optional reservation with an optional trip;
 * both start null, so a reply missing either key leaves that getter returning null.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

public class OngoingInfoBO1 {


    /**
     * 预约信息
     **/

    @SerializedName("reserve")
    private ReserveBO1 reserve = null;

    @SerializedName("trip")
    private OnGoing_TripBO trip = null;

    public ReserveBO1 getReserve() {
        return reserve;
    }

    public void setReserve(ReserveBO1 reserve) {
        this.reserve = reserve;
    }


    public OnGoing_TripBO getTrip() {
        return trip;
    }

    public void setTrip(OnGoing_TripBO trip) {
        this.trip = trip;
    }
}
