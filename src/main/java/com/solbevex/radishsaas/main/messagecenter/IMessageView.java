/*
 * Empty view contract for the message center, adding nothing to MvpView.
 */
package com.solbevex.radishsaas.main.messagecenter;

import vc.thinker.mvp.MvpView;

public interface IMessageView extends MvpView {
}
