/*
 * Holds the id, username and profile picture of a notification's actor as Gson reads them; only
 * the picture needs a key mapping, from "profile_picture".
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user whose action raised a notification.
 */
public class NotificationActor implements Serializable {
    private int id;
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
