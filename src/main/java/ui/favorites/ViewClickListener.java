/*
 * Reports a tapped view together with the position passed by the caller.
 */
package ui.favorites;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view, int position);
}
