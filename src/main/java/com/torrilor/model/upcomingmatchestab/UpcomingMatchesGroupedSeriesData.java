/*
 * Groups series under a date string, with header, first-row and no-upcoming-match markers that can
 * be set after parsing. The series list has no setter, so it only comes from deserialization.
 * Unlike the series and roster classes, this class is not Serializable.
 */
package com.torrilor.model.upcomingmatchestab;

import java.util.ArrayList;

public class UpcomingMatchesGroupedSeriesData {
    private String date;
    private boolean header;
    private ArrayList<UpcomingMatchesSeriesData> series;
    /**
     * Plain int defaulting to 0 until setFirstRow writes it.
     */
    private int firstRow;
    private boolean noUpcomingMatch;

    public String getDate() {
        return date;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public ArrayList<UpcomingMatchesSeriesData> getSeries() {
        return series;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isNoUpcomingMatch() {
        return noUpcomingMatch;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setNoUpcomingMatch(boolean noUpcomingMatch) {
        this.noUpcomingMatch = noUpcomingMatch;
    }
}
