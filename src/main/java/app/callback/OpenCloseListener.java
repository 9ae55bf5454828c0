package app.callback;

/**
 * Tag and untag taps on a suggested team or player; each carries its id and its name.
 */
public interface OpenCloseListener {
    void onTag(int id, String name);
    void onUntag(int id, String name);
}
