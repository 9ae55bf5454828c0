/*
 * Image set for a tournament: banner, default, square and thumbnail strings plus a fallback flag,
 * all read-only.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TournamentImageData implements Serializable {

    private String banner;
    /**
     * Mapped from the JSON key "default", which cannot be used as a Java field name.
     */
    @SerializedName("default")
    private String defaultImage;
    /**
     * A primitive boolean, so it reads false when not populated.
     */
    private boolean fallback;
    private String square;
    private String thumbnail;

    public String getBanner() {
        return banner;
    }

    public String getDefaultImage() {
        return defaultImage;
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
