/*
 * Holds an action string, an Actor and a string read from the JSON key object, which getObject
 * returns.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class MetaDetails {
    private String action;
    @SerializedName("object")
    private String string_object;
    private Actor actor;

    public String getAction() {
        return action;
    }

    public Actor getActor() {
        return actor;
    }

    public String getObject() {
        return string_object;
    }
}
