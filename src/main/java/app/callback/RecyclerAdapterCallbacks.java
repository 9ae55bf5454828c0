package app.callback;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a sticky-header decoration ask the adapter for header holders, their binding and header ids.
 */
public interface RecyclerAdapterCallbacks<T extends RecyclerView.ViewHolder> {

    /******
     * Create View
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Bind Item
     */

    void onBindHeaderViewHolder(T holder, int position);

    /**
     * Return a value that is the same for all items under one header, or -1 for none.
     */
    long getHeaderId(int position);
}
