/*
 * Holds a user's reputation totals as two ints, total reputation and comment upvotes received,
 * each mapped from its snake_case key and left at 0 when that key is absent.
 */
package com.torrilor.model.globalleaderboard;

import com.google.gson.annotations.SerializedName;

public class Reputation  {

    @SerializedName("total_reputation")
    private int totalReputation;

    /**
     * The accessors keep the lowercase c of this field name, as in getTotalcommentUpvotesReceived.
     */
    @SerializedName("total_comment_upvotes_received")
    private int totalcommentUpvotesReceived;

    public int getTotalReputation() {
        return totalReputation;
    }

    public int getTotalcommentUpvotesReceived() {
        return totalcommentUpvotesReceived;
    }

    public void setTotalReputation(int totalReputation) {
        this.totalReputation = totalReputation;
    }

    public void setTotalcommentUpvotesReceived(int totalcommentUpvotesReceived) {
        this.totalcommentUpvotesReceived = totalcommentUpvotesReceived;
    }
}
