/*
 * Holds a list of TwitterData under data. toString delegates to the list's toString, which for
 * standard lists prints each entry's own toString.
 */
package com.torrilor.model;

import java.util.List;

public class TwitterAccountsListResponse {
    private List<TwitterData> data;

    public List<TwitterData> getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "TwitterAccountsListResponse{data=" + this.data + '}';
    }
}
