package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Like/dislike counts for a set of feed cards.
 */
public class CardVoteResponseBody extends BaseResponse {
    /**
     * Null when the reply has no data field; check getErrorMessage() then.
     */
    @SerializedName("data")
    private List<VoteCountData> data;

    public List<VoteCountData> getData() {
        return data;
    }
}
