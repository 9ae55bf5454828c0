/*
 * Holds one top-hero entry: the same averaged figures as AttributeItemData, plus a KDA value and
 * the Hero it describes. wins and matches are ints and the rest are floats. Entries are parsed
 * from the top_heroes list in PlayByPlayHeroStatsData.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopHeros implements Serializable {

    @SerializedName("avg_creep_denies")
    private float avgCreepDenies;
    @SerializedName("avg_creep_kills")
    private float avgCreepKills;
    @SerializedName("avg_gpm")
    private float avgGpm;
    @SerializedName("avg_xpm")
    private float avgXpm;
    @SerializedName("wins")
    private int wins;
    @SerializedName("avg_kills")
    private float avgKills;
    @SerializedName("avg_deaths")
    private float avgDeaths;
    @SerializedName("pick_rate")
    private float pickRate;
    @SerializedName("avg_assists")
    private float avgAssists;
    @SerializedName("matches")
    private int matches;
    /**
     * Read from win_rate into a field spelled winrate, unlike winRate in AttributeItemData,
     * although both classes name their getter getWinrate.
     */
    @SerializedName("win_rate")
    private float winrate;
    /**
     * Has no annotation, so Gson reads it only from the upper-case key KDA; a key spelled kda
     * would be ignored and leave 0.0.
     */
    private float KDA;
    @SerializedName("hero")
    private Hero hero;

    public float getAvgAssists() {
        return avgAssists;
    }

    public float getAvgCreepDenies() {
        return avgCreepDenies;
    }

    public float getAvgCreepKills() {
        return avgCreepKills;
    }

    public Hero getHero() {
        return hero;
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

    public float getKDA() {
        return KDA;
    }

    public int getMatches() {
        return matches;
    }

    public float getPickRate() {
        return pickRate;
    }

    public float getWinrate() {
        return winrate;
    }

    public int getWins() {
        return wins;
    }

}
