/*
 * Holds one label and value pair for a player's statistics. No field is annotated, and the setters
 * allow it to be filled in code. A row can instead carry KDR and ADR figures, which is signalled
 * by the adrAndKdr flag.
 */
package com.torrilor.model.playerdetailscreen;

public class PlayerDetailPlayerStats {

    private String statsField;
    private float statsValue;
    private float kdr = 0.0f;
    private float adr = 0.0f;
    private boolean adrAndKdr = false;

    /**
     * Sets only the label and the value; kdr, adr and adrAndKdr keep their initial 0.0, 0.0 and
     * false.
     */
    public PlayerDetailPlayerStats(String statsField, float statsValue) {
        this.statsField = statsField;
        this.statsValue = statsValue;
    }

    /**
     * Leaves statsField null and statsValue at 0.0 until the setters run.
     */
    public PlayerDetailPlayerStats() {
    }

    public float getAdr() {
        return adr;
    }

    public float getKdr() {
        return kdr;
    }

    public String getStatsField() {
        return statsField;
    }

    public float getStatsValue() {
        return statsValue;
    }

    public boolean isAdrAndKdr() {
        return adrAndKdr;
    }

    public void setAdr(float adr) {
        this.adr = adr;
    }

    public void setAdrAndKdr(boolean adrAndKdr) {
        this.adrAndKdr = adrAndKdr;
    }

    public void setKdr(float kdr) {
        this.kdr = kdr;
    }

    public void setStatsField(String statsField) {
        this.statsField = statsField;
    }

    public void setStatsValue(float statsValue) {
        this.statsValue = statsValue;
    }
}
