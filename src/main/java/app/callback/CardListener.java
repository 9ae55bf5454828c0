package app.callback;

/**
 * Card click and toggle events keyed by position.
 */
public interface CardListener {
    void onCardClick(int position);
    void onCardToggle(int position, boolean state);
}
