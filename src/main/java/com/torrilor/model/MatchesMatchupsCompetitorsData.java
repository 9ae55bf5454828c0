/*
 * One competitor in a matchup: name, short name, id, team flag, country, images and score. Country
 * and images are the nested MatchesMatchupsCountryData and MatchesMatchupsCompetitorsImagesData
 * objects. Score is the only field with a setter, and toString prints the nested objects through
 * their own toString.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class MatchesMatchupsCompetitorsData {

    private String name;
    /**
     * Gson maps short_name here.
     */
    @SerializedName("short_name")
    private String shortName;
    private MatchesMatchupsCountryData country;
    private MatchesMatchupsCompetitorsImagesData images;
    /**
     * Boxed Integer, so a missing or null score from the data stays null rather than becoming 0,
     * and callers that unbox it need a null check first.
     */
    private Integer score;
    private long id;
    /**
     * Gson maps is_team here, and isTeam() reads it.
     */
    @SerializedName("is_team")
    private boolean isTeam;

    public MatchesMatchupsCountryData getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public MatchesMatchupsCompetitorsImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "MatchesMatchupsCompetitorsData{" +
                "name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", country=" + country +
                ", images=" + images +
                ", score=" + score +
                ", id=" + id +
                ", isTeam=" + isTeam +
                '}';
    }
}
