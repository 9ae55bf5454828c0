package app.ui.callback.bookmark;

import com.torrilor.viewholder.matchlist.HeroPickViewHolder;

/**
 * Passes the holder whose bookmark changed and its new state.
 */
public interface BookmarkListener {
    void onBookmarkChanged(HeroPickViewHolder holder, boolean newBookmarkState);
}
