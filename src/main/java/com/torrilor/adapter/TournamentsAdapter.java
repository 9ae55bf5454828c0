/*
 * Shows a tournament list in which headers, a footer, spacer cells, a no-match message and
 * tournament cards share one list of TournamentResults, told apart by flags on each item.
 * getItemViewType turns those flags into type codes, onCreateViewHolder inflates a layout and
 * holder per code, and onBindViewHolder fills only tournament cards, plain headers and the
 * no-match message. layoutMode, set at construction, only decides whether cards show the pin star.
 * The footer listener is shared by the footer holder and every tournament card holder.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.tournamentstab.TournamentResults;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.TournamentViewHolder;
import com.torrilor.viewholder.match.MatchCountViewHolder;
import com.torrilor.viewholder.explore.FooterViewHolder;
import com.torrilor.viewholder.explore.HeaderViewHolder;

import java.util.ArrayList;

import app.ui.callback.results.ResultsListener;

/**
 * TournamentsAdapter
 * Binds a list of {@link TournamentResults} items to the RecyclerView,
 * supporting multiple view types: tournaments, headers, footers, empty cells,
 * and no-match messages.
 */
public class TournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TournamentResults> tournaments;
    private Context context;
    /**
     * Mode 2 hides the pin star on every card; any other value shows it.
     */
    private int layoutMode = 0;
    private ResultsListener footerListener;

    public TournamentsAdapter(ArrayList<TournamentResults> tournamentList, Context ctx,
                              ResultsListener listener, int mode) {
        tournaments = tournamentList;
        context = ctx;
        footerListener = listener;
        layoutMode = mode;
    }

    /**
     * Binds the "no pinned events" header text.
     */
    private void bindNoMatchHeader(MatchCountViewHolder holder, int position) {
        // The text is fixed and does not depend on the item at position.
        holder.getMatchCountView().setText(context.getString(R.string.no_pinned_events));
    }

    @Override
    public int getItemCount() {
        // tournaments must be non-null.
        return tournaments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, so an item flagged as header wins over any later flag. A
        // header whose text equals the suggested-events string gets type 2 and other headers get
        // type 0; header items need non-null header text.
        if (tournaments.get(position).isHeader()) {
            if (tournaments.get(position).getHeaderText().equals(
                    context.getResources().getString(R.string.suggested_events))) {
                return 2;
            } else {
                return 0;
            }
        } else if (tournaments.get(position).isAllEventsHeader()) {
            return 10;
        } else if (tournaments.get(position).isEmptyCell()) {
            return 11;
        } else if (tournaments.get(position).isNoMatches()) {
            return 12;
        } else if (tournaments.get(position).isHeaderTxtBigEvents()) {
            return 13;
        } else {
            // Items with none of the flags set are tournament cards, type 1.
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TournamentViewHolder) {
            bindTournament((TournamentViewHolder) holder, position);
        } else if (holder instanceof HeaderViewHolder) {
            // Types 0 and 2 both produce HeaderViewHolder, so both get the item's header text
            // here.
            bindHeader((HeaderViewHolder) holder, position);
        }

        // Footer, empty-cell and big-events holders receive no binding in this method.
        if (holder instanceof MatchCountViewHolder) {
            bindNoMatchHeader((MatchCountViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes match those from getItemViewType; any code not listed, including 1, falls through
        // to the tournament card.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_blank_header, parent, false);
            return new HeaderViewHolder(view);

        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.layout_other_tournaments_header, parent, false);
            return new HeaderViewHolder(view);

        } else if (viewType == 10) {
            View view = inflater.inflate(R.layout.layout_all_events_footer, parent, false);
            return new FooterViewHolder(view, footerListener);

        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.layout_empty_cell, parent, false);
            return new SimpleViewHolder(view);

        } else if (viewType == 12) {
            View view = inflater.inflate(R.layout.layout_no_match_header, parent, false);
            return new MatchCountViewHolder(view);

        } else if (viewType == 13) {
            View view = inflater.inflate(R.layout.layout_header_big_events, parent, false);
            return new PlainViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.tournament_list_cell, parent, false);
            return new TournamentViewHolder(view, tournaments, context, footerListener);
        }
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        holder.getHeaderText().setText(tournaments.get(position).getHeaderText());
    }

    /**
     * Binds tournament data to a TournamentViewHolder.
     * Handles images, pin state, status display, countdown, and UPL badge.
     */
    private void bindTournament(TournamentViewHolder holder, int position) {
        // Card items must have non-null images.
        CommonUtils.loadImageDirect(tournaments.get(position).getImages().getSquare(),
                holder.getThumbnail());

        if (tournaments.get(position).getGame() != null
                && tournaments.get(position).getGame().getImages() != null) {
            CommonUtils.loadImageDirect(tournaments.get(position).getGame().getImages().getCircle(),
                    holder.getGameImage());
            // Moved to the end of its parent's child order so the game icon draws over its
            // siblings.
            holder.getGameImage().bringToFront();
        }

        // Pin / favorite icon
        if (layoutMode == 2) {
            holder.getStarIcon().setVisibility(View.GONE);
        } else if (tournaments.get(position).isPinned()) {
            holder.getStarIcon().setImageResource(R.drawable.ic_favorite_active_big);
            holder.getStarIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getStarIcon().setImageResource(R.drawable.ic_favorite_inactive_big);
            holder.getStarIcon().setVisibility(View.VISIBLE);
        }

        holder.getNameText().setText(tournaments.get(position).getTitle());

        // Prize pool
        if (tournaments.get(position).getTotalPrize() != null
                && !tournaments.get(position).getTotalPrize().isEmpty()) {
            holder.getPrizePoolText().setText(tournaments.get(position).getTotalPrize());
        } else if (tournaments.get(position).getPrizepool() != null
                && tournaments.get(position).getPrizepool().getTotal() != null) {
            holder.getPrizePoolText().setText(tournaments.get(position).getPrizepool().getTotal());
        } else {
            holder.getPrizePoolText().setText("");
        }

        // Status text
        if (tournaments.get(position).getStatus() != null) {
            // Live overrides the status string. Non-live "completed" and "ongoing" show fixed
            // labels, while "upcoming" sets the colour and starts a countdown to the next series
            // start instead. Any other string leaves the status text as it was.
            if (!tournaments.get(position).isLive()) {
                if (tournaments.get(position).getStatus().equals("completed")) {
                    holder.showStatus(context.getResources().getString(R.string.completed));
                    holder.getStatusText().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
                } else if (tournaments.get(position).getStatus().equals("ongoing")) {
                    holder.showStatus(context.getResources().getString(R.string.ongoing));
                    holder.getStatusText().setTextColor(context.getResources().getColor(R.color.torrilor_win_button_background_color));
                } else if (tournaments.get(position).getStatus().equals("upcoming")) {
                    holder.getStatusText().setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));
                    holder.startCountdown(tournaments.get(position).getNextSeriesStart());
                }
            } else {
                holder.showStatus(context.getResources().getString(R.string.live));
                holder.getStatusText().setTextColor(context.getResources().getColor(R.color.torrilor_dot_selected));
            }
        } else {
            // A null status sets a single space.
            holder.getStatusText().setText(" ");
        }

        // UPL badge is hidden in both cases
        if (tournaments.get(position).isUplEnabled()) {
            holder.getUplIcon().setVisibility(View.GONE);
        } else {
            holder.getUplIcon().setVisibility(View.GONE);
        }
    }
}
