/*
 * Describes one media item of a product, with every field mapped from a snake_case JSON key. Only
 * description, file and type have accessors; videoUrl, imageUrl, firstMedia and mediaSource are
 * filled by Gson but have no getters here.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductMedia implements Serializable {

    @SerializedName("media_type")
    private String type;
    @SerializedName("image_file")
    private String file;
    @SerializedName("description")
    private String description;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Primitive, so it reads false when first_media is missing.
     */
    @SerializedName("first_media")
    private boolean firstMedia;
    @SerializedName("media_source")
    private String mediaSource;

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public String getType() {
        return type;
    }



    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
    }


    public void setType(String type) {
        this.type = type;
    }
}
