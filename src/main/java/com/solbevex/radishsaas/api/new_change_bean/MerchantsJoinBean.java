/*
 * Carries the four fields of a merchant's join application to the server; Gson writes each field
 * under its @SerializedName key, so renaming a field in Java leaves the JSON unchanged.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a merchant's application to join a region.
 */
public class MerchantsJoinBean {

    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("regionName")
    private String regionName;
    /**
     * By default Gson leaves a null field, such as an unset remark, out of the JSON it writes.
     */
    @SerializedName("remark")
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
