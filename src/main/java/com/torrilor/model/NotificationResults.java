/*
 * Describes one aggregated notification: the actor names and their count, read and seen flags, an
 * aggregated id, a creation time string and the list of last activities, each bound to its JSON
 * key by @SerializedName where the names differ.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationResults implements Serializable {

    private ArrayList<String> actors;

    /**
     * Read from its own key apart from the actors list, so it need not equal actors.size().
     */
    @SerializedName("actors_count")
    private int actorsCount;

    @SerializedName("is_read")
    private boolean isRead;

    @SerializedName("is_seen")
    private boolean isSeen;

    @SerializedName("aggregated_activity_id")
    private String aggregatedId;

    /**
     * Kept as the raw created_at string; nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("last_activities")
    private ArrayList<NotificationLastActivityData> lastActivities;

    public NotificationResults() {
    }

    public ArrayList<String> getActors() {
        return actors;
    }

    public int getActorsCount() {
        return actorsCount;
    }

    public String getAggregatedId() {
        return aggregatedId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<NotificationLastActivityData> getLastActivities() {
        return lastActivities;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * The only setter in the class, so the read flag is the only field callers can change through
     * methods after creation.
     */
    public void setRead(boolean read) {
        isRead = read;
    }
}
