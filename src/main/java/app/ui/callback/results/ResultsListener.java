package app.ui.callback.results;

import com.torrilor.model.tournamentstab.TournamentResults;

/**
 * Selection and change both carry the result and an integer id.
 */
public interface ResultsListener {
    void onResultSelected(TournamentResults result, int id);
    void onResultChanged(TournamentResults result, int id);
    void onResultsRefresh();
}
