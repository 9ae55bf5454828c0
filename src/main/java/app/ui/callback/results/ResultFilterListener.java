package app.ui.callback.results;

/**
 * Reports whether one filter option is checked.
 */
public interface ResultFilterListener {
    void onResultFilter(int resultOption, boolean checked);
}
