package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

/**
 * The member's balances in yuan. Check isSuccess before reading item.
 */
public class MyBalanceBean {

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
     * Recharged and given balance.
     */
    public static class ItemBean {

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
