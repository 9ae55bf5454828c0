/*
 * Holds a default image string and a thumbnail. The default key reaches defaultImage only through
 * the annotation, since a field cannot be named default.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryImages  implements Serializable {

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
