package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the signed-in user's upvote on a comment is active.
 */
public class Upvote {
    /**
     * A missing "active" key reads as false, meaning no upvote.
     */
    @SerializedName("active")
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
