/*
 * Three image strings for one upload: full, thumbnail_large and thumbnail_medium. Each has a plain
 * getter and setter. No value is checked or derived from another, so a missing thumbnail stays
 * null and does not fall back to full.
 */
package com.torrilor.model;

public class UploadImageVariants {
    private String full;
    private String thumbnail_large;
    private String thumbnail_medium;

    public String getFull() {
        return this.full;
    }

    public String getThumbnail_large() {
        return this.thumbnail_large;
    }

    public String getThumbnail_medium() {
        return this.thumbnail_medium;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setThumbnail_large(String thumbnail_large) {
        this.thumbnail_large = thumbnail_large;
    }

    public void setThumbnail_medium(String thumbnail_medium) {
        this.thumbnail_medium = thumbnail_medium;
    }
}
