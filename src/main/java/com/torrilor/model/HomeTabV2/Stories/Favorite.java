/*
 * Gson model pairing a name with its image set, read from the "name" and "images" keys; both are
 * null when missing.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorite {

    @SerializedName("images")
    @Expose
    private FavoriteImages images;
    @SerializedName("name")
    @Expose
    private String name;

    public FavoriteImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

}
