/*
 * Holds a play author's id, name and picture, which Gson maps from "id", "name" and
 * "profile_picture".
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Author of a play (clip): id, display name and avatar.
 */
public class PlaysAuthorData {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_picture")
    private String profilePicture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    @Override
    public String toString() {
        // Renders all three fields for logging. A null name or picture prints as the text null
        // inside the quotes.
        return "PlaysAuthorData{id=" + id + ", name='" + name + "', profilePicture='" + profilePicture + "'}";
    }
}
