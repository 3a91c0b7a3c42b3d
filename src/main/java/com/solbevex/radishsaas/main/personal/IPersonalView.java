package com.solbevex.radishsaas.main.personal;

import vc.thinker.mvp.MvpView;

/**
 * View of the personal screens: the personal centre and the nickname screen. It adds no
 * methods; the presenters call their activity directly.
 */
public interface IPersonalView extends MvpView {
}
