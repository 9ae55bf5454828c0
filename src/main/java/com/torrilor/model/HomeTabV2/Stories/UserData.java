/*
 * Holds a user's name and picture string; the JSON key "username" fills userName and
 * "profile_picture" fills profilePicture, both null when absent.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("username")
    @Expose
    private String userName;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserName() {
        return userName;
    }

}
