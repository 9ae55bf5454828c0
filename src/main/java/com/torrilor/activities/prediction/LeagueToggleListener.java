/*
 * Receives row clicks, split by whether that league's prediction is enabled.
 */
package com.torrilor.activities.prediction;

public interface LeagueToggleListener {
    void onEnabledLeagueClicked(int position);

    void onDisabledLeagueClicked(int position);
}
