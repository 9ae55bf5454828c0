package app.ui.listeners;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A tournament header's pin icon was tapped; passes the adapter position of the row and the icon.
 */
public interface IconListener {
    void onPinClick(int position, AppCompatImageView pinIcon);
}
