/*
 * Gson model of a preformatted start-date label, holding day, month and week-day strings plus
 * is_today and is_tomorrow flags. The getters getToday and getTomorrow drop the "is" prefix, and
 * any value may be null when its key is absent.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartDateLabel {

    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("is_today")
    @Expose
    private Boolean isToday;
    @SerializedName("is_tomorrow")
    @Expose
    private Boolean isTomorrow;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("week_day")
    @Expose
    private String weekDay;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public Boolean getToday() {
        return isToday;
    }

    public Boolean getTomorrow() {
        return isTomorrow;
    }

    public String getWeekDay() {
        return weekDay;
    }

}
