/*
 * The country of a competitor: a name, a short name mapped from short_name, and a nested
 * MatchesMatchupsCompetitorsCountryImagesData with its images. toString embeds the nested object's
 * toString.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class MatchesMatchupsCountryData {
    private MatchesMatchupsCompetitorsCountryImagesData images;
    private String name;
    @SerializedName("short_name")
    private String shortName;

    public MatchesMatchupsCompetitorsCountryImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public String toString() {
        return "MatchesMatchupsCountryData{" +
                "images=" + images +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                '}';
    }
}
