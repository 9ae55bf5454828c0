package app.callback;

/**
 * Reports a tap on a list item (a clip or a GIF) by its adapter position.
 */
public interface NavigationListener {
    void onItemClick(int position);
}
