/*
 * Shows tournament search results as cards, each bound from its own entry in a list the adapter
 * owns. Results arrive through setResults, which swaps the list's contents in place and redraws
 * everything, and the same list object is handed to every holder. Binding shows or hides each
 * field by whether it is present, and turns the status string into a label, colour or countdown on
 * the holder.
 */
package com.torrilor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.searchscreen.SearchResultData;
import com.torrilor.utils.CommonUtils;

import app.callback.CardListener;

import java.util.ArrayList;

public class SearchResultsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SearchResultData> results;
    private CardListener listener;
    private Fragment fragment;

    public SearchResultsAdapter2(Fragment fragment, CardListener listener, boolean initializeSearch, boolean showSampleResults) {
        this.fragment = fragment;
        // The list is created here and only refilled later, so the caller's list is copied into it
        // rather than kept.
        results = new ArrayList<>();
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tournaments, parent, false);
        // Holders get this adapter's own list, which setResults mutates in place rather than
        // replacing.
        return new TournamentViewHolder(rootView, fragment, listener, results);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TournamentViewHolder) {
            bindTournamentHolder((TournamentViewHolder) holder, position);
        }
    }

    private void bindTournamentHolder(TournamentViewHolder holder, int position) {
        // Each field is shown when the row has it and hidden when it lacks it, so a recycled
        // holder reflects its new row.
        if (results != null && results.get(position) != null) {
            if (results.get(position).getName() != null) {
                holder.getName().setVisibility(View.VISIBLE);
                holder.getName().setText(results.get(position).getName());
            } else {
                holder.getName().setVisibility(View.GONE);
            }
            if (results.get(position).getPrize() != null) {
                holder.getPrizePool().setVisibility(View.VISIBLE);
                holder.getPrizePool().setText(results.get(position).getPrize());
            } else {
                holder.getPrizePool().setVisibility(View.GONE);
            }

            if (results.get(position).getGame() != null && results.get(position).getGame().getImages() != null) {
                holder.getGameImage().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(results.get(position).getGame().getImages().getCircle(), holder.getGameImage());
            } else {
                holder.getGameImage().setVisibility(View.GONE);
            }

            if (results.get(position).getImages() != null) {
                holder.getThumbnail().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(results.get(position).getImages().getSquare(), holder.getThumbnail());
            } else {
                holder.getThumbnail().setVisibility(View.GONE);
            }

            // "completed" and "ongoing" get fixed text and a colour, and "upcoming" gets a live
            // countdown from the start time. Any other value writes nothing, so the row keeps its
            // previous status text.
            if (results.get(position).getStatus() != null) {
                if (results.get(position).getStatus().equals("completed")) {
                    // setStatusText cancels any countdown left from this holder's previous row
                    // before writing, so the timer cannot overwrite "Finished".
                    holder.setStatusText("Finished");
                    holder.getStatus().setTextColor(fragment.getResources().getColor(R.color.torrilor_dark_text_color));
                } else if (results.get(position).getStatus().equals("ongoing")) {
                    holder.setStatusText(fragment.getResources().getString(R.string.ongoing));
                    holder.getStatus().setTextColor(fragment.getResources().getColor(R.color.torrilor_win_button_background_color));
                } else if (results.get(position).getStatus().equals("upcoming")) {
                    // The colour is set before the countdown starts. A start string that is null
                    // or fails to parse leaves the status text as it was.
                    holder.getStatus().setTextColor(fragment.getResources().getColor(R.color.news_update_bg_blue));
                    holder.startCountdown(results.get(position).getStart());
                }
            } else {
                holder.getStatus().setText(" ");
            }

        }

    }


    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * The argument must be non-null. Passing an empty list clears the adapter, and any other list
     * replaces the old rows entirely.
     */
    public void setResults(ArrayList<SearchResultData> results) {

        if (this.results.size() != 0) {
            this.results.clear();

        }
        this.results.addAll(results);
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
