package app.callback;

/**
 * Reports a loaded page and the index of each inserted item.
 */
public interface LoadListener {
    void onPageLoaded(int value);

    void onItemInserted(int index);
}
