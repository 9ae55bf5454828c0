/*
 * Describes one round: its number, the side ids from the ct_side and t_side keys, a winner and an
 * outcome string.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class CSGORoundItemData {

    /**
     * Boxed Integer, so an absent round_nr stays null, while the int side ids and winner fall back
     * to 0.
     */
    @SerializedName("round_nr")
    private Integer roundNumber;

    @SerializedName("ct_side")
    private int counterTerroristSideId;

    @SerializedName("t_side")
    private int terroristSideId;
    private int winner;
    private String outcome;

    public int getCounterTerroristSideId() {
        return counterTerroristSideId;
    }

    public String getOutcome() {
        return outcome;
    }

    public Integer getRoundNumber() {
        return roundNumber;
    }

    public int getTerroristSideId() {
        return terroristSideId;
    }

    public int getWinner() {
        return winner;
    }

    /**
     * Outcome is the only field with a setter, so it is the one value callers can rewrite after
     * decoding.
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }
}
