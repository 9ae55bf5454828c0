package app.ui.callback.media;

import com.torrilor.adapter.statistics.ExpandableMatchViewHolder;

/**
 * A tap on an expandable row's header; wasExpanded is the row's state before the tap, so true means
 * it is about to collapse and false that it is about to expand.
 */
public interface AdapterToggleListener {
    void onRowToggle(ExpandableMatchViewHolder viewHolder, boolean wasExpanded);
}
