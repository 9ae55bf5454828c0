/*
 * Serializable game record. It holds name, title, long title, acronym, color, images, competitor
 * type, default match type, following and favorite flags, and two separate integer ids. Every
 * field has both a getter and a setter, so the following and favorite flags can be changed on an
 * instance after it is parsed. Gson annotations map three snake_case keys onto camelCase fields.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewGame implements Serializable {
  private String name;

    /**
     * Gson fills this from abios_game_id, not from game_id. getGameId() and setGameId() use this
     * field, while getGame_id() and setGame_id() use the separate game_id field below, so the two
     * ids are easy to confuse.
     */
    @SerializedName("abios_game_id")
    private int gameId;
    private String title;
    private String long_title;
    /**
     * Has no annotation and is independent of gameId above. Changing one never changes the other.
     */
    private int game_id;

    /**
     * The same MatchesGameImagesData type that MatchesGameData uses, with circle, square and
     * rectangle image strings.
     */
    private MatchesGameImagesData images ;
    private String color;
    private String acronym;


    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Gson maps competitor_type here.
     */
    @SerializedName("competitor_type")
    private String competitorType;
    /**
     * Both following and favorite start false, so a parsed game is neither followed nor favorite
     * until the data or a setter says so.
     */
    private boolean following=false;
    private boolean favorite=false;
    /**
     * Gson maps default_match_type here, and getMatchType() and setMatchType() use it.
     */
    @SerializedName("default_match_type")
    private String matchType ;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLong_title() {
        return long_title;
    }

    public void setLong_title(String long_title) {
        this.long_title = long_title;
    }

    /**
     * Returns game_id, not the abios-mapped gameId returned by getGameId().
     */
    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public MatchesGameImagesData getImages() {
        return images;
    }

    public void setImages(MatchesGameImagesData images) {
        this.images = images;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getCompetitorType() {
        return competitorType;
    }

    public void setCompetitorType(String competitorType) {
        this.competitorType = competitorType;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }


}
