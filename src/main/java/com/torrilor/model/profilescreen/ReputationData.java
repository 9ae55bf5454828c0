/*
 * Holds the user's total reputation, which is 0 when total_reputation is missing.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReputationData implements Serializable {
    @SerializedName("total_reputation")
    private int totalReputation;
    {totalReputation=0;}

    public int getTotalReputation() {
        return totalReputation;
    }
}
