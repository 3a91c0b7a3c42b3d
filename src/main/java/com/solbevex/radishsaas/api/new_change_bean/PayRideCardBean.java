/*
 * Parses the answer that creates a payment order: SimpleResponse carries the outcome, and item
 * carries the platform mark and the order text to hand to that platform.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * A payment order (for a ride card or a trip). orderInfo is what the payment platform named by
 * paymentMark ("wxpay" or "alipay") is handed. Check isSuccess before reading item.
 */
public class PayRideCardBean extends SimpleResponse {
    @SerializedName("item")
    private ItemBean item;

    /**
     * Boolean.TRUE.equals turns a null success flag into false rather than throwing on unboxing.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(getSuccess());
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * The order for the payment platform.
     */
    public static class ItemBean {
        @SerializedName("paymentMark")
        private String paymentMark;
        /**
         * Kept exactly as the server sent it; nothing here parses or checks it.
         */
        @SerializedName("orderInfo")
        private String orderInfo;

        public String getPaymentMark() {
            return paymentMark;
        }

        public void setPaymentMark(String paymentMark) {
            this.paymentMark = paymentMark;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
