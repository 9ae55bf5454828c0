/*
 * Shows a list of HighlightedTmntData entries in a RecyclerView as three kinds of rows: a title
 * header, an explore button row and a tournament card. getItemViewType picks the kind from flags
 * on each item, onCreateViewHolder inflates the matching layout and gives every holder the same
 * PlaybackListener, and onBindViewHolder fills in data only for header and tournament rows. The
 * adapter keeps the list passed to its constructor rather than a copy, so whatever the caller
 * later does to that list is what the adapter reads on the next count or bind.
 */
package com.torrilor.adapter.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.exploretab.HighlightedTmntData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.explore.AllEventsHeaderViewHolder;
import com.torrilor.viewholder.explore.ExploreViewHolder;
import com.torrilor.viewholder.explore.TournamentViewHolder;

import app.ui.callback.playback.PlaybackListener;

import java.util.ArrayList;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the order of items and their flags decide the row type at each position.
     */
    private ArrayList<HighlightedTmntData> items;
    private PlaybackListener listener;


    public ExploreAdapter(Context context, ArrayList<HighlightedTmntData> items, PlaybackListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is tested before the button flag, so an item with both set becomes a
        // header (type 0); an item with neither becomes a tournament card (type 2). These numbers
        // must stay in step with the branches in onCreateViewHolder.
        if (items.get(position).isTitleHeader()) {
            return 0;
        } else if (items.get(position).isExploreButtonLayout()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, not on the view type; ExploreViewHolder rows
        // match neither branch, so no item data is bound to them here.
        if (holder instanceof TournamentViewHolder) {
            bindTournamentCell((TournamentViewHolder) holder, position);
        } else if (holder instanceof AllEventsHeaderViewHolder) {
            bindHeaderCell((AllEventsHeaderViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Views are inflated with attachToRoot false because RecyclerView attaches each item view
        // itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {    //Layout Header
            View v1 = inflater.inflate(R.layout.layout_explore_header_cell, parent, false);
            viewHolder = new AllEventsHeaderViewHolder(v1, listener);
        } else if (viewType == 1) {
            View v1 = inflater.inflate(R.layout.layout_explore_button_layout, parent, false);
            viewHolder = new ExploreViewHolder(v1, listener);
        } else {
            View v1 = inflater.inflate(R.layout.layout_recommended_tournament_cell, parent, false);
            viewHolder = new TournamentViewHolder(v1, listener);
        }
        return viewHolder;

    }


    private void bindHeaderCell(AllEventsHeaderViewHolder viewHolder, int position) {
        // Only the header whose text equals the recommended_events string shows the all-events
        // text; every other header hides it, and both branches set visibility so a recycled holder
        // cannot keep the other state. With a null context nothing changes; with a context set,
        // header items are expected to carry non-null text because equals is called on it.
        String headerText = items.get(position).getTitleHeaderText();
        if (context != null) {
            if (headerText.equals(context.getString(R.string.recommended_events))) {
                viewHolder.getAllEventsText().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getAllEventsText().setVisibility(View.GONE);
            }
        }
    }

    private void bindTournamentCell(TournamentViewHolder holder, int position) {

        // A real item gets image, pin, logo, title, prize and status; an item flagged as an empty
        // cell gets the brand background and a hidden tournament image. A null item matches
        // neither branch and leaves the holder as it was.
        if (items.get(position) != null && !items.get(position).isEmptyCell()) {
            holder.getTournamentImage().setVisibility(View.VISIBLE);


            // Completed tournaments hide the pin. The other branches show it and set its image.
            if ("completed".equals(items.get(position).getStatus())) {
                holder.getPinnedIcon().setVisibility(View.GONE);
            } else {
                holder.getPinnedIcon().setVisibility(View.VISIBLE);
                if (items.get(position).isPinned()) {
                    holder.getPinnedIcon().setImageResource(R.drawable.ic_pinned);
                } else {
                    holder.getPinnedIcon().setImageResource(R.drawable.ic_unpinned_gray);
                }
            }

            // getImages is read without a null check, so every non-empty tournament item is
            // expected to carry an image set.
            CommonUtils.loadImageDirect(items.get(position).getImages().getDefaultImage(), holder.getTournamentImage());

            // The game logo loads only when both the game and its images are present; otherwise
            // the logo view keeps its previous content.
            if (items.get(position).getGame() != null && items.get(position).getGame().getImages() != null) {
                CommonUtils.loadImageDirect(items.get(position).getGame().getImages().getCircle(), holder.getGameLogo());
            }

            // Title and prize are set only when non-null, so a null value leaves the text already
            // in the view.
            if (items.get(position).getTitle() != null) {
                holder.getTournamentName().setText(items.get(position).getTitle());
            }

            if (items.get(position).getTotalPrize() != null) {
                holder.getPrizePool().setText(items.get(position).getTotalPrize());
            }

            // Status text and color come from three known values; for example "ongoing" sets the
            // ongoing string in the win-button background color. A null status or any other value
            // leaves the status view unchanged.
            if (items.get(position).getStatus() != null) {
                if (items.get(position).getStatus().equals("completed")) {
                    holder.getTournamentStatus().setText(context.getResources().getString(R.string.completed));
                    holder.getTournamentStatus().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
                } else if (items.get(position).getStatus().equals("ongoing")) {
                    holder.getTournamentStatus().setText(context.getResources().getString(R.string.ongoing));
                    holder.getTournamentStatus().setTextColor(context.getResources().getColor(R.color.torrilor_win_button_background_color));
                } else if (items.get(position).getStatus().equals("upcoming")) {
                    holder.getTournamentStatus().setText(context.getResources().getString(R.string.upcoming));
                    holder.getTournamentStatus().setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));
                }

            }

        } else if (items.get(position) != null && items.get(position).isEmptyCell()) {
            // Empty cells act as filler: the whole cell takes the brand color and the tournament
            // image is removed from layout.
            holder.getParentLayout().setBackgroundColor(context.getResources().getColor(R.color.torrilor_brand_color));
            holder.getTournamentImage().setVisibility(View.GONE);
        }


    }


}
