/*
 * Describes one leaderboard user as Gson decodes it: profile text, image links, a follow flag, a
 * nested Reputation object, and league rank and points. Each of these is filled from the JSON key
 * in its annotation. Two more fields, rank and a head flag, carry no annotation and sit beside the
 * decoded values. Every field has a getter, and all but rank and pLeagueRank also have a setter.
 */
package com.torrilor.model.globalleaderboard;

import com.google.gson.annotations.SerializedName;

public class GlobalLeaderBoardInfo {

    @SerializedName("id")
    private int id;

    @SerializedName("profile_picture_thumbnail")
    private String profileThumbURL;

    @SerializedName("username")
    private String userName;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_picture")
    private String profileURL;

    @SerializedName("bio")
    private String bio;

    @SerializedName("following")
    private boolean following;

    /**
     * Decoded from a nested JSON object. It is null when the key is missing, so read it before
     * reaching for its totals.
     */
    @SerializedName("reputation")
    private Reputation reputation;

    /**
     * Starts at 0 and keeps that value when the key is absent. Gson builds the object through its
     * no-argument constructor, so field initialisers run first.
     */
    @SerializedName("pleague_rank")
    private int pLeagueRank = 0;

    @SerializedName("pleague_points")
    private int pleaguePoints;

    /**
     * No annotation and no setter. Under Gson's default naming it is read only from a key named
     * rank; otherwise it stays 0.
     */
    private int rank;
    /**
     * Starts false and otherwise changes only through setHead.
     */
    private boolean isHead = false;

    public String getBio() {
        return bio;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPleaguePoints() {
        return pleaguePoints;
    }

    public String getProfileThumbURL() {
        return profileThumbURL;
    }

    public String getProfileURL() {
        return profileURL;
    }

    public int getRank() {
        return rank;
    }

    public Reputation getReputation() {
        return reputation;
    }

    public String getUserName() {
        return userName;
    }

    public int getpLeagueRank() {
        return pLeagueRank;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPleaguePoints(int pleaguePoints) {
        this.pleaguePoints = pleaguePoints;
    }

    public void setProfileThumbURL(String profileThumbURL) {
        this.profileThumbURL = profileThumbURL;
    }

    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
    }

    public void setReputation(Reputation reputation) {
        this.reputation = reputation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
