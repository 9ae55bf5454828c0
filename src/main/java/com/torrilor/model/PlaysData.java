/*
 * Holds one video entry from a plays feed, filled by Gson from keys that match the field names,
 * with the three game fields mapped from snake_case keys.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class PlaysData {
    /**
     * uploadTime, author, videoId, embed, gameSlug and gameThumbnail have no getters, so outside
     * this class they appear only through toString.
     */
    private String uploadTime;
    private PlaysStatsData stats;
    private String description;
    private PlaysAuthorData author;
    private String videoId;
    private String thumbnail;
    private String link;
    private String embed;
    private String id;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_slug")
    private String gameSlug;
    @SerializedName("game_thumbnail")
    private String gameThumbnail;

    public String getDescription() {
        return description;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public PlaysStatsData getStats() {
        return stats;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Lists every field, including those without getters, and prints null for any key missing from
     * the JSON; the nested stats and author use their own toString.
     */
    @Override
    public String toString() {
        return "PlaysData{" +
                "uploadTime='" + uploadTime + '\'' +
                ", stats=" + stats +
                ", description='" + description + '\'' +
                ", author=" + author +
                ", videoId='" + videoId + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", link='" + link + '\'' +
                ", embed='" + embed + '\'' +
                ", id='" + id + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameSlug='" + gameSlug + '\'' +
                ", gameThumbnail='" + gameThumbnail + '\'' +
                '}';
    }
}
