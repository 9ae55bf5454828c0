/*
 * One date's entry in MatchesEventsData: a MatchDate and the MatchEvents list, where each event is
 * a tournament with its series.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class MatchesEventsResults {

    private MatchDate date;

    private ArrayList<MatchEvents> events;

    public MatchDate getDate() {
        return date;
    }

    public ArrayList<MatchEvents> getEvents() {
        return events;
    }

    public void setDate(MatchDate date) {
        this.date = date;
    }

    public void setEvents(ArrayList<MatchEvents> events) {
        this.events = events;
    }

}
