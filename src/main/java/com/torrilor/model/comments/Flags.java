/*
 * Groups four objects, Upvote, Votes, Downvote and Report, each with its own getter and setter.
 * Fields are declared next to their accessors rather than at the top, and any missing from the
 * JSON stays null.
 */
package com.torrilor.model.comments;

import java.io.Serializable;

public class Flags implements Serializable {
    private Upvote upvote;

    public Upvote getUpvote() {
        return upvote;
    }

    public void setUpvote(Upvote upvote) {
        this.upvote = upvote;
    }

    private Votes votes;

    public Votes getVotes() {
        return votes;
    }

    public void setVotes(Votes votes) {
        this.votes = votes;
    }

    private Downvote downvote;

    public Downvote getDownvote() {
        return downvote;
    }

    public void setDownvote(Downvote downvote) {
        this.downvote = downvote;
    }

    private Report report;

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }
}
