/*
 * Top-level wrapper whose data field carries the MatchDetailBody, with a getter and a setter.
 */
package com.torrilor.model.matchdetailscreen;

public class MatchDetailResponse {

    private MatchDetailBody data;

    public MatchDetailBody getData() {
        return data;
    }

    public void setData(MatchDetailBody data) {
        this.data = data;
    }
}
