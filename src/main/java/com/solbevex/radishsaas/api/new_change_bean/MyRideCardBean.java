package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's ride cards; items is empty when there is none. Check isSuccess before reading
 * items.
 */
public class MyRideCardBean {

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
     * A held card: valid until invalidTime (epoch milliseconds), times left.
     */
    public static class ItemsBean {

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
