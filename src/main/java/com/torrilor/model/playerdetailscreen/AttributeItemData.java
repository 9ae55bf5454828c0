/*
 * Holds one block of averaged statistics read by Gson from snake_case keys, with wins and matches
 * as whole counts and every other figure as a float. HeroAttributeData keeps three of these, one
 * for each attribute. The getters only return the parsed values and compute nothing.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttributeItemData implements Serializable {

    @SerializedName("avg_creep_denies")
    private float avgCreepDenies;
    @SerializedName("avg_gpm")
    private float avgGpm;
    @SerializedName("avg_xpm")
    private float avgXpm;
    /**
     * Keys missing from the JSON leave the primitive defaults: 0 for counts and 0.0 for averages.
     */
    @SerializedName("wins")
    private int wins;
    @SerializedName("avg_kills")
    private float avgKills;
    @SerializedName("avg_deaths")
    private float avgDeaths;
    @SerializedName("pick_rate")
    private float pickRate;
    @SerializedName("avg_creep_kills")
    private float avgCreepKills;
    @SerializedName("avg_assists")
    private float avgAssists;
    @SerializedName("matches")
    private int matches;
    /**
     * getWinrate returns this field, but the getter's lowercase r differs from the field name, so
     * search for both when renaming.
     */
    @SerializedName("win_rate")
    private float winRate;

    public float getAvgAssists() {
        return avgAssists;
    }

    public float getAvgCreepDenies() {
        return avgCreepDenies;
    }

    public float getAvgCreepKills() {
        return avgCreepKills;
    }

    public float getAvgDeaths() {
        return avgDeaths;
    }

    public float getAvgGpm() {
        return avgGpm;
    }

    public float getAvgKills() {
        return avgKills;
    }

    public float getAvgXpm() {
        return avgXpm;
    }

    public int getMatches() {
        return matches;
    }

    public float getPickRate() {
        return pickRate;
    }

    public float getWinrate() {
        return winRate;
    }

    public int getWins() {
        return wins;
    }
}
