/*
 * Holds a tournament's image references in banner, square, thumbnail and default forms, plus a
 * fallback flag. The JSON key default cannot be a Java field name, so Gson maps it onto
 * deafaultImage.
 */
package com.torrilor.model.onboard;

import com.google.gson.annotations.SerializedName;

public class TournamentImages {

    private String banner;
    @SerializedName("default")
    private String deafaultImage;
    private boolean fallback;
    private String square;
    private String thumbnail;

    public String getBanner() {
        return banner;
    }

    public String getDeafaultImage() {
        return deafaultImage;
    }

    public String getSquare() {
        return square;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }
}
