/*
 * One account entry: id, screen name, profile image URL, an enabled flag and a list of game
 * strings. Only enabled has a setter, and toString prints every field, with null lists or strings
 * shown as null.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TwitterData {
    /**
     * Defaults to false. Apart from reflective filling, setEnabled is the only way to change it.
     */
    private boolean enabled;
    /**
     * A list of plain strings. getGames returns the stored list itself.
     */
    private List<String> games;
    private int id;
    @SerializedName("profile_image_url")
    private String profileImageURL;
    @SerializedName("screen_name")
    private String screenName;

    public List<String> getGames() {
        return this.games;
    }

    public int getId() {
        return this.id;
    }

    public String getProfileImageURL() {
        return this.profileImageURL;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "TwitterData{id=" + this.id + ", screenName='" + this.screenName + '\'' + ", profileImageURL='" + this.profileImageURL + '\'' + ", enabled=" + this.enabled + ", games=" + this.games + '}';
    }
}
