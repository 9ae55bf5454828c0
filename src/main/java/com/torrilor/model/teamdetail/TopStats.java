/*
 * Holds six best-performance records, each a TopStatusData, for creep denies, creep kills, damage
 * given, gpm, kills and xpm. Gson maps creep_denies, creep_kills and dmg_given through
 * @SerializedName and reads gpm, kills and xpm under their field names. A category missing from
 * the JSON stays null.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopStats implements Serializable {
    @SerializedName("creep_denies")
    private TopStatusData creepDenies;
    @SerializedName("creep_kills")
    private TopStatusData creepKills;
    @SerializedName("dmg_given")
    private TopStatusData dmgGiven;
    private TopStatusData gpm;
    private TopStatusData kills;
    private TopStatusData xpm;

    public TopStatusData getCreepDenies() {
        return creepDenies;
    }

    public TopStatusData getCreepKills() {
        return creepKills;
    }

    public TopStatusData getDmgGiven() {
        return dmgGiven;
    }

    public TopStatusData getGpm() {
        return gpm;
    }

    public TopStatusData getKills() {
        return kills;
    }

    public TopStatusData getXpm() {
        return xpm;
    }
}
