package com.torrilor.model;

import com.google.gson.s.c_2;

/**
 * Country images, with the default image stored next to a thumbnail.
 */
public class MatchesMatchupsCompetitorsCountryImagesData {


    /**
     * The field is named defaultImage because default is a reserved word in Java.
     */
    @c_2("default")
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
