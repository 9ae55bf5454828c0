/*
 * Three booleans keyed scoreboard, team_stats and player_stats, each false unless the JSON or a
 * setter sets it true.
 */
package com.torrilor.model;

public class IncompleteDataFlagsLOLStats {
    /**
     * The explicit false initializers match the primitive default, so removing them changes
     * nothing.
     */
    private boolean scoreboard=false;
    private boolean team_stats=false;
    private boolean player_stats=false;

    public boolean isPlayer_stats() {
        return player_stats;
    }

    public boolean isScoreboard() {
        return scoreboard;
    }

    public boolean isTeam_stats() {
        return team_stats;
    }

    public void setPlayer_stats(boolean player_stats) {
        this.player_stats = player_stats;
    }

    public void setScoreboard(boolean scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void setTeam_stats(boolean team_stats) {
        this.team_stats = team_stats;
    }
}
