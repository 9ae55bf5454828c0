package com.torrilor.model.notificationV2;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

import java.util.List;

/**
 * objectType and results default to null. unreadCount reads as 0 when absent.
 */
public class Data {
    @a
    @c_2("object_type")
    private List<String> objectType = null;
    @a
    @c_2("next")
    private String next;
    @a
    @c_2("unread_count")
    private int unreadCount;
    /**
     * Typed as Object, so callers must cast or inspect it before use.
     */
    @a
    @c_2("previous")
    private Object previous;

    @a
    @c_2("results")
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
