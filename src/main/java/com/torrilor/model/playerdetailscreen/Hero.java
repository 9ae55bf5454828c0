/*
 * Describes one hero by name, attribute and images. TopHeros points to it, and images is read from
 * the key images because it carries no annotation.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class Hero implements Serializable {

    @SerializedName("attribute")
    private String attribute;
    private ImagesData images;
    @SerializedName("name")
    private String name;

    public String getAttribute() {
        return attribute;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
