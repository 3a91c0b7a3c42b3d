package com.solbevex.radishsaas.main.personal;

import vc.thinker.mvp.MvpActivity;

// SKELETON (issue 6): nickname.
public class FixUserNameActivity extends MvpActivity<FixUserNamePresenter, IPersonalView> implements IPersonalView {

    @Override
    protected FixUserNamePresenter CreatePresenter() {
        return new FixUserNamePresenter(this);
    }

    public void setSuccessDo() {
    }
}
