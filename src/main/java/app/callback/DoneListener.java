package app.callback;

/**
 * Single completion callback.
 */
public interface DoneListener {
    void onDone();
}
