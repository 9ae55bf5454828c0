package com.torrilor.model;

import com.google.gson.s.c_2;

/**
 * Read-only counts. A missing count reads 0, the same as a true zero.
 */
public class VoteCountData {
    @c_2("card_id")
    private int cardId;
    @c_2("dislike_count")
    private int dislikeCount;
    @c_2("like_count")
    private int likeCount;

    public int getCardId() {
        return this.cardId;
    }

    public int getDislikeCount() {
        return this.dislikeCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    @Override
    public String toString() {
        return "VoteCountData{dislikeCount=" + this.dislikeCount + ", likeCount=" + this.likeCount + ", cardId=" + this.cardId + '}';
    }
}
