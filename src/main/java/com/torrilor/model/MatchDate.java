/*
 * Serializable date descriptor with day, month, week-day and value strings, plus two flags marking
 * the date as today or tomorrow. Gson maps is_today and is_tomorrow onto those flags, and
 * MatchResults and MatchesEventsResults each carry one of these.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchDate  implements Serializable {

    private String day;

    private String month;

    private String value;

    private String week_day;

    /**
     * The false initializer equals the boolean default, so a reply without is_today leaves the
     * date unmarked.
     */
    @SerializedName("is_today")
    private boolean isToday = false;


    @SerializedName("is_tomorrow")
    private boolean isTomorrow = false;


    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getValue() {
        return value;
    }

    public String getWeek_day() {
        return week_day;
    }


    public boolean isToday() {
        return isToday;
    }

    public boolean isTomorrow() {
        return isTomorrow;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * The setter names drop the "is" prefix, to pair with the isToday() and isTomorrow() getters.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    public void setTomorrow(boolean tomorrow) {
        isTomorrow = tomorrow;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }
}
