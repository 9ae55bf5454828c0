package app.callback;

/**
 * Asks the owner to remove the item at the given position.
 */
public interface ItemRemoveListener {
    void onRemove(int position);
}
