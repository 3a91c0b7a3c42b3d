/*
 * Wraps a list of ParkDetailBean in a BaseBean so the list travels with a response's error fields;
 * the constructor keeps the caller's list reference and does not copy it.
 */
package com.solbevex.radishsaas.main.bean;

import com.solbevex.radishsaas.api.BaseBean;

import java.util.List;

/**
 * The return parks around a point.
 */
public class ParkListBean extends BaseBean {

    private List<ParkDetailBean> dataList;

    public ParkListBean(List<ParkDetailBean> dataList) {
        this.dataList = dataList;
    }

    public List<ParkDetailBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ParkDetailBean> dataList) {
        this.dataList = dataList;
    }
}
