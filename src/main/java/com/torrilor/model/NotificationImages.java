/*
 * Holds a thumbnail string and a fallback flag for a notification image; thumbnail is null and
 * fallback false until set.
 */
package com.torrilor.model;

import java.io.Serializable;

public class NotificationImages implements Serializable {

    private String thumbnail;

    private boolean fallback;

    public NotificationImages() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
