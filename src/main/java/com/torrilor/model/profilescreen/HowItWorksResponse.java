/*
 * Envelope that pairs a HowItWorksData under data with a status_code that reads 0 when the key is
 * absent.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

public class HowItWorksResponse {
    private HowItWorksData data;
    @SerializedName("status_code")
    private int statusCode;
    {statusCode=0;}

    public HowItWorksData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
