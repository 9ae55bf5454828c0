/*
 * Serializable bundle of a command, message and color, plus a reference to an object (objectId and
 * objectType), a page number and a room's id, name identifier and verbose name. Gson maps the
 * snake-case keys through SerializedName. Every field has a getter and a setter, so an instance
 * can be built by hand as well as deserialized.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Triple implements Serializable {
    private String color;
    private String command;
    private String message;
    @SerializedName("object_id")
    private Long objectId;
    @SerializedName("object_type")
    private String objectType;
    /**
     * An int that reads 0 when never set.
     */
    private int page;
    @SerializedName("room_id")
    private int roomId;
    @SerializedName("room_name_identifier")
    private String roomNameIdentifier;
    @SerializedName("room_verbose_name")
    private String roomVerboseName;

    public String getColor() {
        return this.color;
    }

    public String getCommand() {
        return this.command;
    }

    public String getMessage() {
        return this.message;
    }

    public Long getObjectId() {
        return this.objectId;
    }

    public String getObjectType() {
        return this.objectType;
    }

    public int getPage() {
        return this.page;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getRoomNameIdentifier() {
        return this.roomNameIdentifier;
    }

    public String getRoomVerboseName() {
        return this.roomVerboseName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes a primitive long and autoboxes it, so calling this setter cannot put null back into
     * the field.
     */
    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomNameIdentifier(String roomNameIdentifier) {
        this.roomNameIdentifier = roomNameIdentifier;
    }

    public void setRoomVerboseName(String roomVerboseName) {
        this.roomVerboseName = roomVerboseName;
    }
}
