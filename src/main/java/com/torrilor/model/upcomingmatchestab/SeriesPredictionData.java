/*
 * Carries one prediction flag for a roster, read from the JSON key user_predicted_winner, and it
 * can be overwritten through its setter.
 */
package com.torrilor.model.upcomingmatchestab;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeriesPredictionData implements Serializable {

    /**
     * Defaults to false, so an absent key reads as no predicted winner.
     */
    @SerializedName("user_predicted_winner")
    private boolean userPredictedWinner = false;

    public boolean isUserPredictedWinner() {
        return userPredictedWinner;
    }

    public void setUserPredictedWinner(boolean userPredictedWinner) {
        this.userPredictedWinner = userPredictedWinner;
    }

}
