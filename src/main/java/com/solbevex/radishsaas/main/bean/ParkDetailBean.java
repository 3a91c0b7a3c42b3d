/*
 * Gson-mapped description of one return park. Which geometry fields matter depends on type: the
 * circle uses centre and radius, the polygon uses points, and nothing here checks that the
 * matching fields are present. It does not extend BaseBean, so it comes as an element inside a
 * larger response such as ParkListBean.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vc.thinker.colours.client.model.Point;

/**
 * A return park. type contains "circular" (centre locationLat/locationLon, radius in metres)
 * or "polygon" (corner points); distance is in metres.
 */
public class ParkDetailBean {

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("locationDesc")
    private String locationDesc;
    /**
     * Latitude and longitude are separate boxed values and nothing ties them to type, so check
     * them for null before use.
     */
    @SerializedName("locationLat")
    private Double locationLat;
    @SerializedName("locationLon")
    private Double locationLon;
    /**
     * distance is a whole number of metres while radius is a Double, so a check such as distance
     * <= radius unboxes both and throws if either is missing.
     */
    @SerializedName("distance")
    private Integer distance;
    @SerializedName("radius")
    private Double radius;
    @SerializedName("points")
    private List<Point> points;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(Double locationLon) {
        this.locationLon = locationLon;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }
}
