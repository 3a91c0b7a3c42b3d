/*
 * Gson maps each JSON key of a bike onto the field of the same name. BaseBean supplies the
 * error_code, which the presenter checks when this object is itself the answer, as in openOldLock.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

import vc.thinker.colours.client.model.Point;

/**
 * A bike on the map, copied from APIElectrombileBO. point: x = longitude, y = latitude; distance is
 * in metres; electricity is the battery percentage.
 */
public class ElectrombileData extends BaseBean {

    /**
     * BaiduMapHelper.setMarkers uses it as the marker title, which is how a tapped bike marker is
     * told apart from a park marker.
     */
    @SerializedName("sysCode")
    private String sysCode;
    /**
     * Boxed, so a missing key leaves it null.
     */
    @SerializedName("typeId")
    private Long typeId;
    @SerializedName("bluetoothIdentifier")
    private String bluetoothIdentifier;
    @SerializedName("locationDetails")
    private String locationDetails;
    /**
     * Boxed like distance, so a missing key leaves null, and unboxing it without a check throws.
     */
    @SerializedName("electricity")
    private Integer electricity;
    @SerializedName("distance")
    private Integer distance;
    /**
     * setMarkers reads this without a null check and builds LatLng(y, x), so a bike without a
     * point cannot be drawn.
     */
    @SerializedName("point")
    private Point point;

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getBluetoothIdentifier() {
        return bluetoothIdentifier;
    }

    public void setBluetoothIdentifier(String bluetoothIdentifier) {
        this.bluetoothIdentifier = bluetoothIdentifier;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
