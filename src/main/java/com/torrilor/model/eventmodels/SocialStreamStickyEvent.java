/*
 * Holds a String-to-Boolean map in a public field, so callers can read or replace it without going
 * through the accessors.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class SocialStreamStickyEvent {

	public HashMap<String,Boolean> key;

	public HashMap<String, Boolean> getKey() {
		return key;
	}

	public void setKey(HashMap<String, Boolean> key) {
		this.key = key;
	}
}
