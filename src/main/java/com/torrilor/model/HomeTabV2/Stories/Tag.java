/*
 * Holds one tag entry read from JSON by Gson, which fills the private fields by reflection from
 * the keys named in each SerializedName. There are no setters, so values change only through
 * deserialization, and every boxed field stays null when its key is missing from the response.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled from the JSON key "short_name"; the Java field name drops the underscore, and only
     * the annotation string decides which key is read.
     */
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("images")
    @Expose
    private TagImages images;
    @SerializedName("followers")
    @Expose
    private Integer followers;
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("game_id")
    @Expose
    private Integer gameId;

    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getFollowers() {
        return followers;
    }

    public Integer getGameId() {
        return gameId;
    }

    public Integer getId() {
        return id;
    }

    public TagImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getType() {
        return type;
    }

}
