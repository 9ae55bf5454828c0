/*
 * Splits subscribed players into two lists: entries under only_favorites and entries under
 * has_notifications in the JSON reply.
 */
package com.torrilor.model.subscriptionscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.favoritescreen.FavPlayer;

import java.util.ArrayList;

public class SubscribedPlayerData {

    @SerializedName("only_favorites")
    private ArrayList<FavPlayer> noNotificationList;

    @SerializedName("has_notifications")
    private ArrayList<FavPlayer> notificationList;

    /**
     * Both getters return the stored list itself, not a copy, and null if its key was missing.
     */
    public ArrayList<FavPlayer> getNoNotificationList() {
        return noNotificationList;
    }

    public ArrayList<FavPlayer> getNotificationList() {
        return notificationList;
    }
}
