/*
 * Holds a team's aggregate statistics as read from JSON: several win rates (dire, radiant, ct, t,
 * pistol and overall), KDR, a match count, picked and banned hero lists, per-map entries and
 * single record games such as biggest win, longest game and highest kpm. Gson maps each snake_case
 * key to a field through @SerializedName, and fields without it take their own name as the key.
 * There are no setters, so an instance is filled by deserialization and then only read. Keys
 * missing from the JSON leave doubles and ints at 0 and objects and lists at null.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamDetailStatistics implements Serializable {
    private double KDR;
    @SerializedName("dire_win_rate")
    private double direWinRate;
    @SerializedName("ct_winrate")
    private double ctWinrate;
    @SerializedName("pistol_winrate")
    private double pistolWinrate;
    @SerializedName("radiant_win_rate")
    private double radiantWinRate;
    @SerializedName("t_winrate")
    private double tWinrate;
    private int matches;
    private double winrate;

    @SerializedName("banned_heroes")
    private ArrayList<PickedHero> bannedHeroes;
    /**
     * Read from the key "bestOf" in camelCase, unlike the snake_case keys used by the annotated
     * fields around it.
     */
    private BestOfData bestOf;
    @SerializedName("biggest_loss")
    private BiggestWinLoss biggestLoss;
    @SerializedName("biggest_win")
    private BiggestWinLoss biggestWin;
    private ArrayList<TeamStatisticsMap> maps;
    @SerializedName("longest_game")
    private Won longestGame;
    @SerializedName("shortest_game")
    private Won shortestGame;
    @SerializedName("highest_kpm")
    private HighestKpm highestKpm;
    @SerializedName("most_rounds")
    private BiggestWinLoss mostRounds;
    @SerializedName("picked_heroes")
    private ArrayList<PickedHero> pickedHeroes;

    /**
     * Returns the same list reference as getBannedHeroes, so callers of either method share one
     * object.
     */
    public ArrayList<PickedHero> getBanneHeroes() {
        return bannedHeroes;
    }

    public ArrayList<PickedHero> getBannedHeroes() {
        return bannedHeroes;
    }

    public BestOfData getBestOf() {
        return bestOf;
    }

    public BiggestWinLoss getBiggestLoss() {
        return biggestLoss;
    }

    public BiggestWinLoss getBiggestWin() {
        return biggestWin;
    }

    public double getCtWinrate() {
        return ctWinrate;
    }

    public double getDireWinRate() {
        return direWinRate;
    }

    public HighestKpm getHighestKpm() {
        return highestKpm;
    }

    public double getKDR() {
        return KDR;
    }

    public Won getLongestGame() {
        return longestGame;
    }

    public ArrayList<TeamStatisticsMap> getMaps() {
        return maps;
    }

    /**
     * Autoboxes the int field, so the result is never null and reads 0 when "matches" was absent.
     */
    public Integer getMatches() {
        return matches;
    }

    public BiggestWinLoss getMostRounds() {
        return mostRounds;
    }

    public ArrayList<PickedHero> getPickedHeroes() {
        return pickedHeroes;
    }

    public double getPistolWinrate() {
        return pistolWinrate;
    }

    public double getRadiantWinRate() {
        return radiantWinRate;
    }

    public Won getShortestGame() {
        return shortestGame;
    }

    public double getWinrate() {
        return winrate;
    }

    public double gettWinrate() {
        return tWinrate;
    }
}
