/*
 * Carries a team profile parsed from JSON: ids, country, images, game, players, current and
 * previous rosters, recent, upcoming and match series, win stats and notification state. It also
 * has person fields (first_name, last_name, nick_name, player_id). Setters change roster, dates,
 * series, ids, favorite state and the unannotated teamNow flag after parsing. Statistics come
 * through PBPStatus, TeamDetailStats and BestOfData, and PlayerRosterData entries lead to
 * RosterData, which itself lists TeamData.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.GameDetail;
import com.torrilor.model.matchdetailscreen.TeamCountryData;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamData implements Serializable {

    /**
     * abiosGameId, teamId and playerId start at 0 and keep it when their keys are missing.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId = 0;

    @SerializedName("team_id")
    private long teamId = 0;

    /**
     * Only bestof_history is read here, into the field that getBestOf returns.
     */
    @SerializedName("bestof_history")
    private BestOfData bestOf;

    private TeamCountryData country;
    @SerializedName("current_roster")
    private PlayerRosterData currentRoster;

    private String endDate;
    private boolean favorite;
    /**
     * Separate from the NotificationStatus in notifications; false unless the key sets it.
     */
    @SerializedName("notification_enabled")
    private boolean notificationEnabled = false;
    private int followers;
    /**
     * id and teamId are distinct long fields from the id and team_id keys; setTeamId changes only
     * teamId.
     */
    private long id;
    private String first_name;
    private String last_name;

    /**
     * The JSON key contains a hyphen, so only the annotation can map it to this field.
     */
    @SerializedName("pbp-stats")
    private PBPStatus PBPstats;

    private ArrayList<PlayerData> players;
    /**
     * Read from previous_rosters whatever the field's spelling; getPreviousRrosters returns it.
     */
    @SerializedName("previous_rosters")
    private ArrayList<PlayerRosterData> previousRrosters;
    @SerializedName("recent_series")
    private ArrayList<UpcomingMatchesSeriesData> recentSeries;

    /**
     * Public, so callers can read or replace it without the getter; getRosters returns the same
     * reference.
     */
    public ArrayList<PlayerRosterData> rosters;

    private ArrayList<MatchSeriesData> series;
    private String short_name;
    private String startDate;
    @SerializedName("upcoming_series")
    private ArrayList<UpcomingMatchesSeriesData> upcomingSeries;

    /**
     * Comes from winrate_series_count; getMatchCount boxes it, so the result is never null and is
     * 0 when absent.
     */
    @SerializedName("winrate_series_count")
    private int matchCount;
    private String name;
    private String nick_name;

    /**
     * A long here, while PlayerData keeps player_id as an int.
     */
    @SerializedName("player_id")
    private long playerId = 0;

    private NotificationStatus notifications;

    private GameDetail game;
    private TeamImageData images;

    @SerializedName("stats")
    private TeamDetailStats statsData;

    /**
     * Starts false; set through setTeamNow, or by a JSON key named teamNow under default Gson
     * naming.
     */
    private boolean teamNow = false;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public BestOfData getBestOf() {
        return this.bestOf;
    }

    public TeamCountryData getCountry() {
        return this.country;
    }

    public PlayerRosterData getCurrentRoster() {
        return currentRoster;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getFirst_name() {
        return this.first_name;
    }

    public int getFollowers() {
        return this.followers;
    }

    public GameDetail getGame() {
        return this.game;
    }

    public long getId() {
        return this.id;
    }

    public TeamImageData getImages() {
        return this.images;
    }

    public String getLast_name() {
        return this.last_name;
    }

    public Integer getMatchCount() {
        return Integer.valueOf(this.matchCount);
    }

    public String getName() {
        return this.name;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public NotificationStatus getNotifications() {
        return this.notifications;
    }

    public PBPStatus getPBPstats() {
        return this.PBPstats;
    }

    public long getPlayerId() {
        return this.playerId;
    }

    public ArrayList<PlayerData> getPlayers() {
        return this.players;
    }

    public ArrayList<PlayerRosterData> getPreviousRrosters() {
        return this.previousRrosters;
    }

    public ArrayList<UpcomingMatchesSeriesData> getRecentSeries() {
        return this.recentSeries;
    }

    public ArrayList<PlayerRosterData> getRosters() {
        return this.rosters;
    }

    public ArrayList<MatchSeriesData> getSeries() {
        return series;
    }

    public String getShort_name() {
        return this.short_name;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public TeamDetailStats getStatsData() {
        return this.statsData;
    }

    public long getTeamId() {
        return teamId;
    }

    public ArrayList<UpcomingMatchesSeriesData> getUpcomingSeries() {
        return this.upcomingSeries;
    }

    /**
     * isFavorite and isFavourite read the same field, which setFavourite writes.
     */
    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isFavourite() {
        return this.favorite;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isTeamNow() {
        return teamNow;
    }

    /**
     * Replaces the parsed current_roster reference; passing null clears it.
     */
    public void setCurrentRoster(PlayerRosterData currentRoster) {
        this.currentRoster = currentRoster;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFavourite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    /**
     * Stores the given list reference itself, so later edits to that list show through getSeries.
     */
    public void setSeries(ArrayList<MatchSeriesData> series) {
        this.series = series;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamNow(boolean teamNow) {
        this.teamNow = teamNow;
    }

}
