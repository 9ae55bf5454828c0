/*
 * Holds the full decoded detail of one series. That covers its status flags, title, start and end
 * strings, the matches in it, and the competitor and seeding maps. It also carries tournament and
 * substage data, streams, videos, chat groups and rooms, comments, votes and predictions. Gson
 * fills each field from its own name or from the key in its annotation. Setters let callers change
 * several status flags, the stages, chat data, forfeits and the highlight afterwards. It is
 * Serializable and is reached through MatchDetailBody.series.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.BRData;
import com.torrilor.model.Chat;
import com.torrilor.model.ChatGroupData;
import com.torrilor.model.GameDetail;
import com.torrilor.model.MatchupsCompetitorData;
import com.torrilor.model.MiscStreamsData;
import com.torrilor.model.OverwatchPbpSummary;
import com.torrilor.model.bracketsscreen.TournamentSubstageData;
import com.torrilor.model.comments.CommentsSummary;
import com.torrilor.model.teamdetail.NotificationStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchDetail implements Serializable {

    private ArrayList<Stages> stages;
    private long id;
    private boolean complete;

    @SerializedName("is_live")
    private boolean live;

    /**
     * Starts as an empty map, so getCompetitors returns an empty map rather than null when the key
     * is absent. Gson parses the JSON object's string keys into Long keys.
     */
    private HashMap<Long, MatchCompetitorData> competitors = new HashMap<>();

    /**
     * Starts false and keeps that value when the key is absent; setRevealResults can change it
     * after decoding.
     */
    @SerializedName("reveal_results")
    private boolean revealResults = false;
    private boolean postponed = false;
    private String title;
    private ArrayList<SeriesMatchData> matches;
    private String end;
    private String start;
    /**
     * Keeps its underscore name; isStart_notification and setStart_notification mirror that
     * spelling.
     */
    private boolean start_notification;

    @SerializedName("br_data")
    private BRData brData;
    private NotificationStatus notifications;

    @SerializedName("misc_streams")
    private ArrayList<MiscStreamsData> miscStreams;
    private GameDetail game;
    private TournamentSubstageData substage;

    /**
     * Primitive int that getSubstageId boxes into an Integer, so it reads as 0, never null, when
     * absent.
     */
    @SerializedName("substage_id")
    private int substageId;
    private String highlight;
    private ArrayList<MatchupsCompetitorData> rosters;
    private OverwatchPbpSummary summary;
    private MatchDetailTournamentData tournament;
    private ArrayList<MatchesDetailStreamData> streams;
    /**
     * Primitive int, so a missing value reads as 0. getBestOf boxes it into an Integer that is
     * never null.
     */
    private int bestOf;
    private CommentsSummary comments;
    /**
     * Maps string keys to Boolean values. It is null when absent, and setForfeit can replace the
     * whole map.
     */
    private HashMap<String, Boolean> forfeit;
    private MatchStatusData performance;
    private ArrayList<YoutubeVideoData> videos;
    /**
     * Gson parses the JSON object's keys into Integer keys; the values are Long.
     */
    private HashMap<Integer, Long> seeding;
    private ArrayList<ChatGroupData> chat_groups;

    @SerializedName("chat_rooms")
    private ArrayList<Chat> chatRoomData;

    @SerializedName("winner_votes")
    private WinnerVotesData winnerVotes;

    /**
     * The hyphenated key reaches this field only through the annotation.
     */
    @SerializedName("play-by-play")
    private boolean playByPlay;

    /**
     * Starts at 0 and keeps that value when the key is absent.
     */
    @SerializedName("fake_matches")
    private int fakeMatches = 0;
    /**
     * Read through two getters, getWinnerPrediction and getWinner_prediction, which return the
     * same reference.
     */
    private WinnerPredictionData winner_prediction;

    /**
     * Boxes the int field, so callers receive an Integer that is 0 when the key was missing.
     */
    public Integer getBestOf() {
        return bestOf;
    }

    public BRData getBrData() {
        return brData;
    }

    public ArrayList<Chat> getChatRoomData() {
        return chatRoomData;
    }

    public ArrayList<ChatGroupData> getChat_groups() {
        return chat_groups;
    }

    public CommentsSummary getComments() {
        return comments;
    }

    /**
     * Returns the stored map itself, so a caller's puts or removes change this object's
     * competitors.
     */
    public HashMap<Long, MatchCompetitorData> getCompetitors() {
        return competitors;
    }

    public String getEnd() {
        return end;
    }

    public int getFakeMatches() {
        return fakeMatches;
    }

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

    public ArrayList<SeriesMatchData> getMatches() {
        return matches;
    }

    public ArrayList<MiscStreamsData> getMiscStreams() {
        return miscStreams;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public MatchStatusData getPerformance() {
        return performance;
    }

    public ArrayList<MatchupsCompetitorData> getRosters() {
        return rosters;
    }

    public HashMap<Integer, Long> getSeeding() {
        return seeding;
    }

    public ArrayList<Stages> getStages() {
        return stages;
    }

    public String getStart() {
        return start;
    }

    public ArrayList<MatchesDetailStreamData> getStreams() {
        return streams;
    }

    public TournamentSubstageData getSubstage() {
        return substage;
    }

    /**
     * Boxes the int substageId; the result is 0 rather than null when the key was absent.
     */
    public Integer getSubstageId() {
        return substageId;
    }

    public OverwatchPbpSummary getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public MatchDetailTournamentData getTournament() {
        return tournament;
    }

    public ArrayList<YoutubeVideoData> getVideos() {
        return videos;
    }

    /**
     * Same field as getWinner_prediction below, so either getter may be used.
     */
    public WinnerPredictionData getWinnerPrediction() {
        return winner_prediction;
    }

    public WinnerVotesData getWinnerVotes() {
        return winnerVotes;
    }
    public WinnerPredictionData getWinner_prediction() {
        return winner_prediction;
    }


    public boolean isComplete() {
        return complete;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isPlayByPlay() {
        return playByPlay;
    }

    public boolean isPostponed() {
        return postponed;
    }

    public boolean isRevealResults() {
        return revealResults;
    }

    public boolean isStart_notification() {
        return start_notification;
    }

    /**
     * From here on, setters cover only brData, chat rooms and groups, the complete, live,
     * postponed and revealResults flags, forfeit, highlight, stages and start_notification. Every
     * other field can be changed only by decoding.
     */
    public void setBrData(BRData brData) {
        this.brData = brData;
    }

    public void setChatRoomData(ArrayList<Chat> chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public void setChat_groups(ArrayList<ChatGroupData> chat_groups) {
        this.chat_groups = chat_groups;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setForfeit(HashMap<String, Boolean> forfeit) {
        this.forfeit = forfeit;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setPostponed(boolean postponed) {
        this.postponed = postponed;
    }

    public void setRevealResults(boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setStages(ArrayList<Stages> stages) {
        this.stages = stages;
    }

    public void setStart_notification(boolean start_notification) {
        this.start_notification = start_notification;
    }
}
