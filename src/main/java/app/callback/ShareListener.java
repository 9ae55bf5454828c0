package app.callback;

/**
 * Reports a tap on a tournament stage with its id and title; the host opens its brackets.
 */
public interface ShareListener {
    void onStageClick(String stageId, String title);
}
