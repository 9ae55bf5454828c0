/*
 * Read-only description of one stream: its ids, names, channel and embed links, thumbnail, game
 * labels and viewer count. Gson binds each field through a SerializedName key. There are no
 * setters, so values arrive only by deserialization, and toString prints most fields for logging.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class StreamData {
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("channel_url")
    private String channelURL;
    @SerializedName("embed_url")
    private String embeddedURL;
    @SerializedName("game_acronym")
    private String gameAcronym;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_slug")
    private String gameSlug;
    /**
     * An int that stays 0 when no_of_viewers is missing, so a missing count reads the same as zero
     * viewers.
     */
    @SerializedName("no_of_viewers")
    private int noOfViewers;
    /**
     * A long taken from stream_id. It is 0 when the key is absent.
     */
    @SerializedName("stream_id")
    private long streamId;
    @SerializedName("stream_name")
    private String streamName;
    @SerializedName("thumbnail_url")
    private String thumbnailURL;

    public String getChannelName() {
        return this.channelName;
    }

    public String getChannelURL() {
        return this.channelURL;
    }

    public String getEmbeddedURL() {
        return this.embeddedURL;
    }

    public String getGameAcronym() {
        return this.gameAcronym;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getGameSlug() {
        return this.gameSlug;
    }

    public int getNoOfViewers() {
        return this.noOfViewers;
    }

    public long getStreamId() {
        return this.streamId;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public String getThumbnailURL() {
        return this.thumbnailURL;
    }

    @Override
    public String toString() {
        // gameAcronym is not included, so two streams that differ only in acronym print the same.
        // String fields appear in single quotes, and a null field prints as null.
        return "StreamData{streamId=" + this.streamId + ", streamName='" + this.streamName + '\'' + ", channelName='" + this.channelName + '\'' + ", channelURL='" + this.channelURL + '\'' + ", embeddedURL='" + this.embeddedURL + '\'' + ", thumbnailURL='" + this.thumbnailURL + '\'' + ", gameSlug='" + this.gameSlug + '\'' + ", gameName='" + this.gameName + '\'' + ", noOfViewers=" + this.noOfViewers + '}';
    }
}
