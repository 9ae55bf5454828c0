package com.torrilor.model.profilescreen;

/**
 * One row of the profile's favourite lists, built on the device from a team, player or game entry
 * (not parsed from JSON). type is "Teams", "Players" or "Games"; id is the team, player or game id.
 */
public class FavListData {
    /**
     * type decides what id refers to, so the same id value can occur in rows of two types; compare
     * both.
     */
    private String type;
    private int id;
    private String title;
    private String gameName;
    private String image;
    /**
     * Both flags start false; whoever builds the row sets them, and nothing here derives them from
     * the other fields.
     */
    private boolean fallback;
    private boolean favorite;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
