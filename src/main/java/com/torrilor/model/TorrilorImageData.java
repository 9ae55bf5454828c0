/*
 * Holds one image string. The annotation maps the JSON key default, which is a Java keyword and so
 * cannot be a field name, onto defaultImage.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class TorrilorImageData {
    @SerializedName("default")
    private String defaultImage;

    public String getDefaultImage() {
        return this.defaultImage;
    }
}
