/*
 * Holds a player's aggregate averages read by Gson from snake_case keys, with the same keys as
 * AttributeItemData except pick_rate and win_rate. matches and wins are int counts, and every
 * other field is a float average.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayByPlayStatsData implements Serializable {

    @SerializedName("matches")
    private int matches;
    @SerializedName("avg_kills")
    private float avgKills;
    @SerializedName("avg_deaths")
    private float avgDeaths;
    @SerializedName("avg_creep_kills")
    private float avgCreepKills;
    @SerializedName("avg_creep_denies")
    private float avgCreepDenies;
    @SerializedName("avg_assists")
    private float avgAssists;
    @SerializedName("avg_gpm")
    private float avgGpm;
    @SerializedName("avg_xpm")
    private float avgXpm;
    /**
     * No rate is stored here. For example, 12 wins and 20 matches give a share of 0.6 only if
     * divided as floats, since int division of 12 by 20 gives 0.
     */
    @SerializedName("wins")
    private int wins;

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

    public int getWins() {
        return wins;
    }
}
