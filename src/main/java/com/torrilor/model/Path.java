/*
 * Pairs a name with image data, mapped from the "name" and "images" keys; @Expose matters only
 * when Gson is set to skip fields without it.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Path {

    @Expose
    @SerializedName("images")
    private ImagesData images;
    @Expose
    @SerializedName("name")
    private String name;

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
