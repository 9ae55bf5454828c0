/*
 * Holds one match within a series: current roster scores, scores and forfeits keyed by int, plus
 * winner, order, id, live flag, current winner and map. Gson fills it from JSON, and Parcelable
 * lets it travel between Android components. A Parcel carries only winner, order, id, live and
 * currentWinner. The maps and the map data are not written, so they stay null on an object rebuilt
 * from a Parcel.
 */
package com.torrilor.model.matchdetailscreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class SeriesMatchData implements Serializable, Parcelable {
    @SerializedName("current_roster_scores")
    private HashMap<Integer, Integer> currentRosterScores;

    private HashMap<Integer, Boolean> forfeit;
    private int winner;
    private int order;
    private int id;
    private HashMap<Integer, Integer> scores;

    @SerializedName("is_live")
    private boolean live;

    @SerializedName("current_roster_winner")
    private int currentWinner;

    private MapData map;

    /**
     * Reads in the exact order writeToParcel writes: winner, order, id, live as a byte, then
     * currentWinner. A change to either side must be mirrored on the other, or every later value
     * is read from the wrong slot.
     */
    protected SeriesMatchData(Parcel in) {
        winner = in.readInt();
        order = in.readInt();
        id = in.readInt();
        live = in.readByte() != 0;
        currentWinner = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray gives it typed
     * arrays of the requested size.
     */
    public static final Creator<SeriesMatchData> CREATOR = new Creator<SeriesMatchData>() {
        @Override
        public SeriesMatchData createFromParcel(Parcel in) {
            return new SeriesMatchData(in);
        }

        @Override
        public SeriesMatchData[] newArray(int size) {
            return new SeriesMatchData[size];
        }
    };

    public HashMap<Integer, Integer> getCurrentRosterScores() {
        return currentRosterScores;
    }

    public int getCurrentWinner() {
        return currentWinner;
    }

    public HashMap<Integer, Boolean> getForfeit() {
        return forfeit;
    }

    public int getId() {
        return id;
    }

    public MapData getMap() {
        return map;
    }

    public int getOrder() {
        return order;
    }

    public HashMap<Integer, Integer> getScores() {
        return scores;
    }

    public int getWinner() {
        return winner;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(winner);
        dest.writeInt(order);
        dest.writeInt(id);
        // live goes out as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeInt(currentWinner);
    }
}
