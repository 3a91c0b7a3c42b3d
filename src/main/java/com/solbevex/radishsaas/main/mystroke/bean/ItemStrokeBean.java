/*
 * Wraps one page of trip rows, as OnGoing_TripBO items, on top of whatever BaseBean carries. The
 * list is stored and returned by reference and is neither copied nor checked, so callers share it
 * and can change it.
 */
package com.solbevex.radishsaas.main.mystroke.bean;

import com.solbevex.radishsaas.api.BaseBean;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

import java.util.List;

/**
 * A page of the member's trips, newest first. The next page is asked for with the beginTime of
 * the last row; an empty page means there are no more.
 */
public class ItemStrokeBean extends BaseBean {

    private List<OnGoing_TripBO> dataList;

    public ItemStrokeBean(List<OnGoing_TripBO> dataList) {
        this.dataList = dataList;
    }

    public List<OnGoing_TripBO> getDataList() {
        return dataList;
    }

    public void setDataList(List<OnGoing_TripBO> dataList) {
        this.dataList = dataList;
    }
}
