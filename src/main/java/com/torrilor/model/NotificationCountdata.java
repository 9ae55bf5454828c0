/*
 * Holds the unseen notification count read from unseen_count; it reads 0 both when the key is 0
 * and when it is absent.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationCountdata implements Serializable {

    @SerializedName("unseen_count")
    private int unseenCount;

    public NotificationCountdata() {
    }

    public int getUnseenCount() {
        return unseenCount;
    }

    public void setUnseenCount(int unseenCount) {
        this.unseenCount = unseenCount;
    }
}
