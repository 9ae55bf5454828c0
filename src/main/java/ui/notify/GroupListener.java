package ui.notify;

/**
 * Receives the position of a group.
 */
public interface GroupListener {
    void onGroup(int groupPosition);
}
