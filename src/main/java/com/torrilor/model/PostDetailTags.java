/*
 * Groups a post's team and player tags, both held as PostDetailTeams, together with an isTeam flag
 * that starts false and changes only through setTeam. The flag is stored apart from the two lists,
 * so nothing here ties it to which list is filled.
 */
package com.torrilor.model;

public class PostDetailTags {

    private PostDetailTeams teams;
    private PostDetailTeams players;
    private boolean isTeam = false;

    public PostDetailTeams getPlayers() {
        return players;
    }

    public PostDetailTeams getTeams() {
        return teams;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public void setPlayers(PostDetailTeams players) {
        this.players = players;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }

    public void setTeams(PostDetailTeams teams) {
        this.teams = teams;
    }
}
