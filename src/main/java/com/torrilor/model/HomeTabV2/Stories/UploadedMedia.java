/*
 * Holds the "images" and "videos" arrays with untyped elements; Gson turns each JSON object
 * element into a Map, and a missing key leaves the list null rather than empty.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadedMedia {
    @SerializedName("images")
    @Expose
    private List<Object> images = null;
    @SerializedName("videos")
    @Expose
    private List<Object> videos = null;

    public List<Object> getImages() {
        return images;
    }

    public List<Object> getVideos() {
        return videos;
    }
}
