/*
 * Carries a GameListBody under data on top of the base response; toString prints just that body.
 */
package com.torrilor.model;

public class GameListResponse extends BaseResponse {
    private GameListBody data;

    public GameListBody getData() {
        return data;
    }

    public void setData(GameListBody data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameListResponse{" +
                "data=" + data +
                '}';
    }
}
