/*
 * Splits rounds into two CSGORoundItemData lists, first and second, plus a RoundsSummary. All
 * three are exposed through getters only and are null until filled.
 */
package com.torrilor.model.matchdetailscreen;

import java.util.ArrayList;

public class CSGORoundData {

    private ArrayList<CSGORoundItemData> first;
    private ArrayList<CSGORoundItemData> second;
    private RoundsSummary summary;

    public ArrayList<CSGORoundItemData> getFirst() {
        return first;
    }

    public ArrayList<CSGORoundItemData> getSecond() {
        return second;
    }

    public RoundsSummary getSummary() {
        return summary;
    }
}
