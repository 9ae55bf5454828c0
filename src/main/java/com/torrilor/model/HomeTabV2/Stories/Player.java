/*
 * Gson model of a player entry with id, type, name, follower count, game id, favourite flag and
 * images from the onboard package's PlayerImages.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboard.PlayerImages;

public class Player {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("images")
    @Expose
    private PlayerImages images;
    /**
     * Boxed Boolean; null when the key is absent, so unboxing to boolean needs a check first.
     */
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("followers")
    @Expose
    private Integer followers;
    /**
     * Numeric game id kept as a bare Integer rather than a nested Game object.
     */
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

    public PlayerImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

}
