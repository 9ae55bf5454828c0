package app.callback;

/**
 * Asks the owner to remove the item at the given position.
 */
public interface RemoveListener {
    void onRemoveItem(int position);
}
