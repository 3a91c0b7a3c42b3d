package com.solbevex.radishsaas.batterymain.triplist;

import com.solbevex.radishsaas.main.mystroke.bean.ItemStrokeBean;

import vc.thinker.mvp.MvpActivity;

// SKELETON (issue 6): my trips.
public class MyTripLIstActivity extends MvpActivity<MyTripListPresenter, IMyTripListView> implements IMyTripListView {

    @Override
    protected MyTripListPresenter CreatePresenter() {
        return new MyTripListPresenter(this);
    }

    public void loadMore(ItemStrokeBean bean) {
    }
}
