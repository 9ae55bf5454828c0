/*
 * Mutable record that combines boolean flags, a header text, a field/value string pair and
 * optional payload objects: domination, nemesis, most wins, most losses, a map, a picked hero and
 * a per-map win rate. Callers build it either with the no-arg constructor plus setters or with the
 * two-string constructor for a plain field/value pair, then read the flags to decide which getter
 * to use. The class does not tie any flag to a payload and does not stop several flags from being
 * true at once, so whoever creates an instance must set the flags and the matching payloads
 * together.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.playerdetailscreen.PerMapWinrate;
import com.torrilor.model.playerdetailscreen.SinglePlayerDominationData;
import com.torrilor.model.playerdetailscreen.SinglePlayerNemesis;

import java.io.Serializable;

public class TeamDetailStatus implements Serializable {
    /**
     * The initializers give every flag the value false and give the header text a non-null
     * starting value, so getters called before any setter return these defaults and not null.
     */
    private boolean switchHeader=false;
    private String switchHeaderTxt="";
    private boolean threeMonthSelected=false;

    private boolean isTeamStats=false;

    private boolean mostPickedHeader=false;
    private boolean isPickedHero=false;
    private boolean mapsLegend=false;
    private boolean mapsStatistics=false;
    private boolean winOrLose=false;
    private boolean nemesisAndDominating=false;

    private boolean perMap=false;
    private PerMapWinrate perMapWinrate;


    private boolean isBanned=false;

    /**
     * Null unless set by the two-argument constructor or by setStatsField and setStatsValue.
     */
    private String statsField;
    private String statsValue;

    /**
     * Leaves every payload null and every flag at its false initializer.
     */
    public TeamDetailStatus() {
    }

    /**
     * Sets only the field/value pair, while every flag stays false and every payload stays null.
     */
    public TeamDetailStatus(String statsField, String statsValue) {
        this.statsField = statsField;
        this.statsValue = statsValue;
    }

    /**
     * Payload objects start as null and are only ever replaced through their setters; nothing in
     * the class clears them.
     */
    private SinglePlayerDominationData dominatingData;

    private SinglePlayerNemesis nemesisData;
    private MostWinData mostWins;
    private MostLossesData mostLosses;

    private TeamStatisticsMap map;

    private PickedHero pickedHero;



    public SinglePlayerDominationData getDominatingData() {
        return dominatingData;
    }

    public TeamStatisticsMap getMap() {
        return map;
    }

    public MostLossesData getMostLosses() {
        return mostLosses;
    }

    public MostWinData getMostWins() {
        return mostWins;
    }

    public SinglePlayerNemesis getNemesisData() {
        return nemesisData;
    }

    public PerMapWinrate getPerMapWinrate() {
        return perMapWinrate;
    }

    public PickedHero getPickedHero() {
        return pickedHero;
    }

    public String getStatsField() {
        return statsField;
    }

    public String getStatsValue() {
        return statsValue;
    }

    public String getSwitchHeaderTxt() {
        return switchHeaderTxt;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public boolean isMapsLegend() {
        return mapsLegend;
    }

    public boolean isMapsStatistics() {
        return mapsStatistics;
    }

    public boolean isMostPickedHeader() {
        return mostPickedHeader;
    }

    public boolean isNemesisAndDominating() {
        return nemesisAndDominating;
    }

    public boolean isPerMap() {
        return perMap;
    }

    /**
     * Returns the boolean flag, while getPickedHero returns the PickedHero object; the two are
     * stored separately.
     */
    public boolean isPickedHero() {
        return isPickedHero;
    }

    public boolean isSwitchHeader() {
        return switchHeader;
    }

    public boolean isThreeMonthSelected() {
        return threeMonthSelected;
    }

    public boolean isWinOrLose() {
        return winOrLose;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public void setDominatingData(SinglePlayerDominationData dominatingData) {
        this.dominatingData = dominatingData;
    }

    public void setMap(TeamStatisticsMap map) {
        this.map = map;
    }

    public void setMapsLegend(boolean mapsLegend) {
        this.mapsLegend = mapsLegend;
    }

    public void setMapsStatistics(boolean mapsStatistics) {
        this.mapsStatistics = mapsStatistics;
    }

    public void setMostLosses(MostLossesData mostLosses) {
        this.mostLosses = mostLosses;
    }

    public void setMostPickedHeader(boolean mostPickedHeader) {
        this.mostPickedHeader = mostPickedHeader;
    }

    public void setMostWins(MostWinData mostWins) {
        this.mostWins = mostWins;
    }

    public void setNemesisAndDominating(boolean nemesisAndDominating) {
        this.nemesisAndDominating = nemesisAndDominating;
    }

    public void setNemesisData(SinglePlayerNemesis nemesisData) {
        this.nemesisData = nemesisData;
    }

    public void setPerMap(boolean perMap) {
        this.perMap = perMap;
    }

    public void setPerMapWinrate(PerMapWinrate perMapWinrate) {
        this.perMapWinrate = perMapWinrate;
    }

    /**
     * Overloads setPickedHero(PickedHero). Java picks the overload by argument type: passing true
     * sets the flag, and passing a PickedHero or a null literal sets the payload, because null
     * cannot convert to boolean.
     */
    public void setPickedHero(boolean pickedHero) {
        isPickedHero = pickedHero;
    }

    public void setStatsField(String statsField) {
        this.statsField = statsField;
    }

    public void setStatsValue(String statsValue) {
        this.statsValue = statsValue;
    }

    public void setSwitchHeader(boolean switchHeader) {
        this.switchHeader = switchHeader;
    }

    public void setSwitchHeaderTxt(String switchHeaderTxt) {
        this.switchHeaderTxt = switchHeaderTxt;
    }

    public void setThreeMonthSelected(boolean threeMonthSelected) {
        this.threeMonthSelected = threeMonthSelected;
    }

    public void setWinOrLose(boolean winOrLose) {
        this.winOrLose = winOrLose;
    }

    /**
     * Sets only the payload; the isPickedHero flag is left unchanged, so it has to be set
     * separately.
     */
    public void setPickedHero(PickedHero pickedHero) {
        this.pickedHero = pickedHero;
    }
}
