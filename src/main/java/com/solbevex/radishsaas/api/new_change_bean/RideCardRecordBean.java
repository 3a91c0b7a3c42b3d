package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * The member's ride-card purchases. Check isSuccess before reading items.
 */
public class RideCardRecordBean {

    @SerializedName("success")
    private boolean success;
    @SerializedName("items")
    private List<ItemsBean> items;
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

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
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
     * A purchase: price in yuan, card name, payment platform and time.
     */
    public static class ItemsBean {

        @SerializedName("price")
        private Double price;
        @SerializedName("cardName")
        private String cardName;
        @SerializedName("paymentMark")
        private String paymentMark;
        @SerializedName("payTime")
        private Date payTime;

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getPaymentMark() {
            return paymentMark;
        }

        public void setPaymentMark(String paymentMark) {
            this.paymentMark = paymentMark;
        }

        public Date getPayTime() {
            return payTime;
        }

        public void setPayTime(Date payTime) {
            this.payTime = payTime;
        }
    }
}
