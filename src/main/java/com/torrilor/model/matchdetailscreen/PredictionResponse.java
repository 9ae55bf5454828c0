/*
 * Holds the top-level prediction reply: status code, the data block, and the current and goal
 * sign-up counts. The sign-up counts are Integer, so they are null rather than 0 when absent.
 * Their @Expose tag only has an effect when the Gson instance is built to skip fields without it.
 * The setters let a caller swap the data block or the status code after parsing.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PredictionResponse implements Serializable {

    @Expose
    @SerializedName("current_sign_ups")
    private Integer currentSignUps;

    @SerializedName("data")
    private PredictionResponseData data;

    @Expose
    @SerializedName("goal_sign_ups")
    private Integer signUpGoals;

    @SerializedName("status_code")
    private int statusCode;

    public Integer getCurrentSignUps() {
        return currentSignUps;
    }

    public PredictionResponseData getData() {
        return data;
    }

    public Integer getSignUpGoals() {
        return signUpGoals;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(PredictionResponseData data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
