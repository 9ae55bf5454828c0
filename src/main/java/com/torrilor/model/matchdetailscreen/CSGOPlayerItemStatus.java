/*
 * Groups one roster's statistics, each held as a BarLengthData entry: accuracy, damage taken,
 * first kills, head shots, kdr and kills. The roster id ties the entry to its roster. Snake_case
 * keys reach their fields through the annotations; the other fields map by their own names.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.dotapbpdata.BarLengthData;

public class CSGOPlayerItemStatus {

    private BarLengthData accuracy;

    @SerializedName("damage_taken")
    private BarLengthData damageTaken;

    @SerializedName("first_kills")
    private BarLengthData firstKills;

    @SerializedName("head_shot")
    private BarLengthData headShot;
    private BarLengthData kdr;
    private BarLengthData kills;

    /**
     * Primitive int, so a missing roster_id reads as 0.
     */
    @SerializedName("roster_id")
    private int rosterId;

    public BarLengthData getAccuracy() {
        return accuracy;
    }

    public BarLengthData getDamageTaken() {
        return damageTaken;
    }

    public BarLengthData getFirstKills() {
        return firstKills;
    }

    public BarLengthData getHeadShot() {
        return headShot;
    }

    public BarLengthData getKdr() {
        return kdr;
    }

    public BarLengthData getKills() {
        return kills;
    }

    public int getRosterId() {
        return rosterId;
    }
}
