/*
 * Connects RecyclerView touch gestures to HomeFavoritesTeamFragment. An ItemTouchHelper built with
 * this callback reports vertical drags as item moves and horizontal swipes as removals. It passes
 * adapter positions to the fragment, which owns the list and changes it.
 */
package api.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.fragment.home.HomeFavoritesTeamFragment;

public class FavoritesTouchCallback extends ItemTouchHelper.Callback {
    private final HomeFavoritesTeamFragment fragment;

    public FavoritesTouchCallback(HomeFavoritesTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag, so the UP/DOWN drag flags only take effect when a drag
        // is started explicitly through ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {

        // Returning true tells ItemTouchHelper the move was accepted, so it keeps calling onMove
        // as the row passes further rows; e.g. dragging row 2 past row 3 calls onItemMove(2, 3).
        this.fragment.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The swipe direction in i is ignored: START and END both remove the row at the holder's
        // adapter position.
        this.fragment.removeItem(viewHolder.getAdapterPosition());
    }
}
