/*
 * Holds a team's image references; Gson maps the JSON key default, reserved in Java, onto
 * default_image, beside a thumbnail and a fallback flag.
 */
package com.torrilor.model.onboard;

import com.google.gson.annotations.SerializedName;

public class TeamImages {
    @SerializedName("default")
    private String default_image;
    private boolean fallback;
    private String  thumbnail;

    public String getDefaultImage() {
        return default_image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }
}
