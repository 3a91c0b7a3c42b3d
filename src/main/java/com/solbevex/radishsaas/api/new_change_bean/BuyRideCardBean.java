/*
 * Gson payload of the ride-card offer. The SimpleResponse envelope wraps an "item" object that
 * holds the "cards" array and the "remark" text. isSuccess guards against a missing success flag,
 * and the nested classes only mirror the JSON, with no logic of their own.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * The ride cards on sale and a text about them. Check isSuccess before reading item.
 */
public class BuyRideCardBean extends SimpleResponse {
    /**
     * Null whenever the answer has no "item" key.
     */
    @SerializedName("item")
    private ItemBean item;

    /**
     * A null success reads as false, so callers skip item unless the server sent true.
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
     * The cards and the text shown under them.
     */
    public static class ItemBean {
        /**
         * Null rather than empty when the key is absent.
         */
        @SerializedName("cards")
        private List<CardsBean> cards;
        @SerializedName("remark")
        private String remark;

        public List<CardsBean> getCards() {
            return cards;
        }

        public void setCards(List<CardsBean> cards) {
            this.cards = cards;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * A card: price in yuan, times it may be used, free minutes of each ride.
         */
        public static class CardsBean {
            /**
             * Primitive, so a card without an "id" key deserializes as 0 instead of null.
             */
            @SerializedName("id")
            private long id;
            /**
             * Boxed like times and freeTime, so any of these may be null when the server leaves
             * the value out; check before doing arithmetic.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("times")
            private Integer times;
            @SerializedName("freeTime")
            private Integer freeTime;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public Integer getTimes() {
                return times;
            }

            public void setTimes(Integer times) {
                this.times = times;
            }

            public Integer getFreeTime() {
                return freeTime;
            }

            public void setFreeTime(Integer freeTime) {
                this.freeTime = freeTime;
            }
        }
    }
}
