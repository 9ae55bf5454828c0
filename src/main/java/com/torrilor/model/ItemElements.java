/*
 * One item entry holding images, a boxed external_id that is null when missing, and a name; there
 * are no setters.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemElements {

    @SerializedName("images")
    @Expose
    private ImagesData images;

    @SerializedName("external_id")
    @Expose
    private Integer externalId;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getExternalId() {
        return externalId;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
