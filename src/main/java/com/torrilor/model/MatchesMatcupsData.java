/*
 * One matchup, made of an id and its list of MatchesMatchupsCompetitorsData. MatchesData holds a
 * list of these, and toString prints each competitor through its own toString.
 */
package com.torrilor.model;

import java.util.List;

public class MatchesMatcupsData {
    private List<MatchesMatchupsCompetitorsData> competitors;
    private long id;


    public List<MatchesMatchupsCompetitorsData> getCompetitors() {
        return competitors;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "MatchesMatcupsData{" +
                "competitors=" + competitors +
                ", id=" + id +
                '}';
    }
}
