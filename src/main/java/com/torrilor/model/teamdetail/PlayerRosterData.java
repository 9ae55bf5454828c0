/*
 * Links a RosterData to its from and to strings, kept as raw text with no date parsing here.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class PlayerRosterData implements Serializable {
    private String from;
    private RosterData roster;
    private String to;

    public String getFrom() {
        return this.from;
    }

    public RosterData getRoster() {
        return this.roster;
    }

    public String getTo() {
        return this.to;
    }
}
