package com.torrilor.model.matchestabv2;

/**
 * One day of the matches date strip: the date and how many series it holds.
 */
public class MatchesDate {
    /**
     * Kept as the server sends it; nothing here parses or checks the format.
     */
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
