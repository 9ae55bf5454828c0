/*
 * Gson target for the data object of a daily quest claim reply: it holds the user's timezone
 * midnight string and a message that reads as an empty string when the JSON has no message key.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

public class ClaimDailyQuestData {
    @SerializedName("user_tz_midnight")
    private String userTzMidnight;
    private String message;

    {
        message = "";
    }

    public String getMessage() {
        return message;
    }

    public void setUserTzMidnight(String userTzMidnight) {
        this.userTzMidnight = userTzMidnight;
    }

    public String getUserTzMidnight() {
        return userTzMidnight;
    }
}
