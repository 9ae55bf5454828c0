/*
 * One page of feed posts: the results list, a next link and two display flags, showReview and
 * hide_results. Every field has a setter, so the page can be edited after loading. Serializable,
 * so Java serialization also writes the PostDetailsData entries.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.feeds.PostDetailsData;

import java.io.Serializable;
import java.util.ArrayList;

public class TopStoriesData implements Serializable {
    private String next;
    private ArrayList<PostDetailsData> results;
    /**
     * The blank line below does not break the annotation. Gson reads show_review_app_card into
     * showReview, which starts false if the key is missing.
     */
    @SerializedName("show_review_app_card")

    private boolean showReview = false;

    /**
     * Not annotated, so the key is hide_results itself. It stays false when absent.
     */
    private boolean hide_results = false;

    public String getNext() {
        return this.next;
    }

    public ArrayList<PostDetailsData> getResults() {
        return this.results;
    }

    public boolean isHide_results() {
        return this.hide_results;
    }

    public boolean isShowReview() {
        return this.showReview;
    }

    public void setHide_results(boolean hide_results) {
        this.hide_results = hide_results;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setResults(ArrayList<PostDetailsData> results) {
        this.results = results;
    }

    public void setShowReview(boolean showReview) {
        this.showReview = showReview;
    }
}
