/*
 * Gson model of a tournament: its id, title, short name, collapsed and favorite flags, and the
 * Game it belongs to. Series uses tournamentstab.Tournament for its tournament field, so
 * Series.getTournament does not return this class.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tournament {

    @SerializedName("collapsed")
    @Expose
    private Boolean collapsed;
    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("game")
    @Expose
    private Game game;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getCollapsed() {
        return collapsed;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Game getGame() {
        return game;
    }

    public Integer getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTitle() {
        return title;
    }

}
