package app.ui.callback.tabs;

/**
 * Taps on a scoreboard row's team-one (left) or team-two (right) player, given by the row's
 * adapter position.
 */
public interface TabListener {
    void onTeamOnePlayerClick(int position);
    void onTeamTwoPlayerClick(int position);
}
