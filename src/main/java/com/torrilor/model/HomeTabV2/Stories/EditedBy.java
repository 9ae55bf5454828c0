/*
 * Gson model for the profile of the user who edited a story, with the same JSON keys and getters
 * as Author. It is read-only after parsing, and any field whose key is missing returns null.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditedBy {

    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * Boxed Integer, so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    /**
     * Thumbnail URL kept apart from profile_picture; either may be null on its own.
     */
    @SerializedName("profile_picture_thumbnail")
    @Expose
    private String profilePictureThumbnail;
    @SerializedName("twitter_handle")
    @Expose
    private String twitterHandle;
    @SerializedName("username")
    @Expose
    private String username;

    public String getBio() {
        return bio;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getProfilePictureThumbnail() {
        return profilePictureThumbnail;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public String getUsername() {
        return username;
    }

}
