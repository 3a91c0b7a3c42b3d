/*
 * Gson-mapped parameters from the server, each taken from its @SerializedName key and returned as
 * parsed.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

/**
 * System parameters: the app's name for the title and the number of reservations allowed.
 */
public class SystemParamsBean extends BaseBean {

    @SerializedName("appName")
    private String appName;
    /**
     * An Integer that stays null when the key is missing, so unbox it only after a null check.
     */
    @SerializedName("reserveNum")
    private Integer reserveNum;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(Integer reserveNum) {
        this.reserveNum = reserveNum;
    }
}
