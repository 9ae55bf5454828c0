package app.callback;

/**
 * Receives the text of the reaction tapped in the reaction list; the GIF picker searches for it.
 */
public interface UrlListener {
    void onReactionSelected(String reaction);
}
