/*
 * Describes the tournament a match belongs to: titles, descriptions, start and end, links, images
 * and prize pool. Each nested part is built by its own class. Gson fills fields by name except
 * prizepool, short_description and short_title, which go through SerializedName. Start and end
 * stay as the raw strings the payload sends, so any date parsing happens in the caller. Unlike the
 * stream types, this class does not implement Serializable, so it cannot go through Java
 * serialization.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

public class MatchesTournamentData {
    private String description;
    private String end;
    private long id;
    private MatchesTournamentImagesData images;
    private MatchesTournamentLinksData links;

    @SerializedName("prizepool")
    private MatchesTournamentPrizePoolData prizePool;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("short_title")
    private String shortTitle;

    private String start;
    private String title;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public long getId() {
        return id;
    }

    public MatchesTournamentImagesData getImages() {
        return images;
    }

    public MatchesTournamentLinksData getLinks() {
        return links;
    }

    public MatchesTournamentPrizePoolData getPrizePool() {
        return prizePool;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The nested links, images and prize pool print through their own toString, so each one's
     * output depends on its class.
     */
    @Override
    public String toString() {
        return "MatchesTournamentData{" +
                "links=" + links +
                ", url='" + url + '\'' +
                ", images=" + images +
                ", title='" + title + '\'' +
                ", end='" + end + '\'' +
                ", description='" + description + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", start='" + start + '\'' +
                ", prizePool=" + prizePool +
                ", shortDescription='" + shortDescription + '\'' +
                ", id=" + id +
                '}';
    }
}
