/*
 * Response wrapper carrying a SuggestedData body and an integer status. The status field maps from
 * the key status, not status_code as in the other responses here.
 */
package com.torrilor.model;

import com.torrilor.model.SuggestedInfo.SuggestedData;

public class FavoritesTeamsResponse {

    private SuggestedData data;
    private int status;

    public SuggestedData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SuggestedData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
