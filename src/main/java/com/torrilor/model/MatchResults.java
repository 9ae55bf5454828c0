/*
 * Serializable grouping of a list of NewMatchSeries under one MatchDate. MatchDate also implements
 * Serializable, so the date can be written along with this object.
 */
package com.torrilor.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchResults implements Serializable {

    private MatchDate date;
    private ArrayList<NewMatchSeries> series ;

    public MatchDate getDate() {
        return date;
    }

    public ArrayList<NewMatchSeries> getSeries() {
        return series;
    }

    public void setDate(MatchDate date) {
        this.date = date;
    }

    public void setSeries(ArrayList<NewMatchSeries> series) {
        this.series = series;
    }
}
