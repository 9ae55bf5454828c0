package ui.notify;

/**
 * A video row was tapped; passes the row's adapter position.
 */
public interface WidthListener {
    void onVideoClick(int position);
}
