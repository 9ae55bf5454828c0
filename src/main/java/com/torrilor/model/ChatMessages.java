package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One message received over the chat socket. msg_type tells what it is: 0 a new message,
 * 5 and 6 a user count change, 10 the room closed, 11 a page of older messages.
 */
public class ChatMessages implements Serializable {
    /**
     * A missing msg_type reads as 0, which is the same value as a new message.
     */
    @SerializedName("msg_type")
    private int msgType;
    @SerializedName("room_id")
    private int roomId;
    /**
     * The ids read 0 when absent, so 0 cannot tell a missing user from one with id 0.
     */
    @SerializedName("user_id")
    private int userId;
    private String username;
    private String message;
    private String color;
    @SerializedName("img_profile")
    private String imgProfile;
    private long timestamp;
    /**
     * Carries the room count for the user count messages (5 and 6).
     */
    @SerializedName("total_user_count")
    private int totalUserCount;

    public int getMsgType() {
        return msgType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public String getColor() {
        return color;
    }

    public String getImgProfile() {
        return imgProfile;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }
}
