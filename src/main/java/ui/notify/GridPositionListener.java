package ui.notify;

/**
 * Reports grid position as top, bottom or middle, plus column and row.
 */
public interface GridPositionListener {
    void onTop();
    void onBottom();
    void onMiddle();
    void onColumn(int column);
    void onRow(int index);
}
