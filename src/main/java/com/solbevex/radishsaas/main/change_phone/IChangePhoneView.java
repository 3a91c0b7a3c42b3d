/*
 * Empty view contract for the phone-change screen, adding nothing to MvpView.
 */
package com.solbevex.radishsaas.main.change_phone;

import vc.thinker.mvp.MvpView;

public interface IChangePhoneView extends MvpView {


}
