package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The series a discussion post belongs to ("series" of a feed item or post detail).
 */
public class DiscussionSeries implements Serializable {

    /**
     * A long id; slug is the text identifier of the same series.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("slug")
    private String slug;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }
}
