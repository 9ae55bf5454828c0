/*
 * Mutable set of four image URL strings (full plus large, medium and small thumbnails), each
 * mapped from a key spelled like its field.
 */
package com.torrilor.model;

public class ImageThumbnails {

    /**
     * Any size missing from the JSON stays null, so each getter may return null independently of
     * the others.
     */
    private String full;
    private String thumbnail_large;
    private String thumbnail_medium;
    private String thumbnail_small;

    public String getFull() {
        return full;
    }

    public String getThumbnail_large() {
        return thumbnail_large;
    }

    public String getThumbnail_medium() {
        return thumbnail_medium;
    }

    public String getThumbnail_small() {
        return thumbnail_small;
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

    public void setThumbnail_small(String thumbnail_small) {
        this.thumbnail_small = thumbnail_small;
    }
}
