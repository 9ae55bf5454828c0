/*
 * Describes a news item in a feed by headline, id, slug, thumbnail URL and video URL.
 * @SerializedName ties ImageThumbnail and videoUrl to the keys image_thumbnail and video_url, so
 * renaming those Java fields leaves parsing unchanged.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class FeedNews {

    private String headline;
    @SerializedName("image_thumbnail")
    private String ImageThumbnail;
    private int id;
    @SerializedName("video_url")
    private String videoUrl;
    private String slug;

    public String getHeadline() {
        return headline;
    }

    public int getId() {
        return id;
    }

    public String getImageThumbnail() {
        return ImageThumbnail;
    }

    public String getSlug() {
        return slug;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageThumbnail(String imageThumbnail) {
        // The field name starts with a capital letter. The parameter imageThumbnail differs from
        // it in case, so it does not shadow the field, and the assignment needs no this.
        ImageThumbnail = imageThumbnail;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "news{" +
                "headline=" + headline +
                ", ImageThumbnail='" + ImageThumbnail + '\'' +
                ", id='" + id + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", slug='" + slug + '\'' +
                '}';
    }
}
