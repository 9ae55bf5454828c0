/*
 * Top-level home matches response wrapping HomeMatchesData with an int status_code and two sign-up
 * counts.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeMatchesResponse implements Serializable {
    private HomeMatchesData data;
    private int status_code;
    /**
     * Renamed from goal_sign_ups. Boxed, so a missing value reads as null, unlike status_code,
     * which reads 0.
     */
    @SerializedName("goal_sign_ups")
    @Expose
    private Integer signUpGoals;
    /**
     * Comes from current_sign_ups and has no setter.
     */
    @SerializedName("current_sign_ups")
    @Expose
    private Integer currentSignUps;

    public Integer getCurrentSignUps() {
        return currentSignUps;
    }

    public HomeMatchesData getData() {
        return data;
    }

    public Integer getSignUpGoals() {
        return signUpGoals;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(HomeMatchesData data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
