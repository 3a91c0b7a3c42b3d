/*
 * Deserialized from the "electricity" and "regionName" keys; either field stays null when its key
 * is absent.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

/**
 * A bike's detail as the unlock dialog shows it: battery percentage and region.
 */
public class APIElectrombileBO1 {

    /**
     * Boxed, so a missing value stays null rather than 0, and display code must check it before
     * unboxing.
     */
    @SerializedName("electricity")
    private Integer electricity;
    @SerializedName("regionName")
    private String regionName;

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
