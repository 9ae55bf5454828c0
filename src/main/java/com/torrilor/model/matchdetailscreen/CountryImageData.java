/*
 * Holds a default image string and a thumbnail. The annotation is needed because default is a Java
 * keyword and cannot name a field.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryImageData  implements Serializable {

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
