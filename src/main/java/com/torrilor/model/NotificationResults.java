package com.torrilor.model;

import com.google.gson.s.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Aggregated notification row. Only isRead has a setter, so the read state can be changed locally
 * while the other fields stay as loaded.
 */
public class NotificationResults implements Serializable {

    /**
     * actorsCount is a separate field from actors, so it may differ from actors.size().
     */
    private ArrayList<String> actors;

    @c_2("actors_count")
    private int actorsCount;

    @c_2("is_read")
    private boolean isRead;

    /**
     * isSeen has no accessor in this class.
     */
    @c_2("is_seen")
    private boolean isSeen;

    @c_2("aggregated_activity_id")
    private String aggregatedId;

    @c_2("created_at")
    private String createdAt;

    @c_2("last_activities")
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

    public void setRead(boolean read) {
        isRead = read;
    }
}
