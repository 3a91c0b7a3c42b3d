/*
 * Parses the balance answer: SimpleResponse carries the outcome, item carries the two amounts, and
 * isSuccess turns the nullable success flag into a plain boolean.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * The member's balances in yuan. Check isSuccess before reading item.
 */
public class MyBalanceBean extends SimpleResponse {
    @SerializedName("item")
    private ItemBean item;

    /**
     * Boolean.TRUE.equals reads a null or false success flag as false, so a missing flag never
     * throws on unboxing.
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
     * Recharged and given balance.
     */
    public static class ItemBean {
        /**
         * Double, not double, so a missing key stays null; check for null before doing arithmetic.
         */
        @SerializedName("balance")
        private Double balance;
        @SerializedName("sendBalance")
        private Double sendBalance;

        public Double getBalance() {
            return balance;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public Double getSendBalance() {
            return sendBalance;
        }

        public void setSendBalance(Double sendBalance) {
            this.sendBalance = sendBalance;
        }
    }
}
