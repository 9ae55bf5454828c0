/*
 * One page of comment results: next and previous strings, a total count, the Replies list and a
 * moderator flag.
 */
package com.torrilor.model.comments;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentsData implements Serializable {
    private String next;
    private String previous;
    private int count;
    private ArrayList<Replies> results;
    /**
     * Defaults to false and is read from the is_moderator key, which matches the field name.
     */
    private boolean is_moderator = false;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public ArrayList<Replies> getResults() {
        return results;
    }

    public boolean isIs_moderator() {
        return is_moderator;
    }

    public void setIs_moderator(boolean is_moderator) {
        this.is_moderator = is_moderator;
    }

    /**
     * next, results and is_moderator have setters; previous and count can only be read.
     */
    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(ArrayList<Replies> results) {
        this.results = results;
    }
}
