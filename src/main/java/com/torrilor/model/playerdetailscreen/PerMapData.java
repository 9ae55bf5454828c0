/*
 * Groups one map's figures for a player: an overall block, one PBPTerroristData for each side, and
 * a KDR read from the upper-case key KDR. The emptyCell flag has no annotation, starts false and
 * is changed through setEmptyCell, so an instance built in code can be marked empty while its
 * parsed fields stay null.
 */
package com.torrilor.model.playerdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.MapGameData;

import java.io.Serializable;

public class PerMapData implements Serializable {

    @SerializedName("over_all")
    private PerMapOverallData overallData;
    @SerializedName("ct_side")
    private PBPTerroristData counterTerroristData;
    private MapGameData map;
    @SerializedName("t_side")
    private PBPTerroristData terroristData;
    @SerializedName("KDR")
    private float kdr;
    private boolean emptyCell = false;

    public boolean isEmptyCell() {
        return emptyCell;
    }

    public void setEmptyCell(boolean emptyCell) {
        this.emptyCell = emptyCell;
    }

    public PBPTerroristData getCounterTerroristData() {
        return counterTerroristData;
    }

    public float getKdr() {
        return kdr;
    }

    public MapGameData getMap() {
        return map;
    }

    public PerMapOverallData getOverallData() {
        return overallData;
    }

    public PBPTerroristData getTerroristData() {
        return terroristData;
    }

}
