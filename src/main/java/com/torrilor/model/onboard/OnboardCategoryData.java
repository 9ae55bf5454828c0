/*
 * Describes one row of a mixed onboarding list: a game plus slots for a single tournament, player
 * or team, with boolean flags marking the row as header, tournament, player, team, footer or
 * common footer. Every field has a setter and nothing ties the flags together, so code that fills
 * a row must keep the kind flag and the matching item slot in step.
 */
package com.torrilor.model.onboard;

public class OnboardCategoryData {

    private OnBoardGame game;
    /**
     * Despite their plural names, each of these three fields holds a single item, not a list.
     */
    private OnBoardTournament tournaments;
    private OnBoardPlayer players;
    private OnBoardTeam teams;
    private boolean isHeader;
    private boolean isTournament;
    private boolean isPlayer;
    private boolean isTeam;
    private boolean isFooter;
    private boolean isCommonFooter;
    /**
     * Plain int with no range check; it stays 0 until setFooterPosition is called.
     */
    private int footerPosition;
    /**
     * Starts as an empty string rather than null, so getCommonFooterString returns null only after
     * a null is set explicitly.
     */
    private String CommonFooterString = "";
    private String gameName;

    public String getCommonFooterString() {
        return CommonFooterString;
    }

    public int getFooterPosition() {
        return footerPosition;
    }

    public OnBoardGame getGame() {
        return game;
    }

    public String getGameName() {
        return gameName;
    }

    public OnBoardPlayer getPlayers() {
        return players;
    }

    public OnBoardTeam getTeams() {
        return teams;
    }

    public OnBoardTournament getTournaments() {
        return tournaments;
    }

    public boolean isCommonFooter() {
        return isCommonFooter;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isTeam() {
        return isTeam;
    }

    public boolean isTournament() {
        return isTournament;
    }

    public void setCommonFooter(boolean commonFooter) {
        isCommonFooter = commonFooter;
    }

    public void setCommonFooterString(String commonFooterString) {
        CommonFooterString = commonFooterString;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setFooterPosition(int footerPosition) {
        this.footerPosition = footerPosition;
    }

    public void setGame(OnBoardGame game) {
        this.game = game;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public void setPlayers(OnBoardPlayer players) {
        this.players = players;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }

    public void setTeams(OnBoardTeam teams) {
        this.teams = teams;
    }

    public void setTournament(boolean tournament) {
        isTournament = tournament;
    }

    public void setTournaments(OnBoardTournament tournaments) {
        this.tournaments = tournaments;
    }


}
