package app.callback;

/**
 * Per-row state callbacks keyed by the row's list position.
 */
public interface FlagListener {
    void setFlag(int position, boolean isChecked);
    void setText(int position, String tag);
    void setChecked(int position, boolean checked);
    void setSelected(int position, boolean selected);
}
