/*
 * Empty view interface that serves as the type argument of MyTripListPresenter's BasePresenter.
 */
package com.solbevex.radishsaas.batterymain.triplist;

import vc.thinker.mvp.MvpView;

public interface IMyTripListView extends MvpView{

}
