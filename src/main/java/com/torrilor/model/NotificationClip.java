/*
 * Read-only holder of a clip's id, title and thumbnail; with no setters or constructor, only
 * deserialization fills the fields.
 */
package com.torrilor.model;

import java.io.Serializable;

/**
 * Clip a notification points at.
 */
public class NotificationClip implements Serializable {
    private long id;
    private String title;
    private String thumbnail;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
