/*
 * Serializable game record parsed from JSON. It combines server fields such as IDs, images and
 * follower count with selected and signIn flags that callers toggle through setters.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Game implements Serializable {

    @SerializedName("abios_game_id")
    private int abiosGameId = 0;
    /**
     * No annotation, so a JSON key named selected would also set it; otherwise it is false until
     * setSelected is called.
     */
    private boolean selected;
    private boolean signIn = false;
    private String acronym;
    @SerializedName("default_image")
    private String defImage;
    @SerializedName("default_thumbnail")
    private String defThumb;
    private boolean following;
    @SerializedName("followers_count")
    private int followerCount = 0;
    @SerializedName("abios_game_images")
    private AbiosImageData abiosImages;
    @SerializedName("game_id")
    private int id;
    private String name;
    @SerializedName("has_match_schedule")
    private boolean hasMatchSchedule;
    private String slug;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public AbiosImageData getAbiosImages() {
        return abiosImages;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getDefImage() {
        return defImage;
    }

    public String getDefThumb() {
        return defThumb;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Named without the is prefix, but returns the has_match_schedule value directly.
     */
    public boolean hasMatchSchedule() {
        return hasMatchSchedule;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }
}
