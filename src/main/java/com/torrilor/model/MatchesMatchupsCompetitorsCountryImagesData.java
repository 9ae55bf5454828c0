/*
 * Two image strings for a competitor's country, a default and a thumbnail, nested inside
 * MatchesMatchupsCountryData.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class MatchesMatchupsCompetitorsCountryImagesData {


    @SerializedName("default")
    private String defaultImage;
    private String thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String toString() {
        return "MatchesMatchupsCompetitorsCountryImagesData{" +
                "defaultImage='" + defaultImage + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
