package app.ui.callback.results;

import com.torrilor.model.tournamentstab.TournamentResults;

/**
 * Pin and unpin taps on a tournament row, with the tournament and its adapter position, and taps on
 * the all-events footer.
 */
public interface ResultsListener {
    void onPin(TournamentResults tournament, int position);
    void onUnpin(TournamentResults tournament, int position);
    void onAllEventsClick();
}
