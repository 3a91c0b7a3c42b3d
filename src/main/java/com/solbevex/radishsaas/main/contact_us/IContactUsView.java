/*
 * Empty view contract for the contact screen, adding nothing to MvpView.
 */
package com.solbevex.radishsaas.main.contact_us;

import vc.thinker.mvp.MvpView;

public interface IContactUsView extends MvpView {


}
