/*
 * User-level games payload: a hide_results flag, favorite counts, the Games lists, and the user's
 * id, username and profile picture thumbnail URL.
 */
package com.torrilor.model;

public class ListGamesData {

    /**
     * No annotations here, so every field name must match its JSON key exactly, underscores
     * included.
     */
    private boolean hide_results;
    /**
     * Null until parsed or set, so callers reading counts through it must handle a missing
     * favorites_count object.
     */
    private FavoritesCount favorites_count;
    private Games games;
    /**
     * Reads 0 when id is absent.
     */
    private int id;
    private String profile_picture_thumbnail;
    private String username;

    public FavoritesCount getFavorites_count() {
        return favorites_count;
    }

    public Games getGames() {
        return games;
    }

    public int getId() {
        return id;
    }

    public String getProfile_picture_thumbnail() {
        return profile_picture_thumbnail;
    }

    public String getUsername() {
        return username;
    }

    public boolean isHide_results() {
        return hide_results;
    }

    public void setFavorites_count(FavoritesCount favorites_count) {
        this.favorites_count = favorites_count;
    }

    public void setGames(Games games) {
        this.games = games;
    }

    public void setHide_results(boolean hide_results) {
        this.hide_results = hide_results;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfile_picture_thumbnail(String profile_picture_thumbnail) {
        this.profile_picture_thumbnail = profile_picture_thumbnail;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
