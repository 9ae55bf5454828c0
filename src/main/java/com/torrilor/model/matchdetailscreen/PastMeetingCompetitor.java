/*
 * Holds one side of an earlier meeting: name, short_name, score and images. Gson fills each field
 * from the same-named key, and score defaults to 0.
 */
package com.torrilor.model.matchdetailscreen;

public class PastMeetingCompetitor {
    private PastMeetingImageData images;
    private String name;
    private int score;
    private String short_name;

    public PastMeetingImageData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getShort_name() {
        return short_name;
    }

}
