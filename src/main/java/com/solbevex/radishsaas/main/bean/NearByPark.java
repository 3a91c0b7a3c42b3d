/*
 * Gson-mapped holder for one park record from the server: each field is filled from its
 * @SerializedName key and read back through plain getters and setters with no checks, so any field
 * is null when its key is absent.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

/**
 * The park nearest to the bike when a trip ends. spotType "bluetooth" means a beacon park whose
 * uuid, major and minor must be found before the trip may end there.
 */
public class NearByPark extends BaseBean {

    @SerializedName("spotType")
    private String spotType;
    /**
     * The beacon identifiers are kept as strings exactly as sent; nothing here parses or checks
     * them.
     */
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("major")
    private String major;
    @SerializedName("minor")
    private String minor;

    public String getSpotType() {
        return spotType;
    }

    public void setSpotType(String spotType) {
        this.spotType = spotType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }
}
