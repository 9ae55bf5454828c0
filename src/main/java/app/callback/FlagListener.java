package app.callback;

/**
 * Per-flag state callbacks keyed by an integer flag id.
 */
public interface FlagListener {
    void setFlag(int flag, boolean isChecked);
    void setText(int flag, String mText);
    void setChecked(int isChecked, boolean checked);
    void setSelected(int flag, boolean selected);
}
