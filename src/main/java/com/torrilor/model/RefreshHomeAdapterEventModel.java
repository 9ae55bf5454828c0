/*
 * Carries two flags, refresh and from-upvote, that are fixed at construction because there are no
 * setters; a different flag value needs a new instance.
 */
package com.torrilor.model;

public class RefreshHomeAdapterEventModel {

    private boolean isRefresh = false;
    private boolean isFromUpvote=false;

    public RefreshHomeAdapterEventModel(boolean isRefresh,boolean isFromUpvote) {
        this.isRefresh = isRefresh;
        this.isFromUpvote = isFromUpvote;
    }

    public boolean isFromUpvote() {
        return isFromUpvote;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
