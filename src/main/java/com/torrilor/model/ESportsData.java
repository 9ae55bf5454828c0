/*
 * Gson target for one game entry in a list response: annotated fields take snake_case JSON keys,
 * and the rest take their own field names. Most state is read-only after parsing. The following,
 * league and image fields also have setters, so callers can change them on the parsed object.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class ESportsData {
    @SerializedName("game_id")
    private int gameId;
    private String name;
    private String slug;
    @SerializedName("default_thumbnail")
    private String defaultThumbnail;
    @SerializedName("default_image")
    private String defaultImage;
    private String acronym;
    private boolean following;
    @SerializedName("abios_game_id")
    private int abiosGameId;
    @SerializedName("prediction_league_enabled")
    private boolean predictionLeagueEnabled = false;
    @SerializedName("abios_game_images")
    private AbiosImageData abiosImages;
    /**
     * No annotation, so the JSON key must be spelled onlyJoinLeague exactly; like the flag above,
     * it defaults to false.
     */
    private boolean onlyJoinLeague = false;
    @SerializedName("torrilor_images")
    private TorrilorImageData torrilorImage;
    /**
     * Boxed, so it stays null when the response omits the key, unlike the primitive flags, which
     * read as false.
     */
    private Boolean favorite;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public AbiosImageData getAbiosImages() {
        return abiosImages;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public int getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public TorrilorImageData getTorrilorImage() {
        return torrilorImage;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isOnlyJoinLeague() {
        return onlyJoinLeague;
    }

    public boolean isPredictionLeagueEnabled() {
        return predictionLeagueEnabled;
    }

    public void setAbiosImages(AbiosImageData abiosImages) {
        this.abiosImages = abiosImages;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setOnlyJoinLeague(boolean onlyJoinLeague) {
        this.onlyJoinLeague = onlyJoinLeague;
    }

    public void setPredictionLeagueEnabled(boolean predictionLeagueEnabled) {
        this.predictionLeagueEnabled = predictionLeagueEnabled;
    }

    @Override
    public String toString() {
        return "ESportsData{" +
                "gameId=" + gameId +
                ", name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", defaultThumbnail='" + defaultThumbnail + '\'' +
                ", defaultImage='" + defaultImage + '\'' +
                ", following=" + following +
                '}';
    }
}
