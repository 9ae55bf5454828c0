package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who wrote a community post (the "data" of a post's actor).
 */
public class NewPostUserInfo implements Serializable {

    /**
     * The id reads 0 when missing; profilePicture stays null when absent.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("username")
    private String username;
    @SerializedName("profile_picture")
    private String profilePicture;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
