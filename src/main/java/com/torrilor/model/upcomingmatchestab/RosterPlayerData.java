/*
 * Holds one player of a roster as read from JSON, with country and image objects, name parts, an
 * id, a role list and two flags. Gson binds most fields by their own names, and play_by_play is
 * mapped by annotation. Only the role list has a setter, so it can be replaced after parsing. All
 * other fields keep whatever the populating code wrote.
 */
package com.torrilor.model.upcomingmatchestab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamCountryData;
import com.torrilor.model.matchdetailscreen.TeamImageData;

import java.io.Serializable;
import java.util.ArrayList;

public class RosterPlayerData implements Serializable {

    /*Player Data in UpcomingRosterData*/
    private TeamCountryData country;
    private String first_name;
    private long id;
    private TeamImageData images;
    private String last_name;
    private String nick_name;
    private ArrayList<Roles> roles;
    /**
     * The JSON key play_by_play is bound to this camel-case field, and a missing key leaves it
     * false.
     */
    @SerializedName("play_by_play")
    private boolean playByPlay;
    /**
     * Starts false and has no setter in this class, so only the populating code, such as
     * deserialization, can make isFavorite return true.
     */
    private boolean favorite = false;


    public TeamCountryData getCountry() {
        return country;
    }

    public String getFirst_name() {
        return first_name;
    }

    public long getId() {
        return id;
    }

    public TeamImageData getImages() {
        return images;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public ArrayList<Roles> getRoles() {
        return roles;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPlayByPlay() {
        return playByPlay;
    }

    /**
     * Replaces the list reference itself, so later changes to the passed list are seen through
     * getRoles.
     */
    public void setRoles(ArrayList<Roles> roles) {
        this.roles = roles;
    }
}
