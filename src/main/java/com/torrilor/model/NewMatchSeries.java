/*
 * Models one match or series, and also the rows built around one in a list, as a mutable bean that
 * Gson fills from JSON and that Java serialization can write out. Fields marked with
 * @SerializedName take their value from the named JSON key, which in each case differs from the
 * Java name; the rest, including boolean flags such as header, footer, noMatchHeader and
 * isViewMore, have plain setters that callers use to mark a row's kind. One instance can link to
 * another through listSeriesEvents. Every method reads or writes exactly one field, so nothing
 * here checks or ties fields together.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.comments.CommentsActivityData;
import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.teamdetail.NotificationStatus;
import com.torrilor.model.upcomingmatchestab.OpponentData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Being Serializable means every non-transient field is written, so each non-null object held here
 * (NewGame, BRData, MatchesChat and the rest) must itself be Serializable, or writing fails with
 * NotSerializableException.
 */
public class NewMatchSeries implements Serializable {


    /**
     * All four ids read 0 when unset, the same as an id of 0 from the server, so an absent id
     * cannot be told apart from a zero one.
     */
    private long id, playerId = 0, teamId = 0, footerTournamentId = 0;

    /**
     * cellVisibility and showTournamentHead start true and every other flag here starts false;
     * Gson keeps these initial values for any field the JSON does not set, so a new or partly
     * filled item still has those two true.
     */
    private boolean complete, header, upcoming, addTeam = false, isToday = false,
            team = false, favorite = false, noMatchHeader = false, notificationEnabled = false,
            postponed = false, dateAvailable = false, cellVisibility = true,
            isSeries = false, showTournamentHead = true, showNoMatch = false, footer = false,
            border = false, isViewMore = false;

    private boolean streamed, teamHeader = false, gotoToday = false;

    /**
     * These strings stay null until set, so callers reading title, start or highlight must handle
     * null.
     */
    private String title, start, highlight;


    /**
     * teamName is the only string given an initial value, so it is non-null unless
     * setTeamName(null) is called; end, month, weekDay and day start null.
     */
    private String teamName = "", end, month, weekDay, day;

    /**
     * bestOf has no initializer and reads 0 when unset, like placement and spinnerPos, so 0 here
     * can mean either unset or a real zero.
     */
    private int bestOf, placement = 0, spinnerPos = 0;

    private MatchesNotification notification;

    private ArrayList<NewUpcomingRoster> rosters;

    private OpponentData opponent;

    private TeamImageData teamImage;

    /**
     * A boxed Integer, so it can be null; assigning getHeaderId() to an int unboxes it and throws
     * NullPointerException when no header id was set.
     */
    private Integer headerId;

    /**
     * A lookup of an absent key returns a null Boolean, and using that result in an if or
     * assigning it to a boolean throws NullPointerException; a check such as
     * Boolean.TRUE.equals(map.get(key)) avoids the unboxing.
     */
    private HashMap<String, Boolean> forfeit;

    private NewGame game;

    private MatchDetailTournamentData tournament;

    private NotificationStatus notifications;

    /**
     * Gson reads the start_date_label key into this field, so searching the JSON for a key named
     * date will not find the value shown by getDate.
     */
    @SerializedName("start_date_label")
    private MatchDate date;

    private boolean isTournamentEvents = false, isSeriesEvents = false;

    private CommentsActivityData comments;

    private int videos_count;

    /**
     * Links to another instance of this same class; Java serialization writes the linked instance
     * too, and shared or looping links are written once and restored as the same object.
     */
    private NewMatchSeries listSeriesEvents;

    /**
     * Bound to left_score; as a primitive int it reads 0 when the key is absent, which looks the
     * same as a real score of 0.
     */
    @SerializedName("left_score")
    private int leftScore;

    /**
     * Same as leftScore, for right_score.
     */
    @SerializedName("right_score")
    private int rightScore;

    @SerializedName("reveal_results")
    private boolean revealResults = false;

    @SerializedName("competitors_type")
    private String competitorType;

    /**
     * The JSON key default is a Java keyword and cannot name a field, so the annotation maps it
     * onto isDefault, read by isDefault() and written by setDefault.
     */
    @SerializedName("default")
    private boolean isDefault = false;

    @SerializedName("start_notification")
    private boolean startNotification;

    /**
     * Read from forfeited and kept apart from the forfeit map above; nothing here keeps the two in
     * step.
     */
    @SerializedName("forfeited")
    private boolean isForFeit;

    @SerializedName("hide_scores")
    private boolean hideScores = false;

    @SerializedName("chat")
    private MatchesChat chatRoomData;

    /**
     * The key play-by-play contains hyphens, which no Java identifier can, so this annotation is
     * how the key reaches a field.
     */
    @SerializedName("play-by-play")
    private boolean isPBPAvailable;

    @SerializedName("br_data")
    private BRData brData;

    @SerializedName("is_live")
    private boolean live;

    /**
     * The key is favorite_competitors, but the field holds one FavoriteCompetitor object.
     */
    @SerializedName("favorite_competitors")
    private FavoriteCompetitor favoriteCompetitor;

    /**
     * Leaves every field at its initializer; Gson uses a no-argument constructor when one exists,
     * which is why the defaults above survive deserialization.
     */
    public NewMatchSeries() {
    }

    public int getBestOf() {
        return bestOf;
    }

    public BRData getBrData() {
        return brData;
    }

    public MatchesChat getChatRoomData() {
        return chatRoomData;
    }

    public CommentsActivityData getComments() {
        return comments;
    }

    public String getCompetitorType() {
        return competitorType;
    }

    public MatchDate getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    public FavoriteCompetitor getFavoriteCompetitor() {
        return favoriteCompetitor;
    }

    public long getFooterTournamentId() {
        return footerTournamentId;
    }

    /**
     * Returns the stored map itself, not a copy, so edits made through it change this object.
     */
    public HashMap<String, Boolean> getForfeit() {
        return forfeit;
    }

    public NewGame getGame() {
        return game;
    }

    public Integer getHeaderId() {
        return headerId;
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

    public NewMatchSeries getListSeriesEvents() {
        return listSeriesEvents;
    }

    public String getMonth() {
        return month;
    }

    public MatchesNotification getNotification() {
        return notification;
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

    /**
     * Returns the stored list itself, not a copy; null until set.
     */
    public ArrayList<NewUpcomingRoster> getRosters() {
        return rosters;
    }

    public int getSpinnerPos() {
        return spinnerPos;
    }

    public String getStart() {
        return start;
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

    public String getWeekDay() {
        return weekDay;
    }

    public boolean isAddTeam() {
        return addTeam;
    }

    public boolean isBorder() {
        return border;
    }

    public boolean isCellVisibility() {
        return cellVisibility;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isDateAvailable() {
        return dateAvailable;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isFooter() {
        return footer;
    }

    public boolean isForFeit() {
        return isForFeit;
    }

    public boolean isGotoToday() {
        return gotoToday;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isHideScores() {
        return hideScores;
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

    public boolean isPostponed() {
        return postponed;
    }

    public boolean isRevealResults() {
        return revealResults;
    }

    public boolean isSeries() {
        return isSeries;
    }

    public boolean isSeriesEvents() {
        return isSeriesEvents;
    }

    public boolean isShowNoMatch() {
        return showNoMatch;
    }

    public boolean isShowTournamentHead() {
        return showTournamentHead;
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

    public boolean isToday() {
        return isToday;
    }

    public boolean isTournamentEvents() {
        return isTournamentEvents;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public boolean isViewMore() {
        return isViewMore;
    }

    public void setAddTeam(boolean addTeam) {
        this.addTeam = addTeam;
    }

    public void setBestOf(int bestOf) {
        this.bestOf = bestOf;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setBrData(BRData brData) {
        this.brData = brData;
    }

    public void setCellVisibility(boolean cellVisibility) {
        this.cellVisibility = cellVisibility;
    }

    public void setChatRoomData(MatchesChat chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public void setComments(CommentsActivityData comments) {
        this.comments = comments;
    }

    public void setCompetitorType(String competitorType) {
        this.competitorType = competitorType;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setDate(MatchDate date) {
        this.date = date;
    }

    public void setDateAvailable(boolean dateAvailable) {
        this.dateAvailable = dateAvailable;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The parameter is named aDefault because default is a keyword.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteCompetitor(FavoriteCompetitor favoriteCompetitor) {
        this.favoriteCompetitor = favoriteCompetitor;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }

    public void setFooterTournamentId(long footerTournamentId) {
        this.footerTournamentId = footerTournamentId;
    }

    public void setForfeit(HashMap<String, Boolean> forfeit) {
        this.forfeit = forfeit;
    }

    public void setGame(NewGame game) {
        this.game = game;
    }

    public void setGotoToday(boolean gotoToday) {
        this.gotoToday = gotoToday;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderId(Integer headerId) {
        this.headerId = headerId;
    }

    public void setHideScores(boolean hideScores) {
        this.hideScores = hideScores;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLeftScore(int leftScore) {
        this.leftScore = leftScore;
    }

    /**
     * Storing this object in its own listSeriesEvents is not prevented; a loop that follows
     * getListSeriesEvents() until it reaches null would then never end.
     */
    public void setListSeriesEvents(NewMatchSeries listSeriesEvents) {
        this.listSeriesEvents = listSeriesEvents;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNoMatchHeader(boolean noMatchHeader) {
        this.noMatchHeader = noMatchHeader;
    }

    public void setNotification(MatchesNotification notification) {
        this.notification = notification;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setNotifications(NotificationStatus notifications) {
        this.notifications = notifications;
    }

    public void setOpponent(OpponentData opponent) {
        this.opponent = opponent;
    }

    public void setPBPAvailable(boolean PBPAvailable) {
        isPBPAvailable = PBPAvailable;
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

    public void setRightScore(int rightScore) {
        this.rightScore = rightScore;
    }

    public void setRosters(ArrayList<NewUpcomingRoster> rosters) {
        this.rosters = rosters;
    }

    public void setSeries(boolean series) {
        isSeries = series;
    }

    public void setSeriesEvents(boolean seriesEvents) {
        isSeriesEvents = seriesEvents;
    }

    public void setShowNoMatch(boolean showNoMatch) {
        this.showNoMatch = showNoMatch;
    }

    public void setShowTournamentHead(boolean showTournamentHead) {
        this.showTournamentHead = showTournamentHead;
    }

    public void setSpinnerPos(int spinnerPos) {
        this.spinnerPos = spinnerPos;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartNotification(boolean startNotification) {
        this.startNotification = startNotification;
    }

    public void setStreamed(boolean streamed) {
        this.streamed = streamed;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setTournament(MatchDetailTournamentData tournament) {
        this.tournament = tournament;
    }

    public void setTournamentEvents(boolean tournamentEvents) {
        isTournamentEvents = tournamentEvents;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public void setVideos_count(int videos_count) {
        this.videos_count = videos_count;
    }

    public void setViewMore(boolean viewMore) {
        isViewMore = viewMore;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
