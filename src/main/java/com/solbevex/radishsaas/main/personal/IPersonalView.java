package com.solbevex.radishsaas.main.personal;

import vc.thinker.mvp.MvpView;

// SKELETON (issue 6): view of the personal screens.
public interface IPersonalView extends MvpView {
}
