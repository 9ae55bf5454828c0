/*
 * Shows a mixed list of TournamentResults in which each entry is either a header or a tournament
 * row. The view type for each item comes from isHeader and the header text. Headers get one of two
 * header layouts and have only their text bound. Tournament rows get a thumbnail, game icon,
 * favourite star, title and prize text. When hosted by a TournamentsFragment, binding a tournament
 * row near the end of the list also drives paging by asking that fragment to load more.
 */
package com.torrilor.adapter.mymatches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.fragment.tournamentsscreen.TournamentsFragment;
import com.torrilor.model.tournamentstab.TournamentResults;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.TournamentViewHolder;
import com.torrilor.viewholder.explore.HeaderViewHolder;
import app.ui.callback.results.ResultsListener;

import java.util.ArrayList;

public class TournamentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any value
     * other than SECTION or OTHER_TOURNAMENTS inflates a tournament cell.
     */
    private static final int SECTION = 0;
    private static final int TOURNAMENT = 1;
    private static final int OTHER_TOURNAMENTS = 2;
    private ArrayList<TournamentResults> items;
    private Fragment fragment;
    private ResultsListener callback;
    /**
     * Set from the constructor id and tested only for the value 2, in bindTournament, where it
     * removes the star icon.
     */
    private int sectionType = 0;

    public TournamentListAdapter(ArrayList<TournamentResults> items,
                                 Fragment fragment, ResultsListener callback, int id) {

        this.items = items;
        this.fragment = fragment;
        this.callback = callback;
        sectionType = id;
    }

    @Override
    public int getItemViewType(int position) {

        // Headers are told apart by their text: the exact, case-sensitive string "OTHER" picks the
        // other-tournaments layout, and any other header gets the blank header layout.
        if (items.get(position).isHeader()) {
            if (items.get(position).getHeaderText().equals("OTHER")) {
                return OTHER_TOURNAMENTS;
            }
            return SECTION;
        } return TOURNAMENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class rather than the view type; both header types create a
        // HeaderViewHolder, so they share bindHeader.
        if (holder instanceof TournamentViewHolder) {
            bindTournament((TournamentViewHolder) holder, position);

            // The paging check runs only for tournament rows, so binding a header never triggers
            // loadMore. With 40 items, binding position 35 or later requests a page, provided the
            // fragment has a next page and is not already paginating.
            if (fragment instanceof TournamentsFragment) {
                TournamentsFragment tournamentsFragment = (TournamentsFragment) fragment;
                // request the next page once the list is within 5 items of its end
                if(position >= items.size() - 5 && tournamentsFragment.hasNextPage() && !tournamentsFragment.isPaginating())
                    tournamentsFragment.loadMore();
            }
        } else if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SECTION) {
            view = inflater.inflate(R.layout.layout_blank_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == OTHER_TOURNAMENTS) {
            view = inflater.inflate(R.layout.layout_other_tournaments_header, parent, false);
            return new HeaderViewHolder(view);
        }
        view = inflater.inflate(R.layout.tournament_list_cell, parent,false);
        // Tournament holders get the full items list, the fragment's context and the results
        // callback.
        return new TournamentViewHolder(view, items,fragment.getContext(),callback);
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        holder.getHeaderText().setText(items.get(position).getHeaderText());
    }

    private void bindTournament(TournamentViewHolder holder, int position) {
        // The dot view is hidden on every tournament row.
        holder.getDotView().setVisibility(View.GONE);
        CommonUtils.loadImageDirect(items.get(position).getImages().getSquare(), holder.getThumbnail());

        // Both null checks guard the chained getters; with no game or no game images, the game
        // icon load is skipped.
        if ((items.get(position).getGame() != null)) {
            if ((items.get(position).getGame().getImages() != null)) {
                CommonUtils.loadImageDirect(items.get(position).getGame().getImages().getCircle(), holder.getGameImage());
                // bringToFront draws the game icon above its sibling views in the same parent.
                holder.getGameImage().bringToFront();
            }
        }

        // In section 2 the star is removed with GONE. Otherwise it shows the active or inactive
        // favourite drawable according to isPinned, and its visibility is set to VISIBLE on each
        // bind.
        if (sectionType == 2) {
            holder.getStarIcon().setVisibility(View.GONE);
        } else if (items.get(position).isPinned()) {
            holder.getStarIcon().setImageResource(R.drawable.ic_favourite_active);
            holder.getStarIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getStarIcon().setImageResource(R.drawable.ic_favourite_inactive);
            holder.getStarIcon().setVisibility(View.VISIBLE);
        }

        holder.getNameText().setText(items.get(position).getTitle());

        // A non-empty total prize wins over the prize pool total; if neither is present the text
        // is cleared.
        if (items.get(position).getTotalPrize() != null && !items.get(position).getTotalPrize().isEmpty()){
            holder.getPrizePoolText().setText(items.get(position).getTotalPrize());
        } else if (items.get(position).getPrizepool() != null && items.get(position).getPrizepool().getTotal() != null){
            holder.getPrizePoolText().setText(items.get(position).getPrizepool().getTotal());
        } else {
            holder.getPrizePoolText().setText("");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
