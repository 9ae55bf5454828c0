package app.ui.listeners;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Passes the adapter position of the row and the pin icon that was tapped.
 */
public interface IconListener {
    void onIconSet(int position, AppCompatImageView pinIcon);
}
