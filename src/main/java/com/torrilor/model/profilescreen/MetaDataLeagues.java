/*
 * One league period entry: month and year as plain ints, which are 0 when missing, a display text
 * that defaults to empty and a current flag that defaults to false.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

public class MetaDataLeagues {
    private int month;
    private boolean current;
    @SerializedName("display_text")
    private String displayText;
    private int year;
    {current = false;}
    {displayText="";}

    public String getDisplayText() {
        return displayText;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isCurrent() {
        return current;
    }
}
