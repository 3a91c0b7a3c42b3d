/*
 * Gson payload of the region list: the common envelope from SimpleResponse plus an "items" array
 * whose entries carry only a name.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vc.thinker.colours.client.model.SimpleResponse;

/**
 * The regions a merchant may join. Check isSuccess before reading items.
 */
public class AreaListBean extends SimpleResponse {
    @SerializedName("items")
    private List<ItemsBean> items;

    /**
     * Boolean.TRUE.equals turns a null success into false, so an answer without the flag reads as
     * a failure.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(getSuccess());
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One region.
     */
    public static class ItemsBean {
        /**
         * Null when a region entry has no "name" key.
         */
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
