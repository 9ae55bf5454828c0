package app.ui.callback.bookmark;

import com.torrilor.viewholder.matchlist.HeroPickViewHolder;

/**
 * A tap on a hero row's header; wasExpanded is the row's state before the tap, so true means it is
 * about to collapse and false that it is about to expand.
 */
public interface BookmarkListener {
    void onRowToggle(HeroPickViewHolder holder, boolean wasExpanded);
}
