/*
 * Gson reads each message row into ItemsBean, and the list arrives under the key dataList.
 * BaseBean adds the error_code that the answer carries.
 */
package com.solbevex.radishsaas.main.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * A page of the member's messages, newest first. The next page is asked for with the
 * createTime of the last row.
 */
public class MessageBean extends BaseBean {

    /**
     * No SerializedName annotation, so Gson matches this field to the JSON key by its field name,
     * dataList.
     */
    private List<ItemsBean> dataList;

    /**
     * Lets code build a page from rows it already holds, without parsing an answer.
     */
    public MessageBean(List<ItemsBean> dataList) {
        this.dataList = dataList;
    }

    public List<ItemsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ItemsBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One message.
     */
    public static class ItemsBean {

        /**
         * Boxed, so a row without an id leaves it null.
         */
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        /**
         * Parsed into a Date by the Gson instance that reads the answer; this value is the paging
         * key sent back to ask for the next page.
         */
        @SerializedName("createTime")
        private Date createTime;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }
    }
}
