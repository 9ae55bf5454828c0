/*
 * Wraps a list of search hits held in data; getData returns null until setData or parsing fills
 * it.
 */
package com.torrilor.model.searchscreen;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResponse implements Serializable {

    private ArrayList<SearchResultData> data;

    public ArrayList<SearchResultData> getData() {
        return data;
    }

    public void setData(ArrayList<SearchResultData> data) {
        this.data = data;
    }
}
