/*
 * Gson-mapped trip record shared by several responses: every field maps to its JSON key through
 * @SerializedName, and the getters return what was parsed with no checks or defaults. Boxed fields
 * stay null when their key is missing, while startStatus, a primitive, reads false in that case.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

import java.util.Date;
import java.util.List;

import vc.thinker.colours.client.model.ElectrombileBO;

/**
 * A trip as the server sends it: the "trip" of the ongoing info, the end-trip answer, the trip
 * detail and the rows of my trips. status: 30 riding, 40 ended unpaid, 50 ended free. price is
 * the trip's cost in yuan; stopType contains "fixed_point" when the bike must end in a park.
 */
public class OnGoing_TripBO extends BaseBean {

    /**
     * id and bicycleId are boxed Long values, so unboxing one into a long throws
     * NullPointerException when the server left it out.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("bicycleId")
    private Long bicycleId;
    @SerializedName("sysCode")
    private String sysCode;
    /**
     * status is an Integer, not int: == against another Integer tests identity, so compare with
     * equals or unbox after a null check.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("stopType")
    private String stopType;
    /**
     * Primitive boolean: an absent key and an explicit false look the same.
     */
    @SerializedName("startStatus")
    private boolean startStatus;
    @SerializedName("beginTime")
    private Date beginTime;
    @SerializedName("endTime")
    private Date endTime;
    /**
     * A boxed Double that is null when absent; arithmetic on it unboxes and throws in that case.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("electrombile")
    private ElectrombileBO electrombile;
    /**
     * Typed as a list of plain Objects, so Gson fills it with its generic maps, lists, strings and
     * numbers rather than typed beans.
     */
    @SerializedName("doingFeedbacks")
    private List<Object> doingFeedbacks;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBicycleId() {
        return bicycleId;
    }

    public void setBicycleId(Long bicycleId) {
        this.bicycleId = bicycleId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStopType() {
        return stopType;
    }

    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    public boolean isStartStatus() {
        return startStatus;
    }

    public void setStartStatus(boolean startStatus) {
        this.startStatus = startStatus;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public ElectrombileBO getElectrombile() {
        return electrombile;
    }

    public void setElectrombile(ElectrombileBO electrombile) {
        this.electrombile = electrombile;
    }

    public List<Object> getDoingFeedbacks() {
        return doingFeedbacks;
    }

    public void setDoingFeedbacks(List<Object> doingFeedbacks) {
        this.doingFeedbacks = doingFeedbacks;
    }
}
