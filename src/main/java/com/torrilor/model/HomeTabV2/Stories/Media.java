/*
 * Gson model of a story's media: image and video URL lists, a main video, a thumbnail and a
 * Thumbnails object.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media {
    /**
     * Has no annotations, unlike the other fields, and no setter in this class.
     */
    private String gif;

    /**
     * List fields start null and stay null when the key is absent, so check before iterating.
     */
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    @SerializedName("videos")
    @Expose
    private List<String> videos = null;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("main_video")
    @Expose
    private String mainVideo;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    public String getGif() {
        return gif;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMainVideo() {
        return mainVideo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public List<String> getVideos() {
        return videos;
    }

}
