/*
 * Holds one String-to-Boolean map reference. It is null until setKey stores the caller's map as
 * given.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class RefreshStickyEvent {

	private HashMap<String, Boolean> key;

	public HashMap<String, Boolean> getKey() {
		return key;
	}

	public void setKey(HashMap<String, Boolean> key) {
		this.key = key;
	}
}
