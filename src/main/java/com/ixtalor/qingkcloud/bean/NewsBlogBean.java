/*
 * Read-only news item with title, details URL and icon; NewsDetailCallback fills it through Gson
 * and loads its details URL.
 */
package com.ixtalor.qingkcloud.bean;

public class NewsBlogBean {
    private String newsTitle;
    private String detailsUrl;
    private String icon;

    public String getNewsTitle() {
        return this.newsTitle;
    }

    public String getDetailsUrl() {
        return this.detailsUrl;
    }

    public String getIcon() {
        return this.icon;
    }
}
