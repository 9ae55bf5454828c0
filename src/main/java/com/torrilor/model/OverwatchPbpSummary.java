/*
 * Carries a match summary that Gson fills from JSON and that can also pass between Android
 * components as a Parcelable. Parcelling writes duration, home and away in that order, and the
 * Parcel constructor reads them back in the same order. Scoreboard and teamStatus are not carried
 * this way, so they come back null on the receiving side.
 */
package com.torrilor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.dotapbpdata.ScoreBoardData;

import java.io.Serializable;
import java.util.ArrayList;

public class OverwatchPbpSummary implements Serializable, Parcelable {

    private String duration;
    private int home;
    private int away;
    private ScoreBoardData scoreboard;
    @SerializedName("team_stats")
    private ArrayList<PbpTeamStatusOverwatch> teamStatus;

    /**
     * Reads must stay in the order writeToParcel uses, a String and then two ints; reordering
     * either side shifts every value.
     */
    protected OverwatchPbpSummary(Parcel in) {
        duration = in.readString();
        home = in.readInt();
        away = in.readInt();
    }

    public static final Creator<OverwatchPbpSummary> CREATOR = new Creator<OverwatchPbpSummary>() {
        @Override
        public OverwatchPbpSummary createFromParcel(Parcel in) {
            return new OverwatchPbpSummary(in);
        }

        @Override
        public OverwatchPbpSummary[] newArray(int size) {
            return new OverwatchPbpSummary[size];
        }
    };

    public int getAway() {
        return away;
    }

    public String getDuration() {
        return duration;
    }

    public int getHome() {
        return home;
    }

    public ScoreBoardData getScoreboard() {
        return scoreboard;
    }

    public ArrayList<PbpTeamStatusOverwatch> getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(ArrayList<PbpTeamStatusOverwatch> teamStatus) {
        this.teamStatus = teamStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here also needs a matching read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(duration);
        parcel.writeInt(home);
        parcel.writeInt(away);
    }
}
