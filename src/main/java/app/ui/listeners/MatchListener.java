package app.ui.listeners;

/**
 * The hide-results header's answer: hide results, or keep them shown.
 */
public interface MatchListener {
    void onHideResultsClick();
    void onShowResultsClick();
}
