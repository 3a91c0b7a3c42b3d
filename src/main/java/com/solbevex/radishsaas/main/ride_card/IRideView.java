/*
 * Callbacks a ride-card presenter uses to pass results to a screen: purchasable cards with an info
 * message, the user's own cards, and purchase records.
 */
package com.solbevex.radishsaas.main.ride_card;

import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;

import java.util.List;

import vc.thinker.mvp.MvpView;

public interface IRideView extends MvpView {

    void refreshBuyRideCardList(List<BuyRideCardBean.ItemBean.CardsBean> list, String masage);

    void onMyRideCard(List<MyRideCardBean.ItemsBean> list);

    void onGetRecord(List<RideCardRecordBean.ItemsBean> list);
}
