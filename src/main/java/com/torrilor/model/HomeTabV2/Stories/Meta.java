/*
 * Gson model of a story meta record in this package: an action string, an Actor and an object
 * string, as held by Result.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("actor")
    @Expose
    private Actor actor;
    /**
     * A plain String, not a nested object, despite the key name.
     */
    @SerializedName("object")
    @Expose
    private String object;

    public String getAction() {
        return action;
    }

    public Actor getActor() {
        return actor;
    }

    public String getObject() {
        return object;
    }

}
