/*
 * Holds one series entry of the upcoming matches data, bound from JSON by Gson, which maps
 * unannotated fields by their own names, with @SerializedName for the snake-case keys. Title, id,
 * start, game, notifications, scores, best-of count, rosters, stream, seeding, forfeit and
 * opponent have no setters here, so they keep what the populating code wrote. The many boolean
 * flags, header text, news, clips, player and own-team data have setters for code that adjusts
 * entries after parsing. Because the class is Serializable, serializing an instance needs every
 * non-null referenced object to be serializable too.
 */
package com.torrilor.model.upcomingmatchestab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.GameDetail;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.feeds.ClipsOfFeeds;
import com.torrilor.model.matchdetailscreen.MatchesStreamData;
import com.torrilor.model.teamdetail.NotificationStatus;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.TeamData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UpcomingMatchesSeriesData implements Serializable {

    private String title;
    private long id;
    private String start;
    /**
     * Only startDate has a setter, so rewriting a start date changes startDate and leaves start as
     * parsed.
     */
    private String startDate;
    private GameDetail game;
    private TeamData ownTeamData;
    private TeamData pastTeams;
    /**
     * Defaults to 0, and setFirstRow is its only writer in this class.
     */
    private int firstRow;
    private NotificationStatus notifications;
    private boolean complete;
    /**
     * The keys left_score and right_score fill these fields, and an absent key leaves 0, so a zero
     * score looks the same as a missing one.
     */
    @SerializedName("left_score")
    private int leftScore;
    @SerializedName("right_score")
    private int rightScore;
    private int bestOf;
    private int placement;
    /**
     * Read by both hasNotificationEnabled and isStart_notification and written only by
     * setNotification, so all three methods share this one value.
     */
    private boolean start_notification;
    private boolean header = false;
    /**
     * Filled from the key is_live, defaulting to false when it is absent, and setLive can override
     * the parsed value.
     */
    @SerializedName("is_live")
    private boolean live = false;
    private boolean streamed;
    private boolean emptyCell = false;
    private boolean noMatchHeader = false;
    private ArrayList<UpcomingRosterData> rosters;
    private MatchesStreamData stream;
    private boolean upcoming = false;
    /**
     * Starts as an empty string, so getHeaderText never returns null unless setHeaderText is given
     * null.
     */
    private String headerText = "";
    /**
     * Has no setter and stays null when nothing populates it, so callers should check it before
     * lookups.
     */
    private HashMap<Integer, Integer> seeding;
    private ArrayList<ClipsOfFeeds> clipsOfFeeds;
    /**
     * The isClips method shares this field's name, which Java allows because fields and methods
     * have separate namespaces. The setter for it is named setClips.
     */
    private boolean isClips = false;
    private boolean isNewsItem = false;
    /**
     * newNews and newsItem are separate Result fields with their own setters, so setting one
     * leaves the other untouched.
     */
    private Result newNews;
    private boolean showMore = false;
    private PlayerData playerData;
    private boolean playerOverviewStats = false;
    private boolean ownTeam = false;
    /**
     * Defaults to an empty string rather than null.
     */
    private String ownTeamStartDate = "";
    private boolean pastTeamData = false;
    private Result newsItem;
    /**
     * Bound from the key reveal_results, defaulting to false, and setRevealResults can change it
     * later.
     */
    @SerializedName("reveal_results")
    private boolean revealResults = false;
    /**
     * Values are boxed Booleans, so unboxing a null value found under a key throws
     * NullPointerException.
     */
    private HashMap<String, Boolean> forfeit;
    private boolean noTeam = false;
    private OpponentData opponent;
    private boolean postponed = false;
    private boolean trending = false;
    private boolean socialFeed = false;


    public int getBestOf() {
        return bestOf;
    }

    public ArrayList<ClipsOfFeeds> getClipsOfFeeds() {
        return clipsOfFeeds;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public HashMap<String, Boolean> getForfeit() {
        return forfeit;
    }

    public GameDetail getGame() {
        return game;
    }

    public String getHeaderText() {
        return headerText;
    }

    public long getId() {
        return id;
    }

    public int getLeftScore() {
        return leftScore;
    }

    public Result getNewNews() {
        return newNews;
    }

    public Result getNewsItem() {
        return newsItem;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public OpponentData getOpponent() {
        return opponent;
    }

    public TeamData getOwnTeamData() {
        return ownTeamData;
    }

    public String getOwnTeamStartDate() {
        return ownTeamStartDate;
    }

    public TeamData getPastTeams() {
        return pastTeams;
    }

    public int getPlacement() {
        return placement;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public int getRightScore() {
        return rightScore;
    }

    public ArrayList<UpcomingRosterData> getRosters() {
        return rosters;
    }

    public HashMap<Integer, Integer> getSeeding() {
        return seeding;
    }

    public String getStart() {
        return start;
    }

    public String getStartDate() {
        return startDate;
    }

    public MatchesStreamData getStream() {
        return stream;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same field as isStart_notification.
     */
    public boolean hasNotificationEnabled() {
        return start_notification;
    }

    public boolean isClips() {
        return isClips;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isEmptyCell() {
        return emptyCell;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isNewsItem() {
        return isNewsItem;
    }

    public boolean isNoMatchHeader() {
        return noMatchHeader;
    }

    public boolean isNoTeam() {
        return noTeam;
    }

    public boolean isOwnTeam() {
        return ownTeam;
    }

    public boolean isPastTeamData() {
        return pastTeamData;
    }

    public boolean isPlayerOverviewStats() {
        return playerOverviewStats;
    }

    public boolean isPostponed() {
        return postponed;
    }

    public boolean isRevealResults() {
        return revealResults;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isSocialFeed() {
        return socialFeed;
    }

    public boolean isStart_notification() {
        return start_notification;
    }

    public boolean isStreamed() {
        return streamed;
    }

    public boolean isTrending() {
        return trending;
    }

    public boolean isUpcoming() {
        return upcoming;
    }

    public void setClips(boolean clips) {
        isClips = clips;
    }

    public void setClipsOfFeeds(ArrayList<ClipsOfFeeds> clipsOfFeeds) {
        this.clipsOfFeeds = clipsOfFeeds;
    }

    public void setEmptyCell(boolean emptyCell) {
        this.emptyCell = emptyCell;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setNewNews(Result newNews) {
        this.newNews = newNews;
    }

    /**
     * Overloaded with the Result version below: a boolean sets the isNewsItem flag, and a Result
     * sets newsItem. A literal null picks the Result overload, because a primitive boolean cannot
     * be null.
     */
    public void setNewsItem(boolean newsItem) {
        isNewsItem = newsItem;
    }

    public void setNewsItem(Result newsItem) {
        this.newsItem = newsItem;
    }

    public void setNoMatchHeader(boolean noMatchHeader) {
        this.noMatchHeader = noMatchHeader;
    }

    public void setNoTeam(boolean noTeam) {
        this.noTeam = noTeam;
    }

    /**
     * This is the only setter for start_notification, despite the different name.
     */
    public void setNotification(boolean start_notification) {
        this.start_notification = start_notification;
    }

    public void setOwnTeam(boolean ownTeam) {
        this.ownTeam = ownTeam;
    }

    public void setOwnTeamData(TeamData ownTeamData) {
        this.ownTeamData = ownTeamData;
    }

    public void setOwnTeamStartDate(String ownTeamStartDate) {
        this.ownTeamStartDate = ownTeamStartDate;
    }

    public void setPastTeamData(boolean pastTeamData) {
        this.pastTeamData = pastTeamData;
    }

    public void setPastTeams(TeamData pastTeams) {
        this.pastTeams = pastTeams;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public void setPlayerData(PlayerData playerData) {
        this.playerData = playerData;
    }

    public void setPlayerOverviewStats(boolean playerOverviewStats) {
        this.playerOverviewStats = playerOverviewStats;
    }

    public void setPostponed(boolean postponed) {
        this.postponed = postponed;
    }

    public void setRevealResults(boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setSocialFeed(boolean socialFeed) {
        this.socialFeed = socialFeed;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrending(boolean trending) {
        this.trending = trending;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }


}
