package ui.favorites;

/**
 * Add and remove events report the item position and the resulting item count.
 */
public interface SelectionIdListener {
    void onItemAdded(int position, long itemCount);
    void onItemAddedWithName(long itemCount, int position, String itemName);
    void onItemRemoved(int position, long itemCount);
    void onItemRemovedWithName(long itemCount, int position, String itemName);
    /**
     * Selection is tracked by long id, separate from list positions.
     */
    void onSelectId(long newSelectionId);
    void onUnselectId(long id);
    void onClear();
}
