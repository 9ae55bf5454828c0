/*
 * Holds one row of a two-sided stats comparison: a label, a type string and one BarLengthData per
 * side. All four values are filled through setters and read back through the getters.
 */
package com.torrilor.model.matchdetailscreen;

import com.torrilor.model.dotapbpdata.BarLengthData;

import java.io.Serializable;

public class TeamsStatsData implements Serializable {

    /**
     * Both strings start as "", so getItemName and getType return an empty string, not null, until
     * a setter stores something else.
     */
    private String itemName = "", type = "";
    private BarLengthData leftBarlengthData, rightBarLengthData;

    public String getItemName() {
        return itemName;
    }

    public BarLengthData getLeftBarlengthData() {
        return leftBarlengthData;
    }

    public BarLengthData getRightBarLengthData() {
        return rightBarLengthData;
    }

    public String getType() {
        return type;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLeftBarlengthData(BarLengthData leftBarlengthData) {
        this.leftBarlengthData = leftBarlengthData;
    }

    public void setRightBarLengthData(BarLengthData rightBarLengthData) {
        this.rightBarLengthData = rightBarLengthData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
