/*
 * Holds four engagement counters for a video, each read from the JSON key of the same name and
 * left at 0 when that key is missing.
 */
package com.torrilor.model;

public class PlaysStatsData {

    private int views;
    private int likes;
    private int comments;
    private int reposts;

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
    }

    public int getReposts() {
        return reposts;
    }

    public int getViews() {
        return views;
    }

    /**
     * PlaysData.toString uses this to print the nested stats.
     */
    @Override
    public String toString() {
        return "PlaysStatsData{" +
                "views=" + views +
                ", likes=" + likes +
                ", comments=" + comments +
                ", reposts=" + reposts +
                '}';
    }
}
