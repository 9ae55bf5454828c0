/*
 * Serializable, read-only set of image URLs in several shapes and sizes plus a fallback flag. The
 * class has no setters, so values come from deserialization.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImagesData implements Serializable {

    private boolean fallback;
    private String circle;
    /**
     * default is a Java keyword, so the key is mapped onto defaultImage instead.
     */
    @SerializedName("default")
    private String defaultImage;
    private String large;
    private String rectangle;
    private String small;
    private String square;
    private String thumbnail;

    public String getCircle() {
        return circle;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getLarge() {
        return large;
    }

    public String getRectangle() {
        return rectangle;
    }

    public String getSmall() {
        return small;
    }

    public String getSquare() {
        return square;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }

}
