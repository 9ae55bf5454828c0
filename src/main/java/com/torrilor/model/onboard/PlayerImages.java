/*
 * Holds a player's image references; Gson maps the JSON key default, a Java keyword, onto
 * defaultImage, beside a thumbnail and a fallback flag.
 */
package com.torrilor.model.onboard;

import com.google.gson.annotations.SerializedName;

public class PlayerImages {

    @SerializedName("default")
    private String defaultImage;
    private boolean fallback;
    private String  thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }
}
