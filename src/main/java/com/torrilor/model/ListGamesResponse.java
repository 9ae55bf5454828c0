/*
 * Wraps ListGamesData under data; status_code is parsed but has no getter.
 */
package com.torrilor.model;

public class ListGamesResponse {

    private ListGamesData data;
    private int status_code;

    public ListGamesData getData() {
        return data;
    }

    public void setData(ListGamesData data) {
        this.data = data;
    }
}
