/*
 * Shows a list of ESportsData entries as rows, each with a circle logo, a name in the Asap regular
 * font and a favorite icon that reflects whether the entry is followed. The adapter keeps the list
 * by reference: setGames swaps it without notifying, so the caller has to trigger a refresh
 * afterwards. Each GameViewHolder is given the click listener, the fragment and the list reference
 * current when that holder is created.
 */
package com.torrilor.adapter.esports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.ESportsData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.favorite.GameViewHolder;

import java.util.ArrayList;
import java.util.List;

import ui.favorites.SportListener;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 until setGames supplies data.
     */
    private List<ESportsData> games;
    private Fragment frag;
    private SportListener clickListener;

    public GameListAdapter(Fragment fragment, SportListener clickListener) {
        games = new ArrayList<>();
        frag = fragment;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_on_boarding_game_list_cell, parent, false);
        // The holder gets the list object held at this moment, so a holder created before a later
        // setGames call was built with the earlier list reference.
        return new GameViewHolder(view, clickListener, games, frag);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds GameViewHolder, so this check passes for every row
        // this adapter creates.
        if (holder instanceof GameViewHolder) {
            bindGameCell((GameViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    private void bindGameCell(GameViewHolder holder, int position) {
        CommonUtils.loadImageDirect(games.get(position).getAbiosImages().getCircle(), holder.getGameLogo());
        holder.getGameName().setText(games.get(position).getName());

        // Both branches set the icon, so a recycled row never keeps the favorite state of the game
        // it showed before.
        if (games.get(position).isFollowing()) {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_active_big);
        } else {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_inactive_big);
        }

        holder.getGameName().setTypeface(Fonts.asapRegular());

    }

    /**
     * Only the reference is stored, with no copy and no notify call, so later changes to the
     * caller's list are what the rows read.
     */
    public void setGames(List<ESportsData> games) {
        this.games = games;
    }
}
