package com.torrilor.model;

import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;
import java.util.List;

/**
 * One placement row of a battle-royale match result, built from a roster: the team (or "A & B"
 * duo) name, its score and the id of the team or roster. players stays null unless filled.
 */
public class BRMatchResultsData implements Serializable {

    /**
     * Holds a team id or a roster id, depending on what the row was built from.
     */
    private long id;

    /**
     * For a duo this is both names joined, e.g. "Ann" and "Bo" give "Ann & Bo".
     */
    private String playerTeamName;

    /**
     * Integer so a missing score stays null rather than 0; unboxing null throws.
     */
    private Integer score;

    /**
     * There is no setter, so this is null unless it is filled another way.
     */
    private List<PlayerData> players;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlayerTeamName() {
        return playerTeamName;
    }

    public void setPlayerTeamName(String playerTeamName) {
        this.playerTeamName = playerTeamName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<PlayerData> getPlayers() {
        return players;
    }
}
