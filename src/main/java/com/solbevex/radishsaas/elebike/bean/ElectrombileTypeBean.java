/*
 * Wraps a list of ElectrombileTypeData records. The constructor overwrites the field's empty-list
 * initializer, so passing null leaves dataList null rather than empty.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.solbevex.radishsaas.api.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ElectrombileTypeBean extends BaseBean {

    private List<ElectrombileTypeData> dataList = new ArrayList<>();

    public ElectrombileTypeBean(List<ElectrombileTypeData> dataList) {
        this.dataList = dataList;
    }

    public List<ElectrombileTypeData> getDataList() {
        return dataList;
    }

    public void setDataList(List<ElectrombileTypeData> dataList) {
        this.dataList = dataList;
    }
}
