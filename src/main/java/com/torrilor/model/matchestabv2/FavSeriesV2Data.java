/*
 * One entry in a favourites series list: id, title, start string, best-of count, stream, game,
 * rosters, and complete, live and streamed flags. Only header has a setter, so it is the one flag
 * callers can change after loading.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.GameDetail;
import com.torrilor.model.matchdetailscreen.MatchesStreamData;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;

import java.util.ArrayList;

public class FavSeriesV2Data {

    private boolean header, streamed, complete;
    private long id;
    private String start, title;
    /**
     * A primitive int, so bestOf reads 0 when not populated.
     */
    private int bestOf;
    private MatchesStreamData stream;
    private GameDetail game;
    private ArrayList<UpcomingRosterData> rosters;
    /**
     * Mapped from "is_live" because the field itself is named live.
     */
    @SerializedName("is_live")
    private boolean live;

    public int getBestOf() {
        return bestOf;
    }

    public GameDetail getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public ArrayList<UpcomingRosterData> getRosters() {
        return rosters;
    }

    public String getStart() {
        return start;
    }

    public MatchesStreamData getStream() {
        return stream;
    }

    public String getTitle() {
        return title;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isStreamed() {
        return streamed;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
