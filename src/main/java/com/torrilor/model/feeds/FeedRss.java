/*
 * Holds the external link and the source name for an RSS-sourced feed item, filled from the JSON
 * keys news_external_url and news_source_name.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class FeedRss {

    @SerializedName("news_external_url")
    private String newsExternalUrl;
    @SerializedName("news_source_name")
    private String newsSourceName;

    public String getNewsExternalUrl() {
        return newsExternalUrl;
    }

    public String getNewsSourceName() {
        return newsSourceName;
    }

    public void setNewsExternalUrl(String newsExternalUrl) {
        this.newsExternalUrl = newsExternalUrl;
    }

    public void setNewsSourceName(String newsSourceName) {
        this.newsSourceName = newsSourceName;
    }

    @Override
    public String toString() {
        // newsExternalUrl prints without quotes and newsSourceName in single quotes, so a null
        // source name shows as 'null'.
        return "rss{" +
                "newsExternalUrl=" + newsExternalUrl +
                ", newsSourceName='" + newsSourceName + '\'' +
                '}';
    }
}
