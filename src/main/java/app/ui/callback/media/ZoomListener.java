package app.ui.callback.media;

/**
 * The user picked the three-month (3M) or twelve-month (1yr) statistics range.
 */
public interface ZoomListener {
    void onThreeMonthsSelected();

    void onTwelveMonthsSelected();
}
