/*
 * Series or match entry that mixes server data with locally set values. Server fields such as
 * title, start, scores, rosters, streams, tournament, opponent and notification status mostly have
 * getters only, some mapped from snake_case or hyphenated JSON keys. Other fields carry setters
 * and defaults, so callers can adjust them on an instance without touching the server fields.
 * These include header, noMatchHeader, teamHeader, team, addTeam, editModeActive, hideScore,
 * placement and the team id, name and image.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.BRData;
import com.torrilor.model.Chat;
import com.torrilor.model.FavoriteCompetitor;
import com.torrilor.model.GameDetail;
import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;
import com.torrilor.model.matchdetailscreen.MatchesStreamData;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.teamdetail.NotificationStatus;
import com.torrilor.model.upcomingmatchestab.OpponentData;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchSeriesData implements Serializable {

    /**
     * teamName starts as "", so getTeamName returns an empty string rather than null until
     * setTeamName stores something else.
     */
    private String title, start, end, highlight, teamName = "";
    /**
     * teamId and playerId start at 0L and read 0 until setTeamId or setPlayerId stores another
     * value.
     */
    private long id, teamId = 0L, playerId = 0L;
    /**
     * All these flags start false, and the explicit initialisers match the Java default. upcoming
     * is the only one here with no setter.
     */
    private boolean streamed, complete, header, team = false, favorite = false, noMatchHeader = false,
            teamHeader = false, notificationEnabled = false, upcoming = false, editModeActive = false
            , hideScore = false;
    /**
     * Mapped from "reveal_results" and also writable through setRevealResults. It reads false when
     * neither sets it.
     */
    @SerializedName("reveal_results")
    private boolean revealResults = false;
    /**
     * Maps "start_notification". notificationEnabled and the notifications object are separate
     * fields, so setStartNotification changes only this one.
     */
    @SerializedName("start_notification")
    private boolean startNotification;
    /**
     * placement starts at 0 and changes through setPlacement; bestOf and videos_count have no
     * setters.
     */
    private int bestOf, videos_count, placement = 0;
    private GameDetail game;
    @SerializedName("br_data")
    private BRData brData;
    private OpponentData opponent;
    /**
     * Maps the JSON key "favorite_competitors" onto a single FavoriteCompetitor, not a list.
     */
    @SerializedName("favorite_competitors")
    private FavoriteCompetitor favoriteCompetitor;
    private MatchesCommentsData comments;
    private MatchesStreamData stream;
    private TeamImageData teamImage;
    /**
     * Maps "chat_rooms"; setChatRoomData stores the given list reference as is.
     */
    @SerializedName("chat_rooms")
    private ArrayList<Chat> chatRoomData;
    private ArrayList<UpcomingRosterData> rosters;
    private ArrayList<MatchesStreamData> streams;
    private NotificationStatus notifications;
    private MatchDetailTournamentData tournament;
    /**
     * A hyphenated key like "play-by-play" cannot be a Java identifier, so it is mapped onto
     * isPBPAvailable, and the getter keeps that same name.
     */
    @SerializedName("play-by-play")
    private boolean isPBPAvailable;
    @SerializedName("is_live")
    private boolean live;
    /**
     * Values are boxed Booleans, so get on a missing key returns null, and unboxing that into a
     * boolean throws a NullPointerException. The map itself is null when not populated.
     */
    private HashMap<String, Boolean> forfeit;
    private boolean addTeam = false;
    /**
     * leftScore and rightScore map from "left_score" and "right_score", read 0 when absent, and
     * have no setters.
     */
    @SerializedName("left_score")
    private int leftScore;
    @SerializedName("right_score")
    private int rightScore;

    public int getBestOf() {
        return bestOf;
    }

    public BRData getBrData() {
        return brData;
    }

    public ArrayList<Chat> getChatRoomData() {
        return chatRoomData;
    }

    public MatchesCommentsData getComments() {
        return comments;
    }

    public String getEnd() {
        return end;
    }

    public FavoriteCompetitor getFavoriteCompetitor() {
        return favoriteCompetitor;
    }

    /**
     * Returns the map itself, so callers that put or remove entries change this object.
     */
    public HashMap<String, Boolean> getForfeit() {
        return forfeit;
    }

    public GameDetail getGame() {
        return game;
    }

    public String getHighlight() {
        return highlight;
    }

    public long getId() {
        return id;
    }

    public int getLeftScore() {
        return leftScore;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public OpponentData getOpponent() {
        return opponent;
    }

    public int getPlacement() {
        return placement;
    }

    public long getPlayerId() {
        return playerId;
    }

    public int getRightScore() {
        return rightScore;
    }

    public ArrayList<UpcomingRosterData> getRosters() {
        return rosters;
    }

    public String getStart() {
        return start;
    }

    public MatchesStreamData getStream() {
        return stream;
    }

    /**
     * streams is a list separate from the single stream field, and either may be null.
     */
    public ArrayList<MatchesStreamData> getStreams() {
        return streams;
    }

    public long getTeamId() {
        return teamId;
    }

    public TeamImageData getTeamImage() {
        return teamImage;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTitle() {
        return title;
    }

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }

    public int getVideos_count() {
        return videos_count;
    }

    public boolean isAddTeam() {
        return addTeam;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEditModeActive() {
        return editModeActive;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isHideScore() {
        return hideScore;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isNoMatchHeader() {
        return noMatchHeader;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isPBPAvailable() {
        return isPBPAvailable;
    }

    /**
     * Reads a field declared just below; Java lets methods use fields declared later in the class.
     * The field starts false and has setPostponed as its setter.
     */
    public boolean isPostponed() {
        return postponed;
    }

    private boolean postponed = false;

    public boolean isRevealResults() {
        return revealResults;
    }

    public boolean isStartNotification() {
        return startNotification;
    }

    public boolean isStreamed() {
        return streamed;
    }

    public boolean isTeam() {
        return team;
    }

    public boolean isTeamHeader() {
        return teamHeader;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setAddTeam(boolean addTeam) {
        this.addTeam = addTeam;
    }

    public void setBrData(BRData brData) {
        this.brData = brData;
    }

    public void setChatRoomData(ArrayList<Chat> chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setEditModeActive(boolean editModeActive) {
        this.editModeActive = editModeActive;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteCompetitor(FavoriteCompetitor favoriteCompetitor) {
        this.favoriteCompetitor = favoriteCompetitor;
    }

    public void setGame(GameDetail game) {
        this.game = game;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHideScore(boolean hideScore) {
        this.hideScore = hideScore;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    /**
     * Lets callers overwrite the value read from "is_live", so isLive reports whichever value was
     * written last.
     */
    public void setLive(boolean live) {
        this.live = live;
    }

    public void setNoMatchHeader(boolean noMatchHeader) {
        this.noMatchHeader = noMatchHeader;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPostponed(boolean postponed) {
        this.postponed = postponed;
    }

    public void setRevealResults(boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setStartNotification(boolean startNotification) {
        this.startNotification = startNotification;
    }

    public void setTeam(boolean team) {
        this.team = team;
    }

    public void setTeamHeader(boolean teamHeader) {
        this.teamHeader = teamHeader;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamImage(TeamImageData teamImage) {
        this.teamImage = teamImage;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
