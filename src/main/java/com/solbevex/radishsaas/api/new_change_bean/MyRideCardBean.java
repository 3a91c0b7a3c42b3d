/*
 * Parses the list of ride cards the member holds: SimpleResponse carries the outcome, and items
 * holds one entry per card with its expiry and remaining count.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * The member's ride cards; items is empty when there is none. Check isSuccess before reading
 * items.
 */
public class MyRideCardBean extends SimpleResponse {
    @SerializedName("items")
    private List<ItemsBean> items;

    /**
     * A null success flag counts as failure, the same as false, rather than throwing on unboxing.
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
     * A held card: valid until invalidTime (epoch milliseconds), times left.
     */
    public static class ItemsBean {
        /**
         * Boxed Long and Integer, so a card that is missing either key leaves that field null
         * rather than 0.
         */
        @SerializedName("invalidTime")
        private Long invalidTime;
        @SerializedName("times")
        private Integer times;

        public Long getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(Long invalidTime) {
            this.invalidTime = invalidTime;
        }

        public Integer getTimes() {
            return times;
        }

        public void setTimes(Integer times) {
            this.times = times;
        }
    }
}
