package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chat room of a series: what the chat screen sends when it joins the room (object id and
 * type, room names, colour) and how many users are in it.
 */
public class Chat implements Serializable {
    private String color;
    /**
     * The object id and type together name what the room belongs to.
     */
    @SerializedName("object_id")
    private long objectId;
    @SerializedName("object_type")
    private String objectType;
    @SerializedName("room_name_identifier")
    private String roomName;
    @SerializedName("room_verbose_name")
    private String roomVerboseName;
    /**
     * Reads 0 when the count is missing.
     */
    @SerializedName("total_user_count")
    private int totalUserCount;

    public String getColor() {
        return color;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomVerboseName() {
        return roomVerboseName;
    }

    /**
     * The getter keeps the JSON spelling; callers use this name.
     */
    public int getTotal_user_count() {
        return totalUserCount;
    }
}
