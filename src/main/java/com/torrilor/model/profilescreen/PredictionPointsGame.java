/*
 * Game details attached to a prediction points row: ids, names, image sets, follower count and
 * several flags. The instance initializers give the strings empty values and the flags false
 * before Gson runs, so keys missing from the JSON read as empty or false, not null. Both image
 * sets and the two id fields have no initializer, giving null and 0 when missing.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class PredictionPointsGame implements Serializable {
    /**
     * Two separate ids are kept, abios_game_id and game_id, and each is read from its own key with
     * no link between them.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId;
    /**
     * Two image sets come from different keys, abios_game_images and torrilor_images, and either
     * may be null on its own.
     */
    @SerializedName("abios_game_images")
    private ImagesData abiosGameImages;
    private String acronym;
    @SerializedName("competitor_type")
    private String competitorType;
    @SerializedName("default_image")
    private String defaultImage;
    @SerializedName("default_thumbnail")
    private String defaultThumbnail;
    /**
     * Stays 0 when followers_count is absent.
     */
    @SerializedName("followers_count")
    private int followerCount;
    @SerializedName("game_id")
    private int gameId;
    private boolean following;
    private boolean favorite;
    private String name;
    private String slug;
    @SerializedName("torrilor_images")
    private ImagesData torrilorImages;

    /**
     * Both flags default to false, so a reply without these keys reads as neither enabled nor
     * scheduled.
     */
    @SerializedName("prediction_league_enabled")
    private boolean predictionLeagueEnabled;
    @SerializedName("has_match_schedule")
    private boolean hasMatchSchedule;
    {name="";}
    {slug="";}
    {acronym="";}
    {defaultThumbnail="";}
    {defaultImage="";}
    {following=false;}
    {favorite=false;}
    {predictionLeagueEnabled = false;}
    {hasMatchSchedule = false;}
    {competitorType="";}
    {followerCount=0;}

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public ImagesData getAbiosGameImages() {
        return abiosGameImages;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getCompetitorType() {
        return competitorType;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    public int getFollowerCount() {
        return followerCount;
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

    public ImagesData getTorrilorImages() {
        return torrilorImages;
    }

    public boolean isFollowing() {
        return following;
    }
    public boolean isFavorite(){
        return favorite;
    }

    /**
     * The getter keeps the field name after the is prefix, which is why it reads
     * isHasMatchSchedule.
     */
    public boolean isHasMatchSchedule() {
        return hasMatchSchedule;
    }

    public boolean isPredictionLeagueEnabled() {
        return predictionLeagueEnabled;
    }
}
