package com.solbevex.radishsaas.main.messagecenter;

import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.main.bean.MessageBean;

import java.util.List;

import vc.thinker.mvp.MvpActivity;

// SKELETON (issue 6): message centre.
public class MessageCenterActivity extends MvpActivity<MessageCenterPresenter, IMessageView> implements IMessageView {

    @Override
    protected MessageCenterPresenter CreatePresenter() {
        return new MessageCenterPresenter(this);
    }

    public void loadMore(MessageBean bean) {
    }

    public void onNotice(List<NotocieBean.ContentBean> list) {
    }
}
