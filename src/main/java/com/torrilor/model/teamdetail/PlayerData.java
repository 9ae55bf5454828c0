/*
 * Carries a player profile parsed from JSON: identity, country, images, game, roles, stats, roster
 * history, recent and upcoming series, notification switches and favorite state. Besides the
 * annotated fields it holds header flags, header text and start and end dates that start false or
 * empty and are changed through setters after parsing. RosterData and TeamData hold lists of these
 * objects, while PlayerRosterData entries here point back to RosterData, so one instance can sit
 * inside several nested graphs.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.dotapbpdata.RoleData;
import com.torrilor.model.matchdetailscreen.TeamCountryData;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.playerdetailscreen.PlayerGameData;
import com.torrilor.model.playerdetailscreen.PlayerStatus;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerData implements Serializable {
    /**
     * bestof_history and bestOf are separate keys filling separate BestOfData fields, read by
     * getBestOfHistory and getBestOfData.
     */
    @SerializedName("bestof_history")
    private BestOfData bestOfHistory;
    private boolean favorite;
    private int followers;
    /**
     * id is a long, while playerId below is an int read from player_id; the two are independent
     * fields.
     */
    private long id;
    @SerializedName("previous_rosters")
    private ArrayList<PlayerRosterData> previousRosters;
    private RaceData race;
    @SerializedName("recent_series")
    private ArrayList<UpcomingMatchesSeriesData> recentSeries;
    private ArrayList<PlayerRosterData> rosters;
    /**
     * Read from the short_name key by its field name; both getShortName and getShort_name return
     * it.
     */
    private String short_name;
    private TeamData team;
    /**
     * KDA and KDR are upper-case keys; each float stays 0 when its key is missing.
     */
    @SerializedName("KDA")
    private float kda;
    @SerializedName("KDR")
    private float kdr;
    @SerializedName("most_played")
    private MostPlayedData mostPlayed;
    @SerializedName("upcoming_series")
    private ArrayList<UpcomingMatchesSeriesData> upcomingSeries;
    @SerializedName("bestOf")
    private BestOfData bestOfData;
    private TeamCountryData country;
    private PlayerGameData game;
    private TeamImageData images;
    private String name;
    /**
     * The annotation names the same key the field name already matches.
     */
    @SerializedName("nick_name")
    private String nick_name;

    /**
     * Set either from player_id or through setPlayerId; as an int it cannot hold values beyond int
     * range.
     */
    @SerializedName("player_id")
    private int playerId;

    private PlayerStatus stats;
    private String first_name;
    private String last_name;

    /**
     * Null when the key is missing, so callers must check it before reading its flags.
     */
    private NotificationStatus notifications;
    private ArrayList<RoleData> roles;

    /**
     * These six fields carry no annotation; they take their values from the setters or, under
     * default Gson naming, from JSON keys with the same names.
     */
    private boolean header = false;
    private String headerText = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Two separate flags; nothing in this class keeps them exclusive, so both can be true at once.
     */
    private boolean currentRosterHeader = false;
    private boolean previousRosterHeader = false;


    public BestOfData getBestOfData() {
        return this.bestOfData;
    }

    public BestOfData getBestOfHistory() {
        return this.bestOfHistory;
    }

    public TeamCountryData getCountry() {
        return this.country;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFirst_name() {
        return this.first_name;
    }

    public int getFollowers() {
        return this.followers;
    }

    public PlayerGameData getGame() {
        return this.game;
    }

    public String getHeaderText() {
        return headerText;
    }

    public long getId() {
        return this.id;
    }

    public TeamImageData getImages() {
        return this.images;
    }

    public float getKda() {
        return this.kda;
    }

    public float getKdr() {
        return this.kdr;
    }

    public String getLast_name() {
        return this.last_name;
    }

    public MostPlayedData getMostPlayed() {
        return this.mostPlayed;
    }

    public String getName() {
        return this.name;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Returns the list itself, not a copy; null when previous_rosters is absent.
     */
    public ArrayList<PlayerRosterData> getPreviousRosters() {
        return this.previousRosters;
    }

    public RaceData getRace() {
        return this.race;
    }

    public ArrayList<UpcomingMatchesSeriesData> getRecentSeries() {
        return this.recentSeries;
    }

    public ArrayList<RoleData> getRoles() {
        return roles;
    }

    public ArrayList<PlayerRosterData> getRosters() {
        return this.rosters;
    }

    /**
     * Same value as getShort_name; both read short_name.
     */
    public String getShortName() {
        return this.short_name;
    }

    public String getShort_name() {
        return this.short_name;
    }

    public String getStartDate() {
        return startDate;
    }

    public PlayerStatus getStats() {
        return stats;
    }

    public TeamData getTeam() {
        return this.team;
    }

    public ArrayList<UpcomingMatchesSeriesData> getUpcomingSeries() {
        return this.upcomingSeries;
    }

    public boolean isCurrentRosterHeader() {
        return currentRosterHeader;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isPreviousRosterHeader() {
        return previousRosterHeader;
    }

    public void setCurrentRosterHeader(boolean currentRosterHeader) {
        this.currentRosterHeader = currentRosterHeader;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Changes only the local flag; followers is left as parsed.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Overwrites the value read from player_id.
     */
    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPreviousRosterHeader(boolean previousRosterHeader) {
        this.previousRosterHeader = previousRosterHeader;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
