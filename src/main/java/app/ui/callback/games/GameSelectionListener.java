/*
 * Reports a game picked or unpicked, passing the whole Game object.
 */
package app.ui.callback.games;

import com.torrilor.model.Game;

public interface GameSelectionListener {
    void onGameSelected(Game game);
    void onGameUnselected(Game game);
}
