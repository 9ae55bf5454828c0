/*
 * Wraps an availability reply: its data payload and the status code from the status_code key.
 */
package com.torrilor.model.signupscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.AvailabilityData;

public class AvailabilityResponse {

    private AvailabilityData data;

    /**
     * Stays 0 when the reply has no status_code key, because the field initializer is kept.
     */
    @SerializedName("status_code")
    private int statusCode  = 0;

    public AvailabilityData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
