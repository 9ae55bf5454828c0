/*
 * Reaction summary for a post: the total count, the current user's reaction as a string, the
 * per-reaction entries and a list of codes. Every field has a setter, so the summary can be
 * updated in place. total_count is 0 and the lists are null until they are set.
 */
package com.torrilor.model.feeds;

import java.util.ArrayList;

public class ReactionData {
    private String user_reaction;
    private int total_count;
    private ArrayList<Reactions> reactions;
    private ArrayList<String> codes;

    public ArrayList<String> getCodes() {
        return codes;
    }

    public ArrayList<Reactions> getReactions() {
        return reactions;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getUser_reaction() {
        return user_reaction;
    }

    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }

    public void setReactions(ArrayList<Reactions> reactions) {
        this.reactions = reactions;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUser_reaction(String user_reaction) {
        this.user_reaction = user_reaction;
    }
}
