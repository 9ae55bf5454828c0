/*
 * Holds the video URL and channel name for a YouTube-sourced feed item, filled from the JSON keys
 * video_url and channel_name.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;

public class FeedYoutube {

    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("channel_name")
    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // The labels use the JSON key spellings, channel_name and video_url, rather than the Java
        // field names.
        return "youtube{" +
                "channel_name=" + channelName +
                ", video_url='" + videoUrl + '\'' +
                '}';
    }
}
