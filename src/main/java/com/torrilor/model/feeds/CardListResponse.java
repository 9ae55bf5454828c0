/*
 * Adds a page of feed cards under the JSON key data to the fields it inherits from BaseResponse.
 */
package com.torrilor.model.feeds;

import com.torrilor.model.BaseResponse;

public class CardListResponse extends BaseResponse {

    private CardListBody data;

    public void setData(CardListBody data) {
        this.data = data;
    }

    public CardListBody getData() {
        return data;
    }
}
