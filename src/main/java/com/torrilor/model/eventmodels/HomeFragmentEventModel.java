/*
 * Holds one String-to-Integer map reference. setKey stores the map as given, and the field stays
 * null until then.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class HomeFragmentEventModel {

	private HashMap<String,Integer> key;

	public HashMap<String, Integer> getKey() {
		return key;
	}

	public void setKey(HashMap<String, Integer> key) {
		this.key = key;
	}
}
