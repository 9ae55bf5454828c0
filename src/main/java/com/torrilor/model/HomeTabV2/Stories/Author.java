/*
 * Gson model for a story author's profile, mapping snake_case JSON keys such as profile_picture
 * and twitter_handle onto camelCase fields with read-only getters. It has the same key set as
 * EditedBy but is a separate type, so a value of one cannot be passed where the other is expected.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * Boxed Integer, so it reads null when the key is absent.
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
