/*
 * Holds four string variants of an image, read from the keys thumbnail_large, thumbnail_medium,
 * thumbnail_small and full. @Expose only matters when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; otherwise it has no effect on parsing.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentImageData {
    @SerializedName("thumbnail_large")
    @Expose
    private String thumbnailLarge;
    @SerializedName("thumbnail_small")
    @Expose
    private String thumbnailSmall;
    @SerializedName("thumbnail_medium")
    @Expose
    private String thumbnailMedium;
    @SerializedName("full")
    @Expose
    private String full;

    public String getFull() {
        return full;
    }

    public String getThumbnailLarge() {
        return thumbnailLarge;
    }

    public String getThumbnailMedium() {
        return thumbnailMedium;
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }
}
