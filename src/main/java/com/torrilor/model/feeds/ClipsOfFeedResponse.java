/*
 * Wraps the list of feed clips found under the JSON key data.
 */
package com.torrilor.model.feeds;

import java.util.ArrayList;

public class ClipsOfFeedResponse {
    private ArrayList<ClipsOfFeeds> data;

    public ArrayList<ClipsOfFeeds> getData() {
        return data;
    }
}
