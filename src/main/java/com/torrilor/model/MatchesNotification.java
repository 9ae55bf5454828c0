package com.torrilor.model;

import java.io.Serializable;

/**
 * Whether start notifications are on for a series; the matches list flips it when the user
 * taps the bell.
 */
public class MatchesNotification implements Serializable {
    /**
     * False when the key is missing from the reply.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
