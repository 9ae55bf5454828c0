/*
 * Backs one game row in one of two modes, chosen by which constructor builds it. Following mode
 * toggles the follow flag on ESportsData items and reports through a SportListener; selection mode
 * toggles the selected flag on Game items and reports through a GameSelectionListener. Both modes
 * share one click handler on the row layout, and the mode decides which list and listener that
 * handler reads; the other mode's list and listener stay null. The handler changes the model item
 * in place and swaps the select icon at once, so the row shows the new state before any rebind.
 */
package com.torrilor.viewholder.favorite;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.fragment.favoritescreen.EsportsFavoriteFragment;
import com.torrilor.model.ESportsData;
import com.torrilor.model.Game;

import app.ui.callback.games.GameSelectionListener;
import ui.favorites.SportListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private SportListener followListener;
    private GameSelectionListener selectionListener;
    private TextView gameNameView, followerCountView;
    private CircleImageView gameLogo;
    private ImageView selectButton, gameLogoSquare;
    private RelativeLayout singleGameLayout;
    /**
     * Set by each constructor and not changed afterwards, so a holder stays in the mode it was
     * built for.
     */
    private boolean followingMode = false;
    private ArrayList<Game> games;
    private List<ESportsData> esportsDataList;
    private Fragment fragment;

    /**
     * Following-mode constructor. It does not look up follower_count, so getFollowerCount returns
     * null for holders built this way.
     */
    public GameViewHolder(View itemView, SportListener followListener, List<ESportsData> esportsDataList, Fragment fragment) {
        super(itemView);
        this.followListener = followListener;
        this.esportsDataList = esportsDataList;
        this.fragment = fragment;
        followingMode = true;
        gameNameView = itemView.findViewById(R.id.game_name_tv);
        gameLogo = itemView.findViewById(R.id.game_logo);
        selectButton = itemView.findViewById(R.id.select_btn);
        gameLogoSquare = itemView.findViewById(R.id.game_logo_square);
        singleGameLayout = itemView.findViewById(R.id.single_game_layout);

        singleGameLayout.setOnClickListener(this);

    }

    public GameViewHolder(View itemView, GameSelectionListener selectionListener, ArrayList<Game> games) {
        super(itemView);
        this.selectionListener = selectionListener;
        this.games = games;
        followingMode = false;
        followerCountView = itemView.findViewById(R.id.follower_count);
        gameNameView = itemView.findViewById(R.id.game_name_tv);
        gameLogo = itemView.findViewById(R.id.game_logo);
        selectButton = itemView.findViewById(R.id.select_btn);
        gameLogoSquare = itemView.findViewById(R.id.game_logo_square);
        singleGameLayout = itemView.findViewById(R.id.single_game_layout);

        singleGameLayout.setOnClickListener(this);
    }

    public TextView getFollowerCount() {
        return followerCountView;
    }

    public TextView getGameName() {
        return gameNameView;
    }

    public CircleImageView getGameLogo() {
        return gameLogo;
    }

    public ImageView getSelectButton() {
        return selectButton;
    }

    public ImageView getGameLogoSquare() {
        return gameLogoSquare;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_game_layout:
                // The cast runs before the mode check. In selection mode fragment is null, and
                // casting null succeeds; the variable is used only in the following branch.
                EsportsFavoriteFragment esportsFavoriteFragment = (EsportsFavoriteFragment) fragment;
                if (!followingMode) {
                    // Selection mode flips the item's selected flag. An unselected game becomes
                    // selected, gets the active icon and triggers onGameSelected; a selected one
                    // goes back with the inactive icon and onGameUnselected.
                    if (!games.get(getAdapterPosition()).isSelected()) {
                        selectButton.setImageResource(R.drawable.ic_favorite_active_big);
                        games.get(getAdapterPosition()).setSelected(true);
                        selectionListener.onGameSelected(games.get(getAdapterPosition()));
                    } else {
                        selectButton.setImageResource(R.drawable.ic_favorite_inactive_big);
                        games.get(getAdapterPosition()).setSelected(false);
                        selectionListener.onGameUnselected(games.get(getAdapterPosition()));
                    }
                } else {
                    // In following mode a followed item is unfollowed only while more than one is
                    // followed; with exactly one followed it stays followed.
                    if (getAdapterPosition() > -1 &&
                            esportsDataList.get(getAdapterPosition()).isFollowing()) {
                        if (fragment instanceof EsportsFavoriteFragment) {

                            // getFollowingCount is read from the fragment at tap time. For a count
                            // of 1 no listener is called, and the icon is forced visible and
                            // active.
                            if (esportsFavoriteFragment.getFollowingCount() == 1) {
                                selectButton.setVisibility(View.VISIBLE);
                                selectButton.setImageResource(R.drawable.ic_favorite_active_big);
                                esportsDataList.get(getAdapterPosition()).setFollowing(true);
                            } else {
                                // A count of 0 or below matches neither branch, so the tap then
                                // changes nothing.
                                if (esportsFavoriteFragment.getFollowingCount() > 1) {
                                    esportsDataList.get(getAdapterPosition()).setFollowing(false);
                                    selectButton.setImageResource(R.drawable.ic_favorite_inactive_big);
                                    followListener.onUnfollowClick(esportsDataList.get(getAdapterPosition()));
                                }
                            }
                        }
                    } else {
                        // This branch is reached for unfollowed items and also for a position of
                        // -1. With -1 the first condition above fails, so control lands here, and
                        // the >= 0 test keeps -1 from indexing the list.
                        if (getAdapterPosition() >= 0 && getAdapterPosition() <= esportsDataList.size()) {
                            // The flag is set before onFollowClick, so the listener receives the
                            // item already marked as following.
                            esportsDataList.get(getAdapterPosition()).setFollowing(true);
                            followListener.onFollowClick(esportsDataList.get(getAdapterPosition()));
                            // The fragment's count is raised by onFollowClick on follow and
                            // lowered by onUnfollowClick on the unfollow path above.
                            selectButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Only the row layout is registered with this handler, so any other id just logs.
            default:
                Log.d("CLICK ID", "Error");
        }
    }

}
