package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.feeds.Card;

/**
 * Detail response of one news card.
 */
public class SingleCardResponse extends BaseResponse {
    /**
     * Null when the response has no "data" key, so check it before use.
     */
    @SerializedName("data")
    private Card data;

    public Card getData() {
        return data;
    }
}
