package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class is read-only from Java, since it has getters but no setters. It is Serializable,
 * since NotificationResults holds a list of it.
 */
public class NotificationLastActivityData implements Serializable {

    /**
     * Both ids are ints, so values outside the int range cannot be stored here.
     */
    @SerializedName("target_id")
    private int targetID;

    @SerializedName("object_id")
    private int objectID;

    @SerializedName("extra_context")
    private NotificationContext extraContext;

    public NotificationLastActivityData() {
    }

    public NotificationContext getExtraContext() {
        return extraContext;
    }

    public int getObjectID() {
        return objectID;
    }

    public int getTargetID() {
        return targetID;
    }
}
