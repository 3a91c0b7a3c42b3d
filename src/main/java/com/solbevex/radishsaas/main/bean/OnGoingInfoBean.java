/*
 * Pairs the reservation and the trip in one result object so one response can report both; it
 * holds no logic beyond the two references.
 */
package com.solbevex.radishsaas.main.bean;

import com.solbevex.radishsaas.api.BaseBean;

/**
 * The member's current reservation and trip; either is null when there is none.
 */
public class OnGoingInfoBean extends BaseBean {

    private OnGoing_ReserveBO onGoing_reserveBO;

    private OnGoing_TripBO onGoing_tripBO;

    /**
     * The no-argument constructor leaves both parts null, which reads as neither a reservation nor
     * a trip.
     */
    public OnGoingInfoBean() {
    }

    public OnGoingInfoBean(OnGoing_ReserveBO onGoing_reserveBO, OnGoing_TripBO onGoing_tripBO) {
        this.onGoing_reserveBO = onGoing_reserveBO;
        this.onGoing_tripBO = onGoing_tripBO;
    }

    public OnGoing_ReserveBO getOnGoing_reserveBO() {
        return onGoing_reserveBO;
    }

    public void setOnGoing_reserveBO(OnGoing_ReserveBO onGoing_reserveBO) {
        this.onGoing_reserveBO = onGoing_reserveBO;
    }

    public OnGoing_TripBO getOnGoing_tripBO() {
        return onGoing_tripBO;
    }

    public void setOnGoing_tripBO(OnGoing_TripBO onGoing_tripBO) {
        this.onGoing_tripBO = onGoing_tripBO;
    }
}
