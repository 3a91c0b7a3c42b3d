package com.solbevex.radishsaas.main.ride_card;

import com.solbevex.radishsaas.api.BasePresenter;

// SKELETON (issue 6): ride cards.
public class RidePresenter extends BasePresenter<IRideView> {

    public void buyRideCardList() {
    }

    public void myRideCard() {
    }

    public void recharge(long id, String payType) {
    }

    public void myRideCardbuyLogs() {
    }
}
