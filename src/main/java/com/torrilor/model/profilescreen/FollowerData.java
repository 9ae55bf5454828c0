package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "data" object of the followers / following lists: the users under "results". getResults
 * returns null when the key is absent.
 */
public class FollowerData {
    @SerializedName("results")
    private ArrayList<UserProfileData> results;

    /**
     * Returns the parsed list itself, so changes to it show in this object.
     */
    public ArrayList<UserProfileData> getResults() {
        return results;
    }
}
