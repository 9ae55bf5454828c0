/*
 * Holds one team entry deserialized by Gson. It mirrors Tag's keys except that it has no
 * "short_name", and its "images" object is parsed into TeamImages from the onboard package rather
 * than TagImages. With no setters, fields are set only from JSON, and boxed values read null when
 * absent.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboard.TeamImages;

public class Team {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("images")
    @Expose
    private TeamImages images;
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

    public TeamImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
