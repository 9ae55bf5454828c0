/*
 * Splits subscribed teams into the only_favorites list and the has_notifications list of the JSON
 * reply, each holding OnBoardingTeamData entries.
 */
package com.torrilor.model.subscriptionscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;

import java.util.ArrayList;

public class SubscriptionTeamData {

    @SerializedName("only_favorites")
    private ArrayList<OnBoardingTeamData> noNotificationList;

    @SerializedName("has_notifications")
    private ArrayList<OnBoardingTeamData> notificationList;

    /**
     * Both getters return the stored list itself, so a caller's edits change this object; a
     * missing key leaves null.
     */
    public ArrayList<OnBoardingTeamData> getNoNotificationList() {
        return noNotificationList;
    }

    public ArrayList<OnBoardingTeamData> getNotificationList() {
        return notificationList;
    }
}
