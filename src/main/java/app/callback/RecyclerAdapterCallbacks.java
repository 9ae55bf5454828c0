package app.callback;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a generic adapter delegate holder creation, binding and stable ids to the caller.
 */
public interface RecyclerAdapterCallbacks<T extends RecyclerView.ViewHolder> {

    /******
     * Create View
     */
    T createViewHolder(ViewGroup parent);

    /**
     * Bind Item
     */

    void bindViewHolder(T holder, int position);

    /**
     * Return a value that stays the same for an item across data changes.
     */
    long getItemId(int position);
}
