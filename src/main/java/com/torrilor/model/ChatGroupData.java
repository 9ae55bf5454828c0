/*
 * Holds one named group of chat rooms as Gson reads it, with an id, a name and the rooms from the
 * "chat_rooms" key.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of chat rooms of a series.
 */
public class ChatGroupData implements Serializable {
    private long id;
    private String name;
    @SerializedName("chat_rooms")
    private ArrayList<Chat> chatRooms;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show here; it is null if the key
     * was missing.
     */
    public ArrayList<Chat> getChatRooms() {
        return chatRooms;
    }
}
