/*
 * Gson-mapped reservation record: each field takes its JSON key from @SerializedName and is null
 * when the key is absent, and since it does not extend BaseBean it carries no error code of its
 * own.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import vc.thinker.colours.client.model.ElectrombileBO;

/**
 * The member's reservation, copied from the "reserve" of the ongoing info. status: 1 reserved,
 * 2 ended.
 */
public class OnGoing_ReserveBO {

    @SerializedName("status")
    private Integer status;
    @SerializedName("sysCode")
    private String sysCode;
    @SerializedName("locationDetails")
    private String locationDetails;
    /**
     * The reserved vehicle as the client library's ElectrombileBO, stored as received.
     */
    @SerializedName("electrombile")
    private ElectrombileBO electrombile;
    /**
     * Both times are plain Date references handed out as they are, so a caller that changes a
     * returned Date changes the one held here.
     */
    @SerializedName("expireTime")
    private Date expireTime;
    @SerializedName("createTime")
    private Date createTime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public ElectrombileBO getElectrombile() {
        return electrombile;
    }

    public void setElectrombile(ElectrombileBO electrombile) {
        this.electrombile = electrombile;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
