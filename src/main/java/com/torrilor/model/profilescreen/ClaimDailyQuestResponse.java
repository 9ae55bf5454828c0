/*
 * Gson target for a whole daily quest claim reply: a nested ClaimDailyQuestData, a status code
 * that stays 0 when status_code is missing, and a top-level user_tz_midnight that is read apart
 * from the same key inside data.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClaimDailyQuestResponse implements Serializable {
    private ClaimDailyQuestData data;
    @SerializedName("status_code")
    private int statusCode;
    /**
     * The same JSON key appears in ClaimDailyQuestData, so which copy is filled depends only on
     * where the payload puts it.
     */
    @SerializedName("user_tz_midnight")
    private String userTzMidnight;

    {
        statusCode = 0;
    }

    public ClaimDailyQuestData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserTzMidnight() {
        return userTzMidnight;
    }
}
