/*
 * Shows the games of a ListGamesResponse as a list of GameViewHolder rows. The response and
 * listener are handed to every holder at creation, so a holder reads the same list the adapter
 * binds from, and its taps go straight to the listener by position. Binding picks one of three
 * looks by game name: a "My Games" row shows a fixed icon and the adapter's label text, an "All
 * Games" row shows a fixed icon, and any other game shows its circle image and a favorite tick.
 * setLabel replaces the label and rebinds all rows.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.utils.CommonUtils;

import app.callback.GamesListener;

public class GamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final and shared with every holder, which reads favorite state from it when its tick is
     * tapped.
     */
    private final ListGamesResponse response;
    private final GamesListener listener;
    private final Context context;
    private String label;

    public GamesAdapter(Context context, ListGamesResponse response, GamesListener listener, String label) {
        this.context = context;
        this.response = response;
        this.listener = listener;
        this.label = label;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_list_games, parent, false);
        return new GameViewHolder(root, listener, response);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder this adapter creates is a GameViewHolder, so the check always passes here.
        if (holder instanceof GameViewHolder) {
            bindGameItem(holder, position);
        }
    }

    public void setLabel(String label) {
        this.label = label;
        // The adapter does not track which row is "My Games", so every row is rebound to pick up
        // the new label.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Like bindGameItem, this checks for a missing response, data, games or inner list, and
        // shows no rows then.
        if (response == null || response.getData() == null || response.getData().getGames() == null || response.getData().getGames().getGames() == null) {
            return 0;
        }
        return response.getData().getGames().getGames().size();
    }


    private void bindGameItem(RecyclerView.ViewHolder holder, final int position) {
        // Mirrors the null checks in getItemCount, so nothing is bound when it would report no
        // rows.
        if (response != null && response.getData() != null && response.getData().getGames() != null && response.getData().getGames().getGames() != null) {
            GameViewHolder viewHolder = (GameViewHolder) holder;
            viewHolder.getGameName().setText(response.getData().getGames().getGames().get(position).getName());
            // Names are compared exactly, so a name differing in case falls through to the
            // ordinary-game branch.
            if (response.getData().getGames().getGames().get(position).getName().equals("My Games")) {
                // These pseudo-entries hide the favorite tick, but its background is still set
                // from isFavorite further down.
                viewHolder.getFavoriteIcon().setVisibility(View.GONE);
                viewHolder.getGameImage().setImageResource(R.drawable.ic_my_games);
                viewHolder.getMyGamesLabel().setText(label);
                viewHolder.getMyGamesLabel().setVisibility(View.VISIBLE);
            } else if (response.getData().getGames().getGames().get(position).getName().equals("All Games")) {
                viewHolder.getFavoriteIcon().setVisibility(View.GONE);
                viewHolder.getGameImage().setImageResource(R.drawable.ic_all_games);
                viewHolder.getMyGamesLabel().setVisibility(View.GONE);
            } else {
                viewHolder.getFavoriteIcon().setVisibility(View.VISIBLE);
                viewHolder.getMyGamesLabel().setVisibility(View.GONE);
                // Without images the icon is hidden rather than left alone, so a recycled row does
                // not show the previous game's picture.
                if (response.getData().getGames().getGames().get(position).getAbios_game_images() != null) {
                    String imageUrl = response.getData().getGames().getGames().get(position).getAbios_game_images().getCircle();
                    CommonUtils.loadImageDirect(imageUrl, viewHolder.getGameImage());
                    viewHolder.getGameImage().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getGameImage().setVisibility(View.GONE);
                }
            }

            // Both branches set the tick drawable, so a recycled holder never keeps another game's
            // favorite state.
            if (response.getData().getGames().getGames().get(position).isFavorite()) {
                viewHolder.getFavoriteIcon().setBackgroundResource(R.drawable.ic_tick_active_home);
            } else {
                viewHolder.getFavoriteIcon().setBackgroundResource(R.drawable.ic_tick_inactive_home);
            }
            // Selected rows show the selector bar on the navigation selector color; all others
            // hide it and use the status bar color.
            if (response.getData().getGames().getGames().get(position).isSelected()) {
                viewHolder.getSelector().setVisibility(View.VISIBLE);
                viewHolder.getRoot().setBackgroundColor(context.getResources().getColor(R.color.navigation_selector));
            } else {
                viewHolder.getSelector().setVisibility(View.GONE);
                viewHolder.getRoot().setBackgroundColor(context.getResources().getColor(R.color.status_bar_color));
            }
        }
    }

}
