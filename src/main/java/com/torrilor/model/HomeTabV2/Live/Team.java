/*
 * Gson model of a team with an id, name, short name, favorite flag and the TeamImages type from
 * the onboard package. Roster uses tournamentstab.Team for its teams, so Roster.getTeams does not
 * return this class.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboard.TeamImages;

public class Team {

    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private TeamImages images;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("short_name")
    @Expose
    private String shortName;

    public Boolean getFavorite() {
        return favorite;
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

    public String getShortName() {
        return shortName;
    }

}
