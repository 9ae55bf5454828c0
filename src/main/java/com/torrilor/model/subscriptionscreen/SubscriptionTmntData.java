/*
 * Splits subscribed tournaments into the only_favorites list and the has_notifications list of the
 * JSON reply, each holding OBTournamentData entries.
 */
package com.torrilor.model.subscriptionscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboardingTournamentScreen.OBTournamentData;

import java.util.ArrayList;

public class SubscriptionTmntData {

    @SerializedName("only_favorites")
    private ArrayList<OBTournamentData> noNotificationList;

    @SerializedName("has_notifications")
    private ArrayList<OBTournamentData> notificationList;

    /**
     * Both getters return the stored list itself, so a caller's edits change this object; a
     * missing key leaves null.
     */
    public ArrayList<OBTournamentData> getNoNotificationList() {
        return noNotificationList;
    }

    public ArrayList<OBTournamentData> getNotificationList() {
        return notificationList;
    }
}
