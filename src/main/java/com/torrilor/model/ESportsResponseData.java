/*
 * Response body holding a list of game entries plus the acronyms and count of games the user
 * follows, parsed by Gson on top of the inherited base response fields.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ESportsResponseData extends BaseResponse {

    private List<ESportsData> data;
    @SerializedName("following_games_acronyms")
    private ArrayList<String> followingGameNames;
    /**
     * The field name matches the JSON key directly; it reads 0 when absent.
     */
    private int following_games_count;

    public List<ESportsData> getData() {
        return data;
    }

    public ArrayList<String> getFollowingGameNames() {
        return followingGameNames;
    }

    public int getFollowingGamesCount() {
        return following_games_count;
    }

    @Override
    public String toString() {
        return "ESportsResponseData{" +
                "data=" + data +
                '}';
    }
}
