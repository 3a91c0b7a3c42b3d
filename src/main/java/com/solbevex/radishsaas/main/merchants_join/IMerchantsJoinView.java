/*
 * Empty view contract for the merchant-join screen, adding nothing to MvpView.
 */
package com.solbevex.radishsaas.main.merchants_join;

import vc.thinker.mvp.MvpView;

public interface IMerchantsJoinView extends MvpView {
}
