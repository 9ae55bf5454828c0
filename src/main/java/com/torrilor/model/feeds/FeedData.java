/*
 * Pairs the RSS and YouTube parts of a feed entry. Either may be null, and toString then prints
 * the word null for it, because string concatenation renders a null reference that way.
 */
package com.torrilor.model.feeds;

public class FeedData {
    private FeedRss rss;
    private FeedYoutube youtube;

    public FeedRss getRss() {
        return rss;
    }

    public FeedYoutube getYoutube() {
        return youtube;
    }

    public void setRss(FeedRss rss) {
        this.rss = rss;
    }

    public void setYoutube(FeedYoutube youtube) {
        this.youtube = youtube;
    }

    @Override
    public String toString() {
        return "data{" +
                "youtube=" + youtube +
                ", rss='" + rss + '\'' +
                '}';
    }
}
