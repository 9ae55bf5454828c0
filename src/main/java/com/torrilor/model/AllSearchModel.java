package com.torrilor.model;

/**
 * Response of the "search everything" request: teams, players, tournaments and news in one
 * SearchData. Status is a plain int, so a missing value reads as 0.
 */
public class AllSearchModel {

    /**
     * Null when the reply has no data; check it before reading the lists.
     */
    private SearchData data;
    private int status;

    public SearchData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SearchData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
