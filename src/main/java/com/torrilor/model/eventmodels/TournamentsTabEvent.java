/*
 * Carries a favourite flag and a String-to-Long map. The flag starts false and the map starts null
 * until their setters run.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class TournamentsTabEvent {

	private boolean isFavourited;
	private HashMap<String,Long> key;

	public HashMap<String, Long> getKey() {
		return key;
	}

	public boolean isFavourited() {
		return isFavourited;
	}

	public void setFavourited(boolean favourited) {
		isFavourited = favourited;
	}

	public void setKey(HashMap<String, Long> key) {
		this.key = key;
	}
}
