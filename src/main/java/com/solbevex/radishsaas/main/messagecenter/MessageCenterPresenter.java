/*
 * Loads message-center data for MessageCenterActivity from two controllers. getMessage requests
 * messages for a given time value on the IO scheduler and handles the response on the main thread.
 * A result with error code 0 goes to loadMore, and any other result or failure is shown as an
 * error. getNotice fetches the notice list through the callback API and forwards its content only
 * when non-null. getNotice passes no failure callback, and neither method shows a loading
 * indicator.
 */
package com.solbevex.radishsaas.main.messagecenter;

import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.api.BasePresenter;
import com.solbevex.radishsaas.api.OnHttpListener;
import com.solbevex.radishsaas.api.api_destribut.MessageCenterController;
import com.solbevex.radishsaas.api.api_destribut.NewChangeController;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.main.bean.MessageBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePresenter<IMessageView> {

    private MessageCenterController messageCenterController = APIControllerFactory.getMessag();
    private NewChangeController newChangeController = APIControllerFactory.getNewChangeController();
    private MessageCenterActivity activity;

    public MessageCenterPresenter(MessageCenterActivity messageCenterActivity) {
        this.activity = messageCenterActivity;
    }

    /**
     * ltTime is forwarded unchanged to findMessage; the subscription is tracked by
     * addSubscription.
     */
    public void getMessage(Long ltTime) {
        addSubscription(messageCenterController.findMessage(ltTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageBean>() {
                    @Override
                    public void call(MessageBean bean) {
                        // Only error code 0 reaches loadMore; any other code goes to
                        // showErrorNone.
                        if (bean.getError_code() == 0) {
                            activity.loadMore(bean);
                        } else {
                            showErrorNone(bean, activity);
                        }
                    }
                }, getErrorAction(new OnHttpListener() {
                    @Override
                    public void onResult(BaseBean bean) {
                        showErrorNone(bean, activity);

                    }
                })));
    }


    /**
     * Package-private, so only code in this package can trigger the notice request.
     */
    void getNotice() {
        newChangeController.noticeList(new Action1<NotocieBean>() {
            @Override
            public void call(NotocieBean notocieBean) {
                // When content is null, onNotice is simply not called and nothing is shown.
                if (notocieBean.getContent() != null) {
                    activity.onNotice(notocieBean.getContent());
                }
            }
        });
    }


}
