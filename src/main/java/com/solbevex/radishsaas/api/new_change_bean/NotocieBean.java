/*
 * Parses a page of notices: the JSON's "content" array becomes ContentBean rows with id, title,
 * cover and createTime. Unlike the response envelopes beside it, it does not extend
 * SimpleResponse, so it carries no success flag of its own.
 */
package com.solbevex.radishsaas.api.new_change_bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of system notices for the home screen and the message centre.
 */
public class NotocieBean {

    /**
     * Stays null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("content")
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One notice; createTime is in epoch milliseconds and cover is an image URL.
     */
    public static class ContentBean {

        /**
         * Boxed Long, so a notice without an id leaves this null instead of 0.
         */
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("cover")
        private String cover;
        @SerializedName("createTime")
        private Long createTime;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }
}
