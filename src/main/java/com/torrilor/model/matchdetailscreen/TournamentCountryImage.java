/*
 * Two image strings for a country, exposed only through getters.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TournamentCountryImage implements Serializable {

    /**
     * "default" is a Java keyword, so the JSON key of that name is mapped onto defaultImage
     * instead.
     */
    @SerializedName("default")
    private String defaultImage;
    private String thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
