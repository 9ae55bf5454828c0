package ui.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called when a holder is recycled so its resources can be released.
 */
public interface RecycledListener {
    void onViewRecycled(RecyclerView.ViewHolder itemView);
}
