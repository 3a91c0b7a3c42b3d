/*
 * Holds a page of messages parsed by Gson: SimpleResponse supplies the success fields, and the
 * "items" array fills items, which stays null if the key is missing.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.main.bean.MessageBean;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of a page of the member's messages.
 */
public class ListResponseOfMessageBO1 extends SimpleResponse {

    @SerializedName("items")
    private List<MessageBean.ItemsBean> items;

    public List<MessageBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<MessageBean.ItemsBean> items) {
        this.items = items;
    }
}
