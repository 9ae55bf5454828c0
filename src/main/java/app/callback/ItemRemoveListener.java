package app.callback;

/**
 * Reports a hype tap or hype-state change on the feed item at the given position.
 */
public interface ItemRemoveListener {
    void onHypeChanged(int position);
}
