/*
 * Serializable top-level reply for matches grouped by events. It carries a status code and a
 * MatchesEventsData payload, and both can be read and replaced.
 */
package com.torrilor.model;

import java.io.Serializable;

public class MatchesSortByEventsResponse  implements Serializable {
    private MatchesEventsData data;
    private int status_code ;

    public MatchesEventsData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(MatchesEventsData data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
