package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

/**
 * A payment order (for a ride card or a trip). orderInfo is what the payment platform named by
 * paymentMark ("wxpay" or "alipay") is handed. Check isSuccess before reading item.
 */
public class PayRideCardBean {

    @SerializedName("success")
    private boolean success;
    @SerializedName("item")
    private ItemBean item;
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String errorDescription;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * The order for the payment platform.
     */
    public static class ItemBean {

        @SerializedName("paymentMark")
        private String paymentMark;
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
