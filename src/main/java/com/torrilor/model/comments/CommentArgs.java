/*
 * Bundles the inputs for a comment thread as one Serializable object. The session id, type and
 * list position are set at construction, and everything else, such as titles, team names, status,
 * reply, series type and pre- and post-match counts, is filled in through setters afterwards.
 */
package com.torrilor.model.comments;

import java.io.Serializable;

public class CommentArgs implements Serializable {
    /**
     * sessionId is the one constructor value with no setter, so it stays fixed for the object's
     * life.
     */
    private long sessionId;
    private String type;
    private String sessionTitle;
    private String teamOne;
    private String teamTwo;
    private SessionStatus sessionStatus;
    /**
     * Null until setReply is called.
     */
    private Replies reply;
    private int postMatchCount;
    private int preMatchCount;
    private boolean isComplete;
    private String seriesType;
    /**
     * Explicitly false; like isComplete, it stays false unless its setter is called.
     */
    private boolean isFromNews = false;
    private int position;

    /**
     * Only sessionId, type and position are set here; the counts stay 0, the booleans false and
     * the object fields null until their setters run.
     */
    public CommentArgs(long sessionId, String type,int position) {
        this.sessionId = sessionId;
        this.type = type;
        this.position=position;
    }

    public int getPosition() {
        return position;
    }

    public int getPostMatchCount() {
        return postMatchCount;
    }

    public int getPreMatchCount() {
        return preMatchCount;
    }

    public Replies getReply() {
        return reply;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public long getSessionId() {
        return sessionId;
    }

    public SessionStatus getSessionStatus() {
        return sessionStatus;
    }

    public String getSessionTitle() {
        return sessionTitle;
    }

    public String getTeamOne() {
        return teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public String getType() {
        return type;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isFromNews() {
        return isFromNews;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setFromNews(boolean fromNews) {
        isFromNews = fromNews;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPostMatchCount(int postMatchCount) {
        this.postMatchCount = postMatchCount;
    }

    public void setPreMatchCount(int preMatchCount) {
        this.preMatchCount = preMatchCount;
    }

    public void setReply(Replies reply) {
        this.reply = reply;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }

    public void setSessionStatus(SessionStatus sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void setSessionTitle(String sessionTitle) {
        this.sessionTitle = sessionTitle;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public void setTeamTwo(String teamTwo) {
        this.teamTwo = teamTwo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
