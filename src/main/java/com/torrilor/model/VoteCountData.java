/*
 * Read-only like and dislike counts for one card, bound to card_id, like_count and dislike_count.
 * Each int is 0 when its key is missing. toString lists dislikeCount before likeCount and cardId
 * last.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class VoteCountData {
    @SerializedName("card_id")
    private int cardId;
    @SerializedName("dislike_count")
    private int dislikeCount;
    @SerializedName("like_count")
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
