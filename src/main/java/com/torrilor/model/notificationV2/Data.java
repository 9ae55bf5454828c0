/*
 * Holds one page of notifications: the results, an unread count, a list of object types, and next
 * and previous page references. Gson binds all of them, and they are read through getters.
 */
package com.torrilor.model.notificationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("object_type")
    private List<String> objectType = null;
    @Expose
    @SerializedName("next")
    private String next;
    /**
     * A primitive int, so a missing unread_count reads 0.
     */
    @Expose
    @SerializedName("unread_count")
    private int unreadCount;
    /**
     * Typed as Object, so Gson fills it with whatever JSON arrives: a string, a number, a map, a
     * list or null.
     */
    @Expose
    @SerializedName("previous")
    private Object previous;

    @Expose
    @SerializedName("results")
    private List<Result> results = null;

    public String getNext() {
        return next;
    }

    public List<String> getObjectType() {
        return objectType;
    }

    public Object getPrevious() {
        return previous;
    }

    public List<Result> getResults() {
        return results;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
