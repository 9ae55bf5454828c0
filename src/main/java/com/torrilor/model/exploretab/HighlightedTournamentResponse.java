/*
 * Wraps the list of HighlightedTmntData read under the data key.
 */
package com.torrilor.model.exploretab;

import java.util.ArrayList;

public class HighlightedTournamentResponse {
	private ArrayList<HighlightedTmntData> data;

	public ArrayList<HighlightedTmntData> getData() {
		return data;
	}
}
