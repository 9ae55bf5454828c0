/*
 * Holds one page of feed cards with links to the next and previous pages and an after_id cursor;
 * Gson fills it, and setters let callers assemble a page by hand.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardListBody {

    private String next;
    private String previous;
    private ArrayList<Card> results;
    /**
     * An int that stays 0 when after_id is absent.
     */
    @SerializedName("after_id")
    private int afterId;

    public int getAfterId() {
        return afterId;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public ArrayList<Card> getResults() {
        return results;
    }

    public void setAfterId(int afterId) {
        this.afterId = afterId;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public void setResults(ArrayList<Card> results) {
        this.results = results;
    }
}
