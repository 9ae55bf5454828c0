package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamImageData;

import java.io.Serializable;

/**
 * A team or player tagged in a post (both use this shape): id, name, images and whether the user
 * follows it.
 */
public class PostDetailTeams implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private TeamImageData images;
    /**
     * JSON is_favorite maps to favorite; false when missing.
     */
    @SerializedName("is_favorite")
    private boolean favorite;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TeamImageData getImages() {
        return images;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
