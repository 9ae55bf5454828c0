/*
 * Summarizes a team's overview block: best map, the competitors with most wins and most losses,
 * the most picked hero, the current streak and the winrate.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamDetailOverview implements Serializable {
    /**
     * Public, unlike the other fields, so it can be read without getBestMap.
     */
    @SerializedName("best_map")
    public TeamOverviewBestMap bestMap;

    @SerializedName("most_losses_vs")
    private MostLossesData mostLosses;

    @SerializedName("most_picked_hero")
    private MostPickedHeros mostPickedHeros;

    @SerializedName("most_wins_vs")
    private MostWinData mostWins;
    private int streak;
    /**
     * A boxed Float, so it is null when the key is missing and unboxing it then throws.
     */
    private Float winrate;

    public TeamOverviewBestMap getBestMap() {
        return this.bestMap;
    }

    public MostLossesData getMostLosses() {
        return this.mostLosses;
    }

    public MostPickedHeros getMostPickedHeros() {
        return this.mostPickedHeros;
    }

    public MostWinData getMostWins() {
        return this.mostWins;
    }

    /**
     * Boxes the int, so it is never null; a missing key gives 0.
     */
    public Integer getStreak() {
        return Integer.valueOf(this.streak);
    }

    public Float getWinrate() {
        return this.winrate;
    }
}
