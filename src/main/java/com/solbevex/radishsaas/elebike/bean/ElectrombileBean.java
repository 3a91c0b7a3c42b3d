/*
 * Wraps a list of ElectrombileData records. The constructor overwrites the field's empty-list
 * initializer, so passing null leaves dataList null rather than empty.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.solbevex.radishsaas.api.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ElectrombileBean extends BaseBean {

    private List<ElectrombileData> dataList = new ArrayList<>();

    public ElectrombileBean(List<ElectrombileData> dataList) {
        this.dataList = dataList;
    }

    public List<ElectrombileData> getDataList() {
        return dataList;
    }

    public void setDataList(List<ElectrombileData> dataList) {
        this.dataList = dataList;
    }
}
