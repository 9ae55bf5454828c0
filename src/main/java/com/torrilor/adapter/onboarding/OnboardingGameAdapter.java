/*
 * Lists games for onboarding selection. An entry flagged as sign-in becomes a sign-in cell that
 * receives the sign-in listener, and every other entry becomes a game cell that receives the
 * selection listener and the same games list. onBindViewHolder fills only game cells: bindGameCell
 * sets the follower count, favorite icon, circle logo and name from the game at that position.
 * Sign-in cells get no per-position data from this adapter.
 */
package com.torrilor.adapter.onboarding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.Game;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.favorite.GameViewHolder;
import com.torrilor.viewholder.favorite.SignInViewHolder;

import app.ui.callback.games.GameSelectionListener;
import app.ui.callback.games.WinListener;

import java.util.ArrayList;

public class OnboardingGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private GameSelectionListener selectionListener;
    private ArrayList<Game> games;
    private WinListener signInListener;

    public OnboardingGameAdapter(Activity activity, GameSelectionListener selectionListener, ArrayList<Game> games, WinListener signInListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.games = games;
        this.signInListener = signInListener;
        new CommonUtils();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    // 1: sign-in cell, 0: game cell
    @Override
    public int getItemViewType(int position) {
        if (games.get(position).isSignIn()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewHolder) {
            bindGameCell((GameViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onboarding_signin_cell, parent, false);
            return new SignInViewHolder(itemView, signInListener);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_on_board1_game_list_cell, parent, false);
            return new GameViewHolder(itemView, selectionListener, games);
        }


    }

    private void bindGameCell(GameViewHolder holder, int position) {
        // Example: a follower count of 120 shows as "Followers 120".
        holder.getFollowerCount().setText("Followers " + games.get(position).getFollowerCount());
        // The icon is set from the model's isSelected flag on every bind, so a recycled cell shows
        // the state of its current game.
        if (games.get(position).isSelected()) {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_active_big);
        } else {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_inactive_big);
        }
        // getAbiosImages() must be non-null, because getCircle is called on its result directly.
        CommonUtils.loadImageDirect(games.get(position).getAbiosImages().getCircle(), holder.getGameLogoSquare());
        holder.getGameName().setText(games.get(position).getName());

        // The typeface is set on each bind, after the name text.
        holder.getGameName().setTypeface(Fonts.asapRegular());

    }
}
