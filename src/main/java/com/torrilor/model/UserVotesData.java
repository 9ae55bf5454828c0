/*
 * Read-only record of a vote string plus a reaction and a reaction slug taken from reaction_slug.
 * toString prints vote first, all three in single quotes, and a null prints as null.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class UserVotesData {
    private String reaction;
    @SerializedName("reaction_slug")
    private String reactionSlug;
    private String vote;

    public String getReaction() {
        return this.reaction;
    }

    public String getReactionSlug() {
        return this.reactionSlug;
    }

    public String getVote() {
        return this.vote;
    }

    @Override
    public String toString() {
        return "UserVotesData{vote='" + this.vote + '\'' + ", reaction='" + this.reaction + '\'' + ", reactionSlug='" + this.reactionSlug + '\'' + '}';
    }
}
