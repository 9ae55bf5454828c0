/*
 * Holds a list of suggested teams in data, together with next and previous strings; all three come
 * from JSON keys of the same names and can be replaced through the setters. A missing next or
 * previous key leaves that field null.
 */
package com.torrilor.model;

import com.torrilor.model.SuggestedInfo.SuggestedTeam;

import java.util.ArrayList;

public class SearchFavoritesResponse {

    private String next;
    private String previous;
    private ArrayList<SuggestedTeam>data;

    public ArrayList<SuggestedTeam> getData() {
        return data;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }


    public void setData(ArrayList<SuggestedTeam> data) {
        this.data = data;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }
}
