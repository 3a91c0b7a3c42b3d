/*
 * Parses the profile answer: SimpleResponse carries the outcome, and "item" becomes the client
 * library's MemberBO, left null when the server sends none.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.MemberBO;
import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Envelope of the member's profile; the caller checks success.
 */
public class SingleResponseOfMemberBO1 extends SimpleResponse {

    @SerializedName("item")
    private MemberBO item;

    public MemberBO getItem() {
        return item;
    }

    public void setItem(MemberBO item) {
        this.item = item;
    }
}
