package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

/**
 * Service phones: the platform's and the member's region's. Check isSuccess before reading
 * item.
 */
public class ServerPhoneBean {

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
     * The platform phone and the region's service.
     */
    public static class ItemBean {

        @SerializedName("contactMobile")
        private String contactMobile;
        @SerializedName("apiRegionBO")
        private ApiRegionBOBean apiRegionBO;

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public ApiRegionBOBean getApiRegionBO() {
            return apiRegionBO;
        }

        public void setApiRegionBO(ApiRegionBOBean apiRegionBO) {
            this.apiRegionBO = apiRegionBO;
        }

        /**
         * The region's service phone and hours.
         */
        public static class ApiRegionBOBean {

            @SerializedName("mobile")
            private String mobile;
            @SerializedName("serverTime")
            private String serverTime;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getServerTime() {
                return serverTime;
            }

            public void setServerTime(String serverTime) {
                this.serverTime = serverTime;
            }
        }
    }
}
