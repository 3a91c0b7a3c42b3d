/*
 * Parses the ride-card purchase history: SimpleResponse carries the outcome, and items holds one
 * row per purchase with its price, card name, payment mark and pay time.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * The member's ride-card purchases. Check isSuccess before reading items.
 */
public class RideCardRecordBean extends SimpleResponse {
    @SerializedName("items")
    private List<ItemsBean> items;

    /**
     * A null success flag counts as failure, never as an unboxing error.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(getSuccess());
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A purchase: price in yuan, card name, payment platform and time.
     */
    public static class ItemsBean {
        /**
         * Boxed Double, so a row missing the price leaves it null; format it with a fallback
         * rather than unboxing it.
         */
        @SerializedName("price")
        private Double price;
        @SerializedName("cardName")
        private String cardName;
        @SerializedName("paymentMark")
        private String paymentMark;
        /**
         * Gson builds the Date itself, so the server's time text must match the Gson instance's
         * date handling; a value it cannot parse fails the whole response, not just this row.
         */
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
