/*
 * Wraps a NewMatchesData with an integer status_code; as it is Serializable, the NewMatchesData it
 * holds must be Serializable too, and it is.
 */
package com.torrilor.model;

import java.io.Serializable;

public class NewMatchesResponse implements Serializable {

    private int status_code;

    private NewMatchesData data;

    public NewMatchesResponse() {
    }

    public NewMatchesData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(NewMatchesData data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
