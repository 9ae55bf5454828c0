/*
 * Holds one roster in a past meeting, pairing its id and score with a player object and a team
 * object. Both nested types come from the upcoming-matches model package, and each is null when
 * the payload leaves it out.
 */
package com.torrilor.model.matchdetailscreen;

import com.torrilor.model.upcomingmatchestab.RosterPlayerData;
import com.torrilor.model.upcomingmatchestab.UpcomingTeamData;

import java.io.Serializable;

public class PerformanceRosterData implements Serializable {
    private long id;
    private RosterPlayerData player;
    private int score;
    private UpcomingTeamData team;

    public long getId() {
        return id;
    }

    public RosterPlayerData getPlayer() {
        return player;
    }

    public int getScore() {
        return score;
    }

    public UpcomingTeamData getTeam() {
        return team;
    }
}
