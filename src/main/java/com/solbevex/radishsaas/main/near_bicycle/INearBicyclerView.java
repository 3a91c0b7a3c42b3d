/*
 * Callback through which the near-vehicle presenter hands a fetched vehicle list to its screen.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;

import vc.thinker.mvp.MvpView;

public interface INearBicyclerView extends MvpView {
    void onGetNearBicycle(ElectrombileBean electrombileBean);
}
