package ui.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called when a row's drag handle is touched, so the owner can start dragging that row.
 */
public interface RecycledListener {
    void onStartDrag(RecyclerView.ViewHolder holder);
}
