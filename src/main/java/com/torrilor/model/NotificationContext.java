/*
 * Carries the extra details of one notification: a type string read from n_type, comment and reply
 * text from their keys, and optional clip, news, tournament and actor objects, each null when the
 * JSON leaves it out. Callers pick which object to read by checking for null or by the type
 * string.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationContext implements Serializable {

    /**
     * The Java name differs from the key n_type, which Gson reads into it.
     */
    @SerializedName("n_type")
    private String notificationType;

    @SerializedName("comment_text")
    private String commentText;

    @SerializedName("reply_text")
    private String replyText;

    private NotificationClip clip;

    private NotificationNews news;

    private NotificationTournaments tournament;

    private NotificationActor actor;

    public NotificationContext() {
    }

    public NotificationActor getActor() {
        return actor;
    }

    public NotificationClip getClip() {
        return clip;
    }

    public String getCommentText() {
        return commentText;
    }

    public NotificationNews getNews() {
        return news;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public NotificationTournaments getTournament() {
        return tournament;
    }

    public void setClip(NotificationClip clip) {
        this.clip = clip;
    }

    public void setNews(NotificationNews news) {
        this.news = news;
    }

    public void setTournament(NotificationTournaments tournament) {
        this.tournament = tournament;
    }
}
