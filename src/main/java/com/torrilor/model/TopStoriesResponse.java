/*
 * Wraps one TopStoriesData page together with an int status_code. Both fields are settable, and
 * status_code reads 0 if it is never supplied.
 */
package com.torrilor.model;

import java.io.Serializable;

public class TopStoriesResponse implements Serializable {
    private TopStoriesData data;
    private int status_code;

    public TopStoriesData getData() {
        return this.data;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public void setData(TopStoriesData data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
