package app.ui.callback.media;

import com.torrilor.adapter.statistics.ExpandableMatchViewHolder;

/**
 * isExpanding is true when the holder expands and false when it collapses.
 */
public interface AdapterToggleListener {
    void onAdapterToggle(ExpandableMatchViewHolder viewHolder, boolean isExpanding);
}
