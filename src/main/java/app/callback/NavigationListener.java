package app.callback;

/**
 * Receives the position of the destination that was chosen.
 */
public interface NavigationListener {
    void onNavigate(int position);
}
