package com.torrilor.model.notificationV2;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

/**
 * The ids are boxed Integer and may be null. Unboxing them straight into an int would throw a
 * NullPointerException.
 */
public class LastActivity {

    @a
    @c_2("object_id")
    private Integer objectId;

    @a
    @c_2("created_at")
    private String createdAt;

    @a
    @c_2("icon")
    private String icon;

    @a
    @c_2("object_type")
    private String objectType;

    @a
    @c_2("text")
    private String text;

    @a
    @c_2("activity_id")
    private String activityId;

    @a
    @c_2("route_object_type")
    private String routeObjectType;

    @a
    @c_2("route_object_id")
    private Integer routeObjectId;

    @a
    @c_2("route_object_slug")
    private String routeObjectSlug;

    @a
    @c_2("route_object_game_slug")
    private String routeObjectGameSlug;

    @a
    @c_2("thumbnail")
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
