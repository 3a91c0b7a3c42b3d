/*
 * Fetches one page of messages and wraps the list in a MessageBean, or returns an error bean of
 * that class. Either way the subscriber receives a MessageBean and checks its error_code.
 */
package com.solbevex.radishsaas.api.api_destribut;

import com.solbevex.radishsaas.api.CommonController;
import com.solbevex.radishsaas.api.change_api.MessageCenterControllerApi;
import com.solbevex.radishsaas.api.new_change_bean.ListResponseOfMessageBO1;
import com.solbevex.radishsaas.main.bean.MessageBean;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps the message API. A server-side failure arrives as a MessageBean built by toErrorBean.
 */
public class MessageCenterController extends CommonController {

    private MessageCenterControllerApi messageCenterControllerApi;

    public MessageCenterController(MessageCenterControllerApi messageCenterControllerApi) {
        this.messageCenterControllerApi = messageCenterControllerApi;
    }

    /**
     * One page of the member's messages; ltTime is the createTime (epoch ms) of the last message
     * shown, or null for the first page.
     */
    public Observable<MessageBean> findMessage(Long ltTime) {
        // Paging example: after a page ending with a message created at 1500, findMessage(1500L)
        // asks for the messages created before 1500.
        return messageCenterControllerApi.findMessageUsingGET(ltTime).map(new Func1<ListResponseOfMessageBO1, MessageBean>() {
            @Override
            public MessageBean call(ListResponseOfMessageBO1 response) {
                // Unlike the single-item mappers, success alone is enough here; items is passed to
                // MessageBean as received, whether empty or not.
                if (response.getSuccess()) {
                    return new MessageBean(response.getItems());
                }
                return toErrorBean(response.getError(), response.getErrorDescription(), MessageBean.class);
            }
        });
    }
}
