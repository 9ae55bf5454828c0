package app.callback;

/**
 * Cancel, error text and text change callbacks for one input flow.
 */
public interface ErrorListener {
    void onCancel();
    void onError(String string);

    void onTextChanged2(String text);
}
