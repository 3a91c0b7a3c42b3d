/*
 * Gson model for the trip rules reply: a success flag with error and error_description text, plus
 * an item describing one vehicle's sharing type, Bluetooth lock details and a list of charge
 * rules. Gson fills fields by their @SerializedName keys, so Java fields may be renamed freely,
 * but changing an annotation string breaks the mapping to the JSON. The nested static classes
 * mirror the JSON nesting, item and then tripChargeRuleList.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RulesBean {

    /**
     * success : true
     * item :
     * error :
     * error_description :
     */

    @SerializedName("success")
    private boolean success;
    /**
     * Null when the reply carries no error key; the same holds for error_description and item.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String errorDescription;
    @SerializedName("item")
    private ItemBean item;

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

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Being a primitive, success reads false both when the server sends false and when the key is
     * missing.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * Every field here is null when its key is absent, except openType, which then stays 0.
     */
    public static class ItemBean {
        /**
         * shareType :
         * tripChargeRuleList : [{"id":0,"chargeRuleDesc":"","unitMinute":0,"unitPrice":0}]
         * sysCode :
         * hourOfDayDesc :
         */

        @SerializedName("shareType")
        private String shareType;
        @SerializedName("sysCode")
        private String sysCode;
        @SerializedName("hourOfDayDesc")
        private String hourOfDayDesc;

        /**
         * The Bluetooth and lock fields arrive as strings exactly as the server sends them; none
         * are parsed or checked in this class.
         */
        @SerializedName("bluetoothCode")
        private String bluetoothCode;
        @SerializedName("bluetoothIdentifier")
        private String bluetoothIdentifier;
        @SerializedName("lockMacAddress")
        private String lockMacAddress;
        /**
         * macPwd and macSecretKey are plain string fields, returned by their getters unchanged.
         */
        @SerializedName("macPwd")
        private String macPwd;
        @SerializedName("macSecretKey")
        private String macSecretKey;
        /**
         * A primitive int, so an absent openType cannot be told apart from an explicit 0.
         */
        @SerializedName("openType")
        private int openType;
        /**
         * Null, not empty, when the key is absent, so loops over getTripChargeRuleList need a null
         * check first.
         */
        @SerializedName("tripChargeRuleList")
        private List<TripChargeRuleListBean> tripChargeRuleList;

        public String getBluetoothCode() {
            return bluetoothCode;
        }

        public void setBluetoothCode(String bluetoothCode) {
            this.bluetoothCode = bluetoothCode;
        }

        public String getBluetoothIdentifier() {
            return bluetoothIdentifier;
        }

        public void setBluetoothIdentifier(String bluetoothIdentifier) {
            this.bluetoothIdentifier = bluetoothIdentifier;
        }

        public String getHourOfDayDesc() {
            return hourOfDayDesc;
        }

        public void setHourOfDayDesc(String hourOfDayDesc) {
            this.hourOfDayDesc = hourOfDayDesc;
        }

        public String getLockMacAddress() {
            return lockMacAddress;
        }

        public void setLockMacAddress(String lockMacAddress) {
            this.lockMacAddress = lockMacAddress;
        }

        public String getMacPwd() {
            return macPwd;
        }

        public void setMacPwd(String macPwd) {
            this.macPwd = macPwd;
        }

        public String getMacSecretKey() {
            return macSecretKey;
        }

        public void setMacSecretKey(String macSecretKey) {
            this.macSecretKey = macSecretKey;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getSysCode() {
            return sysCode;
        }

        public void setSysCode(String sysCode) {
            this.sysCode = sysCode;
        }

        public List<TripChargeRuleListBean> getTripChargeRuleList() {
            return tripChargeRuleList;
        }

        public void setTripChargeRuleList(List<TripChargeRuleListBean> tripChargeRuleList) {
            this.tripChargeRuleList = tripChargeRuleList;
        }

        /**
         * One charge rule entry; its id is a long, the same type as the ruleId that
         * unlockUsingPOST accepts.
         */
        public static class TripChargeRuleListBean {
            /**
             * id : 0
             * chargeRuleDesc :
             * unitMinute : 0
             * unitPrice : 0
             */

            @SerializedName("id")
            private long id;
            @SerializedName("chargeRuleDesc")
            private String chargeRuleDesc;
            /**
             * Primitive, so unitMinute reads 0 when the key is absent.
             */
            @SerializedName("unitMinute")
            private int unitMinute;
            /**
             * Boxed Double, so a missing unitPrice stays null, and unboxing it into a double
             * throws NullPointerException.
             */
            @SerializedName("unitPrice")
            private Double unitPrice;

            public String getChargeRuleDesc() {
                return chargeRuleDesc;
            }

            public void setChargeRuleDesc(String chargeRuleDesc) {
                this.chargeRuleDesc = chargeRuleDesc;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getUnitMinute() {
                return unitMinute;
            }

            public void setUnitMinute(int unitMinute) {
                this.unitMinute = unitMinute;
            }

            public Double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(Double unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
