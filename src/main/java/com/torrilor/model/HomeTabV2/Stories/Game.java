/*
 * Gson model of the game a story is linked to: id, slug, acronym, colour string, name and a
 * thumbnail image object.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Game {

    /**
     * Typed with GameImages from the Live package, so it shares that image shape rather than
     * defining its own.
     */
    @SerializedName("image_thumbnail")
    @Expose
    private com.torrilor.model.HomeTabV2.Live.GameImages imageThumbnail;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("acronym")
    @Expose
    private String acronym;
    /**
     * Colour arrives as a plain string; nothing here parses or validates it.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("name")
    @Expose
    private String name;

    public String getAcronym() {
        return acronym;
    }

    public String getColor() {
        return color;
    }

    public Integer getId() {
        return id;
    }

    public com.torrilor.model.HomeTabV2.Live.GameImages getImageThumbnail() {
        return imageThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

}
