/*
 * Holds the data block of a prediction reply: whether the user may predict, the balances, points
 * bet, message, results, rewards, the pot list, the league setting, the user's chosen seeding key
 * and the vote tallies. Scalars and strings start with defaults, so missing keys give false, 0 or
 * an empty string, while the nested objects and totalPot stay null. Setters let a caller change
 * the prediction and league flags or attach rewards after parsing.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.PredictionRewards;

import java.io.Serializable;
import java.util.ArrayList;

public class PredictionResponseData implements Serializable {
    @SerializedName("allowed_predicting")
    private boolean allowedPredicting = false;
    private PredictionBalance balance;

    @SerializedName("balance_points")
    private int balancePoints = 0;

    @SerializedName("bet_points")
    private int betPoints = 0;

    private String message = "";
    private PredictionResults results;
    private PredictionRewards rewards;

    /**
     * Holds a list of pot amounts rather than one number, while PredictionsObject reads a single
     * int from the same key name.
     */
    @SerializedName("total_pot")
    private ArrayList<Integer> totalPot;

    @SerializedName("user_enabled_pleague")
    private boolean userEnabledPLeague = false;

    @SerializedName("user_predicted_seeding_key")
    private String userPredictedSeedingKey = "";

    private PredictionVotes votes;

    public PredictionBalance getBalance() {
        return balance;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getBalancePoints() {
        return balancePoints;
    }

    public int getBetPoints() {
        return betPoints;
    }

    public String getMessage() {
        return message;
    }

    public PredictionResults getResults() {
        return results;
    }

    public PredictionRewards getRewards() {
        return this.rewards;
    }

    public ArrayList<Integer> getTotalPot() {
        return totalPot;
    }

    public String getUserPredictedSeedingKey() {
        return userPredictedSeedingKey;
    }

    public PredictionVotes getVotes() {
        return votes;
    }

    public boolean isAllowedPredicting() {
        return allowedPredicting;
    }

    public boolean isUserEnabledPLeague() {
        return userEnabledPLeague;
    }

    public void setAllowedPredicting(boolean allowedPredicting) {
        this.allowedPredicting = allowedPredicting;
    }

    public void setRewards(PredictionRewards rewards) {
        this.rewards = rewards;
    }

    public void setUserEnabledPLeague(boolean userEnabledPLeague) {
        this.userEnabledPLeague = userEnabledPLeague;
    }

}
