/*
 * Scoreboard split into home and away lists of per-player rows; either list is null if its key is
 * missing from the JSON.
 */
package com.torrilor.model.dotapbpdata;

import java.util.ArrayList;

public class ScoreBoardData {
    private ArrayList<ScoreBoardItemData> home;

    private ArrayList<ScoreBoardItemData> away;

    public ArrayList<ScoreBoardItemData> getHome() {
        return home;
    }

    public ArrayList<ScoreBoardItemData> getAway() {
        return away;
    }
}
