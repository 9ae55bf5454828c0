/*
 * Describes one row of a matches list as a set of independent boolean flags plus optional
 * payloads: a series, a tournament, a game and a news post. Each flag starts false, the two text
 * fields start empty and the four object references start null. A freshly built row therefore has
 * no header role until a caller sets one. Nothing in the class ties the flags together or stops
 * several from being true at once, so the code that reads a row must decide which flag wins. Every
 * member is a plain getter or setter with no validation or side effects.
 */
package com.torrilor.model.matchestabv2;

import com.torrilor.model.GameDetail;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.model.matchdetailscreen.MatchDetailTournamentData;

public class MatchesListData {
    /**
     * tournamentHeader, matchSeries and empty are separate switches, and setting one does not
     * clear the others.
     */
    private boolean tournamentHeader = false;
    private boolean matchSeries = false;
    private boolean empty = false;

    private boolean eventTypeHeader = false;
    /**
     * Starts as an empty string rather than null, so it can be read before any setter runs;
     * setEventHeaderTxt accepts null and would replace that default.
     */
    private String eventHeaderTxt = "";
    /**
     * otherEventHeader and otherEventEnabled are stored separately, and neither setter changes the
     * other field.
     */
    private boolean otherEventHeader = false;
    private boolean otherEventEnabled = false;

    private boolean sortByTimeHeader = false;
    /**
     * The field carries the is prefix, so its setter setSortByTime assigns it without this.; that
     * works because the parameter is named sortByTime and does not shadow the field.
     */
    private boolean isSortByTime = false;

    private boolean noMatchesHeader = false;

    /**
     * liveHeader and liveEnabled are independent, and turning one on leaves the other as it was.
     */
    private boolean liveHeader = false;
    private boolean liveEnabled = false;

    private boolean showMatchCount = false;

    /**
     * Plain int with no bounds check, so negative values are stored as given.
     */
    private int liveSeriesCount = 0;
    private boolean hideResults = false;
    private boolean hideResultHeader = false;
    private boolean bottomCell = false;
    private boolean liveOrSortBytimeSeries = false;
    /**
     * Also defaults to an empty string rather than null, like eventHeaderTxt.
     */
    private String noMatchHeaderTxt = "";
    private boolean myEvent = false;

    /**
     * Three separate header flags with no link between them; any combination can be true.
     */
    private boolean reviewAppHeader = false;
    private boolean rateGooglePlayHeader = false;
    private boolean feedbackHeader = false;

    private boolean battleRoyaleSeries = false;

    private boolean liveOrSortByTimeBattleRoyale = false;
    private boolean liveStreamPager = false;
    private boolean clipFeeds = false;
    private boolean toggleClips = false;
    /**
     * Has no initializer, so like every int field here it starts at 0.
     */
    private int otherMatchCount;
    /**
     * Named with an is prefix, so the accessor pair is isHideSpoiler() and
     * setHideSpoiler(boolean).
     */
    private boolean isHideSpoiler = false;

    /**
     * These four references start null and stay null until set, so readers must check them before
     * dereferencing.
     */
    private MatchSeriesData series;
    private MatchDetailTournamentData tournament;
    private GameDetail game;

    private PostDetailsData newsData;

    public String getEventHeaderTxt() {
        return eventHeaderTxt;
    }

    public GameDetail getGame() {
        return game;
    }

    public int getLiveSeriesCount() {
        return liveSeriesCount;
    }

    public PostDetailsData getNewsData() {
        return newsData;
    }

    public String getNoMatchHeaderTxt() {
        return noMatchHeaderTxt;
    }

    /**
     * Returns Integer while the field is an int, so the value is autoboxed on each call and is
     * never null; before any setter call it returns 0.
     */
    public Integer getOtherMatchCount() {
        return otherMatchCount;
    }

    public MatchSeriesData getSeries() {
        return series;
    }

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }

    public boolean isBattleRoyaleSeries() {
        return battleRoyaleSeries;
    }

    public boolean isBottomCell() {
        return bottomCell;
    }

    public boolean isClipFeeds() {
        return clipFeeds;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isEventTypeHeader() {
        return eventTypeHeader;
    }

    public boolean isFeedbackHeader() {
        return feedbackHeader;
    }

    public boolean isHideResultHeader() {
        return hideResultHeader;
    }

    public boolean isHideResults() {
        return hideResults;
    }

    public boolean isHideSpoiler() {
        return isHideSpoiler;
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public boolean isLiveHeader() {
        return liveHeader;
    }

    public boolean isLiveOrSortByTimeBattleRoyale() {
        return liveOrSortByTimeBattleRoyale;
    }

    public boolean isLiveOrSortBytimeSeries() {
        return liveOrSortBytimeSeries;
    }

    public boolean isLiveStreamPager() {
        return liveStreamPager;
    }

    public boolean isMatchSeries() {
        return matchSeries;
    }

    public boolean isMyEvent() {
        return myEvent;
    }

    public boolean isNoMatchesHeader() {
        return noMatchesHeader;
    }

    public boolean isOtherEventEnabled() {
        return otherEventEnabled;
    }

    public boolean isOtherEventHeader() {
        return otherEventHeader;
    }

    public boolean isRateGooglePlayHeader() {
        return rateGooglePlayHeader;
    }

    public boolean isReviewAppHeader() {
        return reviewAppHeader;
    }

    public boolean isShowMatchCount() {
        return showMatchCount;
    }

    public boolean isSortByTime() {
        return isSortByTime;
    }

    public boolean isSortByTimeHeader() {
        return sortByTimeHeader;
    }

    public boolean isToggleClips() {
        return toggleClips;
    }

    public boolean isTournamentHeader() {
        return tournamentHeader;
    }

    public void setBattleRoyaleSeries(boolean battleRoyaleSeries) {
        this.battleRoyaleSeries = battleRoyaleSeries;
    }

    public void setBottomCell(boolean bottomCell) {
        this.bottomCell = bottomCell;
    }

    public void setClipFeeds(boolean clipFeeds) {
        this.clipFeeds = clipFeeds;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setEventHeaderTxt(String eventHeaderTxt) {
        this.eventHeaderTxt = eventHeaderTxt;
    }

    public void setEventTypeHeader(boolean eventTypeHeader) {
        this.eventTypeHeader = eventTypeHeader;
    }

    public void setFeedbackHeader(boolean feedbackHeader) {
        this.feedbackHeader = feedbackHeader;
    }

    /**
     * Stores the reference as given with no copy, so later changes to that object show through
     * this row; the same holds for the series, tournament and news setters.
     */
    public void setGame(GameDetail game) {
        this.game = game;
    }

    public void setHideResultHeader(boolean hideResultHeader) {
        this.hideResultHeader = hideResultHeader;
    }

    public void setHideResults(boolean hideResults) {
        this.hideResults = hideResults;
    }

    public void setHideSpoiler(boolean isHideSpoiler) {
        this.isHideSpoiler = isHideSpoiler;
    }

    public void setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
    }

    public void setLiveHeader(boolean liveHeader) {
        this.liveHeader = liveHeader;
    }

    public void setLiveOrSortByTimeBattleRoyale(boolean liveOrSortByTimeBattleRoyale) {
        this.liveOrSortByTimeBattleRoyale = liveOrSortByTimeBattleRoyale;
    }

    public void setLiveOrSortBytimeSeries(boolean liveOrSortBytimeSeries) {
        this.liveOrSortBytimeSeries = liveOrSortBytimeSeries;
    }

    public void setLiveSeriesCount(int liveSeriesCount) {
        this.liveSeriesCount = liveSeriesCount;
    }

    public void setLiveStreamPager(boolean liveStreamPager) {
        this.liveStreamPager = liveStreamPager;
    }

    public void setMatchSeries(boolean matchSeries) {
        this.matchSeries = matchSeries;
    }

    public void setMyEvent(boolean myEvent) {
        this.myEvent = myEvent;
    }

    public void setNewsData(PostDetailsData newsData) {
        this.newsData = newsData;
    }

    public void setNoMatchHeaderTxt(String noMatchHeaderTxt) {
        this.noMatchHeaderTxt = noMatchHeaderTxt;
    }

    public void setNoMatchesHeader(boolean noMatchesHeader) {
        this.noMatchesHeader = noMatchesHeader;
    }

    public void setOtherEventEnabled(boolean otherEventEnabled) {
        this.otherEventEnabled = otherEventEnabled;
    }

    public void setOtherEventHeader(boolean otherEventHeader) {
        this.otherEventHeader = otherEventHeader;
    }

    /**
     * Takes a primitive int, which pairs with the Integer getter through boxing.
     */
    public void setOtherMatchCount(int otherMatchCount) {
        this.otherMatchCount = otherMatchCount;
    }

    public void setRateGooglePlayHeader(boolean rateGooglePlayHeader) {
        this.rateGooglePlayHeader = rateGooglePlayHeader;
    }

    public void setReviewAppHeader(boolean reviewAppHeader) {
        this.reviewAppHeader = reviewAppHeader;
    }

    public void setSeries(MatchSeriesData series) {
        this.series = series;
    }

    public void setShowMatchCount(boolean showMatchCount) {
        this.showMatchCount = showMatchCount;
    }

    public void setSortByTime(boolean sortByTime) {
        isSortByTime = sortByTime;
    }

    public void setSortByTimeHeader(boolean sortByTimeHeader) {
        this.sortByTimeHeader = sortByTimeHeader;
    }

    public void setToggleClips(boolean toggleClips) {
        this.toggleClips = toggleClips;
    }

    public void setTournament(MatchDetailTournamentData tournament) {
        this.tournament = tournament;
    }

    public void setTournamentHeader(boolean tournamentHeader) {
        this.tournamentHeader = tournamentHeader;
    }
}
