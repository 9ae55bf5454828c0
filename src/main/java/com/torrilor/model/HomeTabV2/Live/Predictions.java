/*
 * Gson model of a roster's prediction state, holding the nullable user_predicted_winner flag; null
 * means the key was absent.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Predictions {

    @SerializedName("user_predicted_winner")
    @Expose
    private Boolean userPredictedWinner;

    public Boolean getUserPredictedWinner() {
        return userPredictedWinner;
    }

}
