/*
 * Describes one match as shown in a list: title, start and end strings, id, best-of count, live
 * state, a single stream plus a list of streams, and the matchups whose competitors carry names
 * and scores. Only header and startNotification have setters, so after the rest is filled from
 * data a caller can mark an instance as a header row or toggle the start-notification flag.
 * MatchesMatcupsData supplies each matchup, and MatchesStreamData supplies each stream.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.MatchesStreamData;

import java.util.List;

public class MatchesData {


    /**
     * Gson maps the JSON key start_notification onto this flag.
     */
    @SerializedName("start_notification")
    private boolean startNotification;
    private boolean header;
    private String end;
    private String title;
    private String start;
    private long id;
    private List<MatchesMatcupsData> matchups;
    /**
     * Kept apart from streams below. One holds a single stream and the other holds a list, and
     * each has its own getter.
     */
    private MatchesStreamData stream;
    private int bestOf;
    private List<MatchesStreamData> streams;
    /**
     * Read through isLive(). It has no setter, so its value comes only from the parsed data.
     */
    private boolean is_live;


    public int getBestOf() {
        return bestOf;
    }

    public String getEnd() {
        return end;
    }

    public long getId() {
        return id;
    }

    public List<MatchesMatcupsData> getMatchups() {
        return matchups;
    }

    public String getStart() {
        return start;
    }

    public MatchesStreamData getStream() {
        return stream;
    }

    public List<MatchesStreamData> getStreams() {
        return streams;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isLive() {
        return is_live;
    }

    public boolean isStartNotification() {
        return startNotification;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setStartNotification(boolean startNotification) {
        this.startNotification = startNotification;
    }


    @Override
    public String toString() {
        // Prints bestOf, end, title, start, id, stream, matchups and the two flags, but not
        // streams or is_live.
        return "MatchesData{" +
                "bestOf=" + bestOf +
                ", end='" + end + '\'' +
                ", title='" + title + '\'' +
                ", start='" + start + '\'' +
                ", id=" + id +
                ", stream=" + stream +
                ", matchups=" + matchups +
                ", start_notification=" + startNotification +
                ", header=" + header +
                '}';
    }

}
