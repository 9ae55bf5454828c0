/*
 * Holds a read-only view of one comment: there are getters but no setters, so only deserialization
 * fills the fields, through Gson's reflection or Java serialization. Field names match the
 * snake_case JSON keys directly, so no @SerializedName is needed.
 */
package com.torrilor.model.comments;

import java.io.Serializable;

public class TopComments implements Serializable {

    private String user_name;
    private String user_avatar;
    private String user_edited;
    private int user_id;
    private String user_tagline;
    private boolean user_own_comment;
    /**
     * user_moderator, is_removed and allow_reply are booleans here, while Replies keeps the same
     * keys as Strings, so values can't move between the two types without converting.
     */
    private boolean user_moderator;
    private boolean is_removed;
    private int id;
    private int level;
    private boolean allow_reply;
    private String comment;
    private Meta meta;
    private String user_url;
    private int reply_count;
    private Flags flags;

    public String getUser_edited() {
        return user_edited;
    }

    public String getPermalink() {
        return permalink;
    }

    private String permalink;
    /**
     * Nested replies are a single Replies object here, unlike in Replies itself, whose replies
     * field is a CommentsData.
     */
    private Replies replies;
    private int votes;
    /**
     * parent_id is a String here but an int in Replies.
     */
    private String parent_id;
    private String created;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_tagline() {
        return user_tagline;
    }

    public boolean isUser_own_comment() {
        return user_own_comment;
    }

    public boolean isUser_moderator() {
        return user_moderator;
    }

    public boolean is_removed() {
        return is_removed;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public boolean isAllow_reply() {
        return allow_reply;
    }

    public String getComment() {
        return comment;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getUser_url() {
        return user_url;
    }

    public int getReply_count() {
        return reply_count;
    }

    public Flags getFlags() {
        return flags;
    }

    public Replies getReplies() {
        return replies;
    }

    public int getVotes() {
        return votes;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getCreated() {
        return created;
    }
}
