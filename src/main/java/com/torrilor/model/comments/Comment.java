/*
 * Models one comment with its author details, text, timestamps, nesting level, parent id, flags
 * and nested replies, read by Gson from snake_case keys where annotated. It can be built empty or
 * copied from a Replies object, which offers the same getters. Several yes/no values, such as
 * isRemoved, allowReply and userModerator, are held as strings rather than booleans.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

public class Comment{

	private String edited;

	private Flags flags;

	@SerializedName("user_moderator")
	private String userModerator;

	@SerializedName("user_url")
	private String userUrl;

	@SerializedName("is_removed")
	private String isRemoved;

	private int id;

	@SerializedName("user_name")
	private String userName;

	private int level;

	private String permalink;

	private String created;

	private Replies[] replies;

	private String session;

	private String comment;

	@SerializedName("user_avatar")
	private String userAvatar;

	@SerializedName("allow_reply")
	private String allowReply;

	@SerializedName("parent_id")
	private int parentId;

	/**
	 * No-arg constructor that leaves every field at its default, so Gson can create the object and
	 * fill it from JSON.
	 */
	public Comment() {
	}

	public String getAllowReply(){
		return allowReply;
	}

	public String getComment(){
		return comment;
	}

	public String getCreated(){
		return created;
	}

	public String getEdited(){
		return edited;
	}

	public Flags getFlags(){
		return flags;
	}

	public int getId(){
		return id;
	}

	public String getIsRemoved(){
		return isRemoved;
	}

	public int getLevel(){
		return level;
	}

	public int getParentId(){
		return parentId;
	}

	public String getPermalink(){
		return permalink;
	}

	public Replies[] getReplies(){
		return replies;
	}

	public String getSession(){
		return session;
	}

	public String getUserAvatar(){
		return userAvatar;
	}

	public String getUserModerator(){
		return userModerator;
	}

	public String getUserName(){
		return userName;
	}

	public String getUserUrl(){
		return userUrl;
	}

	/**
	 * Copies each scalar field and the flags reference from the given Replies. The replies array
	 * is not copied, so getReplies on the result returns null. A null argument throws
	 * NullPointerException at the first getter call.
	 */
	public Comment(Replies replies) {
		this.edited = replies.getEdited();
		this.flags = replies.getFlags();
		this.userModerator = replies.getUserModerator();
		this.userUrl = replies.getUserUrl();
		this.isRemoved = replies.getIsRemoved();
		this.id = replies.getId();
		this.userName = replies.getUserName();
		this.level = replies.getLevel();
		this.permalink = replies.getPermalink();
		this.created = replies.getCreated();
		this.session = replies.getSession();
		this.comment = replies.getComment();
		this.userAvatar = replies.getUserAvatar();
		this.allowReply = replies.getAllowReply();
		this.parentId = replies.getParentId();
		this.flags = replies.getFlags();
	}

}
