/*
 * Package-private Gson model of an image set: a fallback flag, a thumbnail URL and a default URL.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class FavoriteImages {

    @SerializedName("fallback")
    @Expose
    private Boolean fallback;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("default")
    @Expose
    private String _default;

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
