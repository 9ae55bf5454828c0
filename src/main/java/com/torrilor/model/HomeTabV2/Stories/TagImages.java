/*
 * Carries the nested "images" object of a tag: two strings and a flag, each null when its key is
 * absent.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagImages {

    /**
     * The JSON key "default" is a Java keyword, so the field takes a leading underscore instead.
     */
    @SerializedName("default")
    @Expose
    private String _default;
    @SerializedName("fallback")
    @Expose
    private Boolean fallback;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public Boolean getFallback() {
        return fallback;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String get_default() {
        return _default;
    }

}
