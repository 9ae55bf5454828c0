package ui.notify;

/**
 * Choices made in the comments header spinners: all, pre-match or post-match comments, and the
 * first or second competitor (passed as 1 or 2).
 */
public interface GridPositionListener {
    void onPostMatchSelected();
    void onAllCommentsSelected();
    void onPreMatchSelected();
    void onFirstCompetitorSelected(int competitor);
    void onSecondCompetitorSelected(int competitor);
}
