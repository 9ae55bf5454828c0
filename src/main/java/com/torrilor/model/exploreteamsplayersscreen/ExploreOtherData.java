/*
 * Holds one page of explore results parsed by Gson: a total count, a next-page link and the rows,
 * each read through a getter.
 */
package com.torrilor.model.exploreteamsplayersscreen;

import java.util.ArrayList;

public class ExploreOtherData {

    private int count;
    private String next;
    private ArrayList<ExplorePopularData> results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public ArrayList<ExplorePopularData> getResults() {
        return results;
    }
}
