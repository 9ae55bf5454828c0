package com.torrilor.model;

import java.io.Serializable;

/**
 * Image of the news item of a notification.
 */
public class NotificationNewsMedia implements Serializable {
    /**
     * Either URL is null when its key is absent.
     */
    private String url;
    private String thumbnail;

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
