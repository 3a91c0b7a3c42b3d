package com.solbevex.radishsaas.main.fixpower;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.mvp.MvpView;

// SKELETON (issue 6): power setting.
public class FixPowerActivity extends MvpActivity<FixPowerPresenter, MvpView> {

    @Override
    protected FixPowerPresenter CreatePresenter() {
        return new FixPowerPresenter(this);
    }

    public void setSuccessDo() {
    }
}
