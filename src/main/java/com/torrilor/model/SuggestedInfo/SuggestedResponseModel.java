/*
 * Wraps a suggestions response whose "data" array becomes a list of SuggestedTeam; data stays null
 * until it is set or parsed.
 */
package com.torrilor.model.SuggestedInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class SuggestedResponseModel implements Serializable{
    private int statusCode;
    private String error;
    private ArrayList<SuggestedTeam> data;

    public ArrayList<SuggestedTeam> getData() {
        return data;
    }

    public void setData(ArrayList<SuggestedTeam> data) {
        this.data = data;
    }
}
