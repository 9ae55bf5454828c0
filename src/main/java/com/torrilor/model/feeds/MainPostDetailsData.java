/*
 * Models the body of a post detail: its id, slug, title, summary and link, its media, game, tagged
 * teams, players, favorites, series and tags. Only some fields have setters, among them
 * finalHeight, edit, pinned and isYoutubeVideo, and those can be changed after the object is
 * built. Getters return the stored lists and objects themselves, so a change made through a
 * returned list shows up in this instance.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.DiscussionSeries;
import com.torrilor.model.HomeTabV2.Stories.Tag;
import com.torrilor.model.ImageTagAttributes;
import com.torrilor.model.PostDetailTeams;
import com.torrilor.model.UploadedMedia;
import com.torrilor.model.teamdetail.TeamData;

import java.util.ArrayList;
import java.util.List;

public class MainPostDetailsData {

    @Expose
    @SerializedName("tags")
    private List<Tag> tags = null;
    private UploadedMedia uploaded_media;
    private ImageTagAttributes img_tag_attrs;
    private String slug;
    private boolean isYoutubeVideo;
    private int id;
    private String summary;
    private String title;
    private PostDetailsMedia media;

    private ImageSource source;
    /**
     * Starts at 0 and changes only through setFinalHeight, so a reading of 0 means the setter was
     * never called or was given 0.
     */
    private float finalHeight = 0;
    private PostDetailsGame game;
    private ArrayList<PostDetailTeams> teams;
    private boolean edit;
    private boolean pinned;
    private DiscussionSeries series;
    private ArrayList<PostDetailTeams> players;
    private ArrayList<TeamData> favorites;
    private TeamData favorite;
    private String link;

    public TeamData getFavorite() {
        return favorite;
    }

    public ArrayList<TeamData> getFavorites() {
        return favorites;
    }

    public float getFinalHeight() {
        return finalHeight;
    }

    public PostDetailsGame getGame() {
        return game;
    }

    public int getId() {
        return id;
    }

    public ImageTagAttributes getImg_tag_attrs() {
        return img_tag_attrs;
    }

    public String getLink() {
        return link;
    }

    public PostDetailsMedia getMedia() {
        return media;
    }

    public ArrayList<PostDetailTeams> getPlayers() {
        return players;
    }

    public DiscussionSeries getSeries()
    {
        return series;
    }

    public String getSlug() {
        return slug;
    }

    public ImageSource getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public ArrayList<PostDetailTeams> getTeams() {
        return teams;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The getter and setter spell this field differently, getUploadedMedia and setUploaded_media,
     * so search for both names when tracing its uses.
     */
    public UploadedMedia getUploadedMedia() {
        return uploaded_media;
    }

    /**
     * Returns isYoutubeVideo, which is false until setYoutubeVideo runs, unless a JSON key spelled
     * exactly isYoutubeVideo fills it.
     */
    public boolean getYoutubeVideo()
    {
        return isYoutubeVideo;
    }

    public boolean getPinned() { return pinned; }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setFavorites(ArrayList<TeamData> favorites) {
        this.favorites = favorites;
    }

    public void setFinalHeight(float finalHeight) {
        this.finalHeight = finalHeight;
    }

    public void setImg_tag_attrs(ImageTagAttributes img_tag_attrs) {
        this.img_tag_attrs = img_tag_attrs;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setPlayers(ArrayList<PostDetailTeams> players) {
        this.players = players;
    }

    public void setTeams(ArrayList<PostDetailTeams> teams) {
        this.teams = teams;
    }

    public void setUploaded_media(UploadedMedia uploaded_media) {
        this.uploaded_media = uploaded_media;
    }

    public void setYoutubeVideo(boolean youtubeVideo) {
        isYoutubeVideo = youtubeVideo;
    }

    public List<Tag> getTags() {
        return tags;
    }


}
