/*
 * Holds one series cell of a bracket: its id, title, start and end strings, rosters, best-of
 * count, completion, live and qualified flags, and a BracketPositionData placement read from
 * bracket_pos.
 */
package com.torrilor.model.bracketsscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;

import java.io.Serializable;
import java.util.ArrayList;

public class UBSeriesColumnData implements Serializable {
    private long id;
    private boolean complete;
    private int height;
    private boolean qualified;
    /**
     * With no annotation, Gson reads this from the bestOf key; it is 0 when that key is absent.
     */
    private int bestOf;
    private ArrayList<UpcomingRosterData> rosters;
    private String title;
    @SerializedName("bracket_pos")
    private BracketPositionData bracketPos;

    @SerializedName("is_live")
    private boolean isLive;
    private String start;
    private String end;

    /**
     * Boxes the primitive field, so this never returns null even though the return type allows it;
     * a missing bestOf comes back as 0.
     */
    public Integer getBestOf() {
        return bestOf;
    }

    public BracketPositionData getBracketPos() {
        return bracketPos;
    }

    public String getEnd() {
        return end;
    }

    public int getHeight() {
        return height;
    }

    public String getStart() {
        return start;
    }

    public long getId() {
        return id;
    }

    public ArrayList<UpcomingRosterData> getRosters() {
        return rosters;
    }

    public String getTitle() {
        return title;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isQualified() {
        return qualified;
    }

    /**
     * height and isLive are the only fields with setters, so they are the only values callers can
     * change after parsing.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setLive(boolean live) {
        isLive = live;
    }
}
