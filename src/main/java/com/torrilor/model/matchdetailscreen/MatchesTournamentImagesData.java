/*
 * Holds a tournament's large, default and thumbnail image links plus a fallback flag. The default
 * link is mapped through SerializedName because default is a Java keyword. toString prints all
 * four values for logging.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class MatchesTournamentImagesData {
    private String large;

    @SerializedName("default")
    private String defaultImage;
    /**
     * False when the key is absent.
     */
    private boolean fallback;
    private String thumbnail;

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getLarge() {
        return large;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFallback() {
        return fallback;
    }

    @Override
    public String toString() {
        return "MatchesTournamentImagesData{" +
                "large='" + large + '\'' +
                ", defaultImage='" + defaultImage + '\'' +
                ", fallback=" + fallback +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
