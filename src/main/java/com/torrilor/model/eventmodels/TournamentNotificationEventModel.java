/*
 * Carries a String-to-Long map and three switches: match start, match finish, and whether the
 * start setting changed. All fields start as null or false until their setters run.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class TournamentNotificationEventModel {


	private HashMap<String, Long> key;
	/**
	 * Each boolean is set separately. A caller that changes matchStartEnabled must also set
	 * isMatchStartChanged itself if readers rely on that flag.
	 */
	private boolean matchStartEnabled,matchFinishEnabled,isMatchStartChanged;

	public HashMap<String, Long> getKey() {
		return key;
	}

	public boolean isMatchFinishEnabled() {
		return matchFinishEnabled;
	}

	public boolean isMatchStartChanged() {
		return isMatchStartChanged;
	}

	public boolean isMatchStartEnabled() {
		return matchStartEnabled;
	}

	public void setKey(HashMap<String, Long> key) {
		this.key = key;
	}

	public void setMatchFinishEnabled(boolean matchFinishEnabled) {
		this.matchFinishEnabled = matchFinishEnabled;
	}

	public void setMatchStartChanged(boolean matchStartChanged) {
		isMatchStartChanged = matchStartChanged;
	}

	public void setMatchStartEnabled(boolean matchStartEnabled) {
		this.matchStartEnabled = matchStartEnabled;
	}
}
