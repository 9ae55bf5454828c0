/*
 * Holds one earlier meeting with its id, start string and the rosters that took part.
 * MatchStatusData lists these under past_encounters.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;
import java.util.ArrayList;

public class PastMeetingData implements Serializable {
    private long id;
    private String start;
    ArrayList<PerformanceRosterData> rosters;

    public long getId() {
        return id;
    }

    public ArrayList<PerformanceRosterData> getRosters() {
        return rosters;
    }

    public String getStart() {
        return start;
    }
}
