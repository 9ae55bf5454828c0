/*
 * Top-level response wrapping LiveStreamMatchesData with an int status_code that reads 0 when
 * absent; both fields have getters and setters.
 */
package com.torrilor.model;

public class LiveStreamsMatchesResponse {
    private LiveStreamMatchesData data;
    private int status_code;

    public LiveStreamMatchesData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(LiveStreamMatchesData data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
