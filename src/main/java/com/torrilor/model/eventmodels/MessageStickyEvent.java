/*
 * Mutable bag of flags and ids: a String-to-Long map, notification switches, a favourite state,
 * match and tournament positions, roster and series ids, and flags for where the event came from.
 * No constructor sets anything, so every field starts at its Java default until a setter runs.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class MessageStickyEvent {

	/**
	 * setKey stores the caller's map reference rather than a copy, so later changes the sender
	 * makes to that map are also seen by readers.
	 */
	private HashMap<String, Long> key;
	/**
	 * Three independent switches declared together. Setting one never changes the other two.
	 */
	private boolean isEnabled,matchStartEnabled,matchFinishEnabled;
	private boolean isFavourited;
	/**
	 * Plain int positions with no range check. A position that was never set reads as 0.
	 */
	private int matchPosition,tournamentPos;
	private boolean tournament;
	/**
	 * Both ids read as 0L when never set.
	 */
	private long rosterId,seriesId;
	/**
	 * Each source flag is independent. Nothing here stops fromTournamentDetail and
	 * fromSeriesDetail from both being true.
	 */
	private boolean fromTournamentDetail,fromSeriesDetail,isFromNotificationDialog;
	/**
	 * The explicit false is the same as the Java default, so it changes nothing at construction.
	 */
	private boolean isPrediction = false;

	public HashMap<String, Long> getKey() {
		return key;
	}

	public int getMatchPosition() {
		return matchPosition;
	}

	public long getRosterId() {
		return rosterId;
	}

	public long getSeriesId() {
		return seriesId;
	}

	public int getTournamentPos() {
		return tournamentPos;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public boolean isFavourited() {
		return isFavourited;
	}

	public boolean isFromNotificationDialog() {
		return isFromNotificationDialog;
	}

	public boolean isFromSeriesDetail() {
		return fromSeriesDetail;
	}

	public boolean isFromTournamentDetail() {
		return fromTournamentDetail;
	}

	public boolean isMatchFinishEnabled() {
		return matchFinishEnabled;
	}

	public boolean isMatchStartEnabled() {
		return matchStartEnabled;
	}

	public boolean isPrediction() {
		return isPrediction;
	}

	public boolean isTournament() {
		return tournament;
	}

	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public void setFavourited(boolean favourited) {
		isFavourited = favourited;
	}

	public void setFromNotificationDialog(boolean fromNotificationDialog) {
		isFromNotificationDialog = fromNotificationDialog;
	}

	public void setFromSeriesDetail(boolean fromSeriesDetail) {
		this.fromSeriesDetail = fromSeriesDetail;
	}

	public void setFromTournamentDetail(boolean fromTournamentDetail) {
		this.fromTournamentDetail = fromTournamentDetail;
	}

	public void setKey(HashMap<String, Long> key) {
		this.key = key;
	}

	public void setMatchFinishEnabled(boolean matchFinishEnabled) {
		this.matchFinishEnabled = matchFinishEnabled;
	}

	public void setMatchPosition(int matchPosition) {
		this.matchPosition = matchPosition;
	}

	public void setMatchStartEnabled(boolean matchStartEnabled) {
		this.matchStartEnabled = matchStartEnabled;
	}

	public void setPrediction(boolean prediction) {
		isPrediction = prediction;
	}

	public void setRosterId(long rosterId) {
		this.rosterId = rosterId;
	}

	public void setSeriesId(long seriesId) {
		this.seriesId = seriesId;
	}

	public void setTournament(boolean tournament) {
		this.tournament = tournament;
	}

	public void setTournamentPos(int tournamentPos) {
		this.tournamentPos = tournamentPos;
	}
}
