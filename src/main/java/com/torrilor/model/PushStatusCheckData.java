/*
 * Reads whether push notifications are enabled from the push_notification_enabled key; a missing
 * key reads as false.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class PushStatusCheckData {

    @SerializedName("push_notification_enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "PushStatusCheckData{" +
                "enabled=" + enabled +
                '}';
    }
}
