/*
 * One page of stream results: the total count, next and previous page links, the StreamData
 * entries and a list of game acronyms. Everything is read-only from outside.
 */
package com.torrilor.model;

import java.util.ArrayList;
import java.util.List;

public class StreamListBody {
    private int count;
    /**
     * The field keeps its snake-case name, but the getter is getGameAcronyms.
     */
    private ArrayList<String> game_acronyms;
    private String next;
    private String previous;
    private List<StreamData> results;

    public int getCount() {
        return this.count;
    }

    public ArrayList<String> getGameAcronyms() {
        return this.game_acronyms;
    }

    public String getNext() {
        return this.next;
    }

    public String getPrevious() {
        return this.previous;
    }

    public List<StreamData> getResults() {
        return this.results;
    }

    @Override
    public String toString() {
        // game_acronyms is not printed. results prints through the list's toString, which for
        // standard lists calls each StreamData's toString.
        return "StreamListBody{count=" + this.count + ", next='" + this.next + '\'' + ", previous='" + this.previous + '\'' + ", results=" + this.results + '}';
    }
}
