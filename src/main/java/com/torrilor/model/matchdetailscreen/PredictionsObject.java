/*
 * Holds a user's figures for one prediction: balance, points, stake, total stake, pot, possible
 * winnings and win status. Each scalar starts at 0 or an empty string, so a missing key keeps that
 * value, while balance stays null when absent.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class PredictionsObject {
    private PredictionBalance balance;

    @SerializedName("possible_winnings")
    private int possibleWinnings = 0;

    @SerializedName("points_staked")
    private int pointsStaked = 0;

    @SerializedName("total_points_staked")
    private int totalPointsStaked = 0;

    @SerializedName("win_status")
    private String winStatus = "";

    @SerializedName("points")
    private int points = 0;

    @SerializedName("total_pot")
    private int totalPot = 0;

    public PredictionBalance getBalance() {
        return balance;
    }

    public int getPoints() {
        return points;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getPointsStaked() {
        return pointsStaked;
    }

    public int getPossibleWinnings() {
        return possibleWinnings;
    }

    public int getTotalPointsStaked() {
        return totalPointsStaked;
    }

    public int getTotalPot() {
        return totalPot;
    }

    public String getWinStatus() {
        return winStatus;
    }
}
