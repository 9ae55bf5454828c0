/*
 * Bundles the play-by-play part of a player's statistics: hero statistics, an overall block,
 * per-map entries and a general stats block. PlayerStatus holds it under play_by_play. getPerMap
 * returns the list field itself, so changes made through it alter this object.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayByPlayData implements Serializable {

    @SerializedName("hero_stats")
    private PlayByPlayHeroStatsData heroStats;
    @SerializedName("over_all")
    private PBPOverallData overAll;
    @SerializedName("per_map")
    private ArrayList<PerMapData> perMap;
    @SerializedName("stats")
    private PlayByPlayStatsData stats;

    public PlayByPlayHeroStatsData getHeroStats() {
        return heroStats;
    }

    public PBPOverallData getOverAll() {
        return overAll;
    }

    public ArrayList<PerMapData> getPerMap() {
        return perMap;
    }

    public PlayByPlayStatsData getStats() {
        return stats;
    }
}
