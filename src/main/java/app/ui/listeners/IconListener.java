package app.ui.listeners;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Passes the badge value and the image view it should be shown in.
 */
public interface IconListener {
    void onIconSet(int badge, AppCompatImageView iconType);
}
