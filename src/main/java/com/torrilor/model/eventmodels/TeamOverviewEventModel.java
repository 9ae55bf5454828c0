/*
 * Carries a news id, a list position and a hype type string, each unset until its setter runs.
 * newsId is an int here, so a long id needs an explicit cast before it can be passed to setNewsId.
 */
package com.torrilor.model.eventmodels;

public class TeamOverviewEventModel {

	private int newsId;
	private int updatePosition;
	private String hypeType;

	public String getHypeType() {
		return hypeType;
	}

	public int getNewsId() {
		return newsId;
	}

	public int getUpdatePosition() {
		return updatePosition;
	}

	public void setHypeType(String hypeType) {
		this.hypeType = hypeType;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setUpdatePosition(int updatePosition) {
		this.updatePosition = updatePosition;
	}
}
