/*
 * Gson model of a story's payload: title, summary, links, media, tagging lists and the linked
 * game, teams, series and source. Every field is read-only after parsing except finalHeight, a
 * float outside the annotated JSON mapping that callers set and read back. List fields start null
 * and stay null when their key is missing, so callers must check before iterating.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.DiscussionSeries;
import com.torrilor.model.teamdetail.TeamData;

import java.util.List;

public class Data {

    @SerializedName("game")
    @Expose
    private Game game;
    @SerializedName("featured")
    @Expose
    private Boolean featured;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * url_slugs is a single String here, not a list.
     */
    @SerializedName("url_slugs")
    @Expose
    private String urlSlugs;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Fully qualified because it uses com.torrilor.model.UploadedMedia rather than a type from
     * this package.
     */
    @SerializedName("uploaded_media")
    @Expose
    private com.torrilor.model.UploadedMedia uploadedMedia;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("image_source")
    @Expose
    private String imageSource;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("edit")
    @Expose
    private Boolean edit;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("series")
    @Expose
    private DiscussionSeries series;
    @SerializedName("is_youtube_video")
    @Expose
    private Boolean isYoutubeVideo;
    @SerializedName("meta_description")
    @Expose
    private String metaDescription;
    @SerializedName("img_tag_attrs")
    @Expose
    private ImgTagAttrs imgTagAttrs;
    @SerializedName("social_share_description")
    @Expose
    private String socialShareDescription;
    /**
     * favorites holds TeamData from the teamdetail package, while teams holds this package's Team
     * type.
     */
    @SerializedName("favorites")
    @Expose
    private List<TeamData> favorites = null;
    @SerializedName("teams")
    @Expose
    private List<Team> teams = null;
    /**
     * Declared as List<Team>, so player entries parse into Team objects, not into this package's
     * Player class.
     */
    @SerializedName("players")
    @Expose
    private List<Team> players = null;
    /**
     * Element type is Object, so Gson builds a generic map, list, string, double or boolean for
     * each entry rather than a typed model.
     */
    @SerializedName("tournaments")
    @Expose
    private List<Object> tournaments = null;
    /**
     * Also typed as Object, so its runtime class depends on the JSON shape sent.
     */
    @SerializedName("favorite")
    @Expose
    private Object favorite;
    @SerializedName("pinned")
    @Expose
    private Boolean pinned;
    @SerializedName("media")
    @Expose
    private Media media;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;

    @SerializedName("source")
    @Expose
    private Source source;

    public Boolean getEdit() {
        return edit;
    }

    public Object getFavorite() {
        return favorite;
    }

    public List<TeamData> getFavorites() {
        return favorites;
    }

    public Boolean getFeatured() {
        return featured;
    }

    /**
     * Returns whatever setFinalHeight last stored, or 0 if it was never called.
     */
    public float getFinalHeight() {
        return finalHeight;
    }

    public Game getGame() {
        return game;
    }

    public Integer getId() {
        return id;
    }

    public String getImageSource() {
        return imageSource;
    }

    public ImgTagAttrs getImgTagAttrs() {
        return imgTagAttrs;
    }

    public String getLink() {
        return link;
    }

    public Media getMedia() {
        return media;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public List<Team> getPlayers() {
        return players;
    }

    public DiscussionSeries getSeries() {
        return series;
    }

    public String getSlug() {
        return slug;
    }

    public String getSocialShareDescription() {
        return socialShareDescription;
    }

    public Source getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getTournaments() {
        return tournaments;
    }

    public com.torrilor.model.UploadedMedia getUploadedMedia() {
        return uploadedMedia;
    }

    public String getUrlSlugs() {
        return urlSlugs;
    }

    public Boolean getYoutubeVideo() {
        return isYoutubeVideo;
    }

    private float finalHeight = 0;

    /**
     * Stores a caller-computed height with no range check, so any float, including a negative one,
     * is kept as given.
     */
    public void setFinalHeight(float finalHeight) {
        this.finalHeight = finalHeight;
    }
}
