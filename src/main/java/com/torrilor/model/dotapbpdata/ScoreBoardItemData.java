/*
 * One player's row on a scoreboard: side, player data, plain assist and death counts, and stats
 * held as BarLengthData. Those stats are kills, first kills, damage taken, head shots, adr, kdr
 * and accuracy. Only getters exist, so every value comes from deserialization.
 */
package com.torrilor.model.dotapbpdata;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.PlayerData;

public class ScoreBoardItemData {
    private String side;

    @SerializedName("player_data")
    private PlayerData playerData;

    /**
     * assists and deaths are primitive ints that default to 0 when absent; the getters box them,
     * so they never return null.
     */
    private int assists;

    private int deaths;

    private BarLengthData kills;

    /**
     * Multi-word JSON keys need these annotations to map onto camelCase fields.
     */
    @SerializedName("first_kills")
    private BarLengthData firstKills;

    @SerializedName("damage_taken")
    private BarLengthData damageTaken;

    @SerializedName("head_shot")
    private BarLengthData headShot;

    private BarLengthData adr;

    private BarLengthData kdr;

    private BarLengthData accuracy;

    public String getSide() {
        return side;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public Integer getAssists() {
        return assists;
    }

    public Integer getDeaths() {
        return deaths;
    }

    public BarLengthData getKills() {
        return kills;
    }

    public BarLengthData getFirstKills() {
        return firstKills;
    }

    public BarLengthData getDamageTaken() {
        return damageTaken;
    }

    public BarLengthData getAdr() {
        return adr;
    }

    public BarLengthData getKdr() {
        return kdr;
    }

    public BarLengthData getHeadShot() {
        return headShot;
    }

    public BarLengthData getAccuracy() {
        return accuracy;
    }
}
