package com.torrilor.model;

/**
 * One RSS feed (or feed group, when url is null) the user can switch on or off.
 */
public class RssFeedAccountData {
    private int id;
    private String name;
    private String url;
    private String game;
    private boolean enabled;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getGame() {
        return game;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Changes only this object; nothing here sends the new state anywhere.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
