/*
 * Describes one activity inside a notification: ids, creation time, icon, type, text, four
 * route_object fields and a thumbnail. Gson binds every field, and each is read-only through its
 * getter.
 */
package com.torrilor.model.notificationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastActivity {

    /**
     * Integer rather than int, so a missing or null object_id stays null instead of 0; unboxing it
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName("object_id")
    private Integer objectId;

    /**
     * Kept as an unparsed string.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("object_type")
    private String objectType;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * activity_id is a string, unlike the Integer object and route ids.
     */
    @Expose
    @SerializedName("activity_id")
    private String activityId;

    @Expose
    @SerializedName("route_object_type")
    private String routeObjectType;

    /**
     * Also an Integer, so the same null rule applies before unboxing.
     */
    @Expose
    @SerializedName("route_object_id")
    private Integer routeObjectId;

    @Expose
    @SerializedName("route_object_slug")
    private String routeObjectSlug;

    @Expose
    @SerializedName("route_object_game_slug")
    private String routeObjectGameSlug;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    public String getActivityId() {
        return activityId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getRouteObjectGameSlug() {
        return routeObjectGameSlug;
    }

    public Integer getRouteObjectId() {
        return routeObjectId;
    }

    public String getRouteObjectSlug() {
        return routeObjectSlug;
    }

    public String getRouteObjectType() {
        return routeObjectType;
    }

    public String getText() {
        return text;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
