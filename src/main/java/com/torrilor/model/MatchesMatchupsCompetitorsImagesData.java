/*
 * Image strings for a competitor, a default and a thumbnail, plus a fallback flag, all exposed
 * through getters only.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class MatchesMatchupsCompetitorsImagesData {

    private boolean fallback;

    @SerializedName("default")
    private String defaultImage;

    private String thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }


    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }

    @Override
    public String toString() {
        return "MatchesMatchupsCompetitorsImagesData{" +
                "defaultImage='" + defaultImage + '\'' +
                ", fallback=" + fallback +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
