/*
 * Envelope for a list of PredictionPointsData rows with a status code, the user's timezone
 * midnight and a daily quest flag that is false unless the reply sets it.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PredictionPointsResponse  implements Serializable {
    private ArrayList<PredictionPointsData> data;
    @SerializedName("status_code")
    private int statusCode;
    /**
     * Maps the same user_tz_midnight key used by the claim replies; it defaults to empty, but an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("user_tz_midnight")
    private String userMidnightTime;
    @SerializedName("daily_quest_available")
    private boolean dailyQuestAvailable ;
    {userMidnightTime="";}
    {dailyQuestAvailable=false;}

    public ArrayList<PredictionPointsData> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserMidnightTime() {
        return userMidnightTime;
    }

    public boolean isDailyQuestAvailable() {
        return dailyQuestAvailable;
    }
}
