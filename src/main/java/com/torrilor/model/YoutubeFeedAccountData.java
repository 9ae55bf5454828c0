package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One YouTube channel the user can follow as a feed source, with the games it covers.
 */
public class YoutubeFeedAccountData {
    /**
     * A string id, unlike RssFeedAccountData's int id, so the two kinds of feed ids are kept
     * apart.
     */
    private String id;
    @SerializedName("account_name")
    private String accountName;
    /**
     * getGames returns this list itself, not a copy.
     */
    private List<String> games;
    private boolean enabled;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public List<String> getGames() {
        return games;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
