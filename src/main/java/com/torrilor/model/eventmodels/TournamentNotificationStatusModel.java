/*
 * Holds one boolean enable state, given at construction and changeable later through setEnable.
 */
package com.torrilor.model.eventmodels;

public class TournamentNotificationStatusModel {

	private boolean isEnable;

	public TournamentNotificationStatusModel(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean enable) {
		isEnable = enable;
	}
}
