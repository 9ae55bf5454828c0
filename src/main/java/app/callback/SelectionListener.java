/*
 * Reports a selection as its index together with the chosen string value.
 */
package app.callback;

public interface SelectionListener {
    void onSelect(int index, String value);
}
