/*
 * Wraps the list of ReactionIconData from a reaction-icon call, along with a status code read from
 * the key status_code. data is null if its key is absent.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReactionIconResponse {

    @SerializedName("status_code")
    private int statusCode;
    private ArrayList<ReactionIconData> data;

    public ArrayList<ReactionIconData> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
