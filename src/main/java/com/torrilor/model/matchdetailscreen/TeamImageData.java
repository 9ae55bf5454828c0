/*
 * Holds the default and thumbnail image links for a team plus a fallback flag. The default link is
 * renamed through SerializedName because default is a Java keyword, and fallback reads false when
 * absent.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamImageData implements Serializable {
    @SerializedName("default")
    private String defaultImage;
    private boolean fallback;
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
}
