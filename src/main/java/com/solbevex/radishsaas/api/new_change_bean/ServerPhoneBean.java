/*
 * Parses the contact answer: item holds the platform's phone directly, and the region's phone and
 * hours sit one level down in apiRegionBO, so showing the region's line takes two null checks
 * after isSuccess.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * Service phones: the platform's and the member's region's. Check isSuccess before reading
 * item.
 */
public class ServerPhoneBean extends SimpleResponse {
    @SerializedName("item")
    private ItemBean item;

    /**
     * Boolean.TRUE.equals reads a null success flag as false.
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
     * The platform phone and the region's service.
     */
    public static class ItemBean {
        /**
         * The platform-wide phone sits outside apiRegionBO, so it can still be shown when
         * apiRegionBO is null.
         */
        @SerializedName("contactMobile")
        private String contactMobile;
        /**
         * Null when the JSON has no "apiRegionBO" object; check it before reading the region's
         * phone or hours.
         */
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
            /**
             * Kept as plain text, not parsed into times, so it can be shown as it is.
             */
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
