package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A chat socket message that carries a list of messages: the room snapshot on joining
 * (msg_type 8) or a page of older messages (msg_type 11).
 */
public class ChatOnReceivedData {
    /**
     * Either 8 or 11; 8 is the room snapshot, 11 an older page.
     */
    @SerializedName("msg_type")
    private int msgType;
    @SerializedName("room_id")
    private int roomId;
    /**
     * Named user_count here but total_user_count in ChatMessages.
     */
    @SerializedName("user_count")
    private int userCount;
    /**
     * Null when the key is missing; each entry parses as a ChatMessages.
     */
    private ArrayList<ChatMessages> messages;

    public int getMsgType() {
        return msgType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserCount() {
        return userCount;
    }

    public ArrayList<ChatMessages> getMessages() {
        return messages;
    }
}
