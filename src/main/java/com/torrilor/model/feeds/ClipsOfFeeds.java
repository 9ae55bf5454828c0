/*
 * Describes one feed clip: streamer, URL, views, thumbnail, flags, linked player or team, titles
 * and comment data. It implements Serializable because ClipsAdapter puts whole lists of clips into
 * an Intent, and a few setters let the viewed flag, view count and comment data change after
 * parsing.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.tournamentstab.Team;

import java.io.Serializable;

public class ClipsOfFeeds implements Serializable {
    private long id;
    private String streamer;
    private String url;
    private int views;
    private String thumbnail;
    private boolean favorite;
    private boolean viewed;
    private PlayerData player;
    private Team team;
    /**
     * Separate from clipTitle; ClipsAdapter shows clipTitle as the row title.
     */
    private String title;
    @SerializedName("clip_title")
    private String clipTitle;
    @SerializedName("comments_data")
    private CommentCount commentCount;

    public CommentCount getCommentCount() {
        return commentCount;
    }

    /**
     * Gson uses this no-arg constructor, so a key absent from the JSON leaves these starting
     * values in place instead of null.
     */
    public ClipsOfFeeds(){
        streamer = "";
        favorite = false;
        title = "";
        clipTitle = "";
    }

    public String getClipTitle() {
        return clipTitle;
    }

    public long getId() {
        return id;
    }

    public String getStreamer() {
        return streamer;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public PlayerData getPlayer() {
        return player;
    }


    public Team getTeam() {
        return team;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setCommentCount(CommentCount commentCount) {
        this.commentCount = commentCount;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getTitle() {
        return title;
    }
}
