/*
 * Holds one news item attached to a notification: an int id, a title, a media object and a
 * mobile_webview_url string, each with a plain getter and setter.
 */
package com.torrilor.model;

import java.io.Serializable;

public class NotificationNews implements Serializable {

    /**
     * An int, whereas NotificationTournaments uses a long id, so values above Integer.MAX_VALUE
     * cannot be held here.
     */
    private int id;

    private String title;

    private NotificationNewsMedia media;

    private String mobile_webview_url;

    public NotificationNews() {
    }

    public int getId() {
        return id;
    }

    public NotificationNewsMedia getMedia() {
        return media;
    }

    public String getMobile_webview_url() {
        return mobile_webview_url;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMedia(NotificationNewsMedia media) {
        this.media = media;
    }

    public void setMobile_webview_url(String mobile_webview_url) {
        this.mobile_webview_url = mobile_webview_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
