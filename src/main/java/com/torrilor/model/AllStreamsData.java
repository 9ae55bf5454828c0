/*
 * A plain holder for one stream entry: its name, link, user name, viewer count, country, and two
 * sets of images, one for the stream and one for its platform. Each field is filled through a
 * setter and read back through a getter. The class is Serializable so it can be passed whole,
 * which works only if every field type it holds is Serializable too.
 */
package com.torrilor.model;

import com.torrilor.model.matchdetailscreen.CompetitorCountryData;
import com.torrilor.model.matchdetailscreen.MatchesStreamPlatformImagesData;

import java.io.Serializable;

/**
 * One stream of a series in the form the streams screens show, built from either the detail
 * streams or the misc streams. platformId stays null when the platform is not known.
 */
public class AllStreamsData implements Serializable {
    private CompetitorCountryData country;
    /**
     * images and platformImages share one type but are set independently; neither setter fills the
     * other.
     */
    private MatchesStreamPlatformImagesData images;
    /**
     * Code that unboxes this into an int must check for null first, or the unboxing throws.
     */
    private Integer platformId;
    private MatchesStreamPlatformImagesData platformImages;
    private String platformName;
    private String streamName;
    private String url;
    private String userName;
    /**
     * This is a primitive, so an entry whose count was never set reads as 0, the same as zero
     * viewers.
     */
    private int viewerCount;

    public CompetitorCountryData getCountry() {
        return country;
    }

    public void setCountry(CompetitorCountryData country) {
        this.country = country;
    }

    public MatchesStreamPlatformImagesData getImages() {
        return images;
    }

    public void setImages(MatchesStreamPlatformImagesData images) {
        this.images = images;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public MatchesStreamPlatformImagesData getPlatformImages() {
        return platformImages;
    }

    public void setPlatformImages(MatchesStreamPlatformImagesData platformImages) {
        this.platformImages = platformImages;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }
}
