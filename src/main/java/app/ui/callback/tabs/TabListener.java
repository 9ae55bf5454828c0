package app.ui.callback.tabs;

/**
 * Reselection arrives separately from the first selection of a tab.
 */
public interface TabListener {
    void onTabSelected(int tab);
    void onTabReselected(int tab);
}
