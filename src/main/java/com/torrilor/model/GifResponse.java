/*
 * Holds a list of Gif objects and an int error value that reads 0 when the key is missing.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class GifResponse {
    private ArrayList<Gif> data;
    private int error;

    public ArrayList<Gif> getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public void setData(ArrayList<Gif> data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }
}
