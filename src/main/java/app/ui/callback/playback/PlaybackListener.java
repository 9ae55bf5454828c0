package app.ui.callback.playback;

/**
 * Explore screen taps: the players, teams and tournaments shortcuts, and a tournament card or its
 * pin, given by adapter position. onPause is never called; a Fragment implementation gets it from
 * Fragment.
 */
public interface PlaybackListener {
    void onExploreTeamsClick();
    void onExploreTournamentsClick();
    void onExplorePlayersClick();
    void onPause();
    void onTournamentClick(int position);
    void onPinToggle(int position);
}
