/*
 * Mutable carrier for the state of a feed item: a flag string, a progress switch, a list position,
 * a comment count, a news id, a hyped state and a hype type.
 */
package com.torrilor.model.eventmodels;

public class FeedsListEventModel {

	private int updatePosition;
	private int commentCount;
	private long newsId;
	private boolean isHyped;
	private String eventFlag;
	private String hypeType;
	private boolean progressOn;


	/**
	 * Only the flag and the progress switch are set here. The other fields keep Java defaults (0,
	 * 0L, false, null) until their setters run, so readers must not assume those fields were
	 * filled.
	 */
	public FeedsListEventModel(String eventFlag,boolean progressOn)
	{
		this.eventFlag = eventFlag;
		this.progressOn = progressOn;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getEventFlag() {
		return eventFlag;
	}

	public String getHypeType() {
		return hypeType;
	}

	public long getNewsId() {
		return newsId;
	}

	public int getUpdatePosition() {
		return updatePosition;
	}

	public boolean isHyped() {
		return isHyped;
	}

	public boolean isProgressOn() {
		return progressOn;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setEventFlag(String eventFlag) {
		this.eventFlag = eventFlag;
	}

	public void setHypeType(String hypeType) {
		this.hypeType = hypeType;
	}

	public void setHyped(boolean hyped) {
		isHyped = hyped;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public void setProgressOn(boolean progressOn) {
		this.progressOn = progressOn;
	}

	public void setUpdatePosition(int updatePosition) {
		this.updatePosition = updatePosition;
	}
}
