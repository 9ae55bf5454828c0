package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the signed-in user's downvote on a comment is active.
 */
public class Downvote {
    /**
     * A missing "active" key reads as false, meaning no downvote.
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
