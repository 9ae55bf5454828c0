/*
 * Lists teams or players in a RecyclerView with section headers and a placeholder row shown when
 * there are no favorites. The constructor copies the given items into a new ArrayList, and that
 * same copy is handed to every team/player holder, so the adapter and those holders share one
 * list. isTeamMode is fixed at construction and decides, for each item row, whether the team name
 * and logo or the player nickname and round avatar are shown. Row kinds come from item flags in
 * getItemViewType, and binding dispatches on the holder's class.
 */
package com.torrilor.adapter.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.NoFavViewHolder;
import com.torrilor.viewholder.explore.HeaderViewHolder;
import com.torrilor.viewholder.explore.OnBoardingTeamViewHolder;

import ui.favorites.EventLogListener;

import java.util.ArrayList;

public class OnBoardingTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<OnBoardingTeamData> teams;
    private Context context;
    private boolean isTeamMode;
    private EventLogListener listener;


    public OnBoardingTeamAdapter(Context context, ArrayList<OnBoardingTeamData> teams, String token, boolean isTeamMode
            , EventLogListener listener) {
        this.context = context;
        // A new list is filled here, so later changes to the caller's list do not reach the
        // adapter.
        this.teams = new ArrayList<>();
        this.teams.addAll(teams);
        this.isTeamMode = isTeamMode;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return teams.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Flags are checked in the order header, no-favorite player, no-favorite team, and the
        // first true one wins; an item with none of them is a team/player row (type 2).
        if (teams.get(position).isHeader()) {
            return 1;
        } else if (teams.get(position).isNoFavoritePLayer()) {
            return 50;
        } else if (teams.get(position).isNoFavoriteTeam()) {
            return 51;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnBoardingTeamViewHolder) {
            bindTeamPlayerCell((OnBoardingTeamViewHolder) holder, position);
        }

        if (holder instanceof HeaderViewHolder) {
            bindHeaderCell((HeaderViewHolder) holder, position);
        }

        if (holder instanceof NoFavViewHolder) {
            bindNoFavoriteCell((NoFavViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The final else builds the same team/player row as type 2, covering any view type not
        // listed here.
        if (viewType == 2) {        //Layout Team/Player Item
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_explore_teams_player_item, parent, false);
            viewHolder = new OnBoardingTeamViewHolder(v1, context, teams, isTeamMode, listener);
        } else if (viewType == 1) {    //Layout Header
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_popular_teams, parent, false);
            viewHolder = new HeaderViewHolder(v2);
        } else if (viewType == 50) {    //Layout No Favorite
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_favorite_item, parent, false);
            viewHolder = new NoFavViewHolder(v2);
        } else if (viewType == 51) {    //Layout No Favorite
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_favorite_item, parent, false);
            viewHolder = new NoFavViewHolder(v2);
        } else {        //Layout Team/Player Item
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_explore_teams_player_item, parent, false);
            viewHolder = new OnBoardingTeamViewHolder(v1, context, teams, isTeamMode, listener);
        }
        return viewHolder;
    }

    private void bindHeaderCell(HeaderViewHolder holder, int position) {
        holder.getHeaderText().setText(teams.get(position).getHeaderText());
    }

    private void bindTeamPlayerCell(OnBoardingTeamViewHolder teamViewHolder, int position) {
        // Both icons are hidden first and then only the one for the current mode is shown, so a
        // recycled holder never shows a leftover icon from another mode.
        teamViewHolder.getIcon().setVisibility(View.GONE);
        teamViewHolder.getCircleIcon().setVisibility(View.GONE);

        // A null item keeps both icons hidden while its name, game and favorite views keep their
        // old values.
        if (teams.get(position) != null) {
            if (isTeamMode) {
                teamViewHolder.getIcon().setVisibility(View.VISIBLE);
                teamViewHolder.getName().setText(teams.get(position).getTeamName());
            } else {
                teamViewHolder.getName().setText(teams.get(position).getNickName());
                teamViewHolder.getCircleIcon().setVisibility(View.VISIBLE);
            }

            teamViewHolder.getGameName().setText(teams.get(position).getGameName());

            // When the image set is missing or marked as a fallback, a bundled placeholder is used
            // instead of loading a URL: ic_noteamlogo for teams, ic_playeravatar_round for
            // players.
            if (isTeamMode) {

                if (teams.get(position).getTeamImages() != null && !teams.get(position).getTeamImages().isFallback()) {
                    CommonUtils.loadImageDirect(teams.get(position).getTeamImages().getDefaultImage(), teamViewHolder.getIcon());
                } else {
                    teamViewHolder.getIcon().setImageResource(R.drawable.ic_noteamlogo);
                }

            } else {
                if (teams.get(position).getPlayerImages() != null && !teams.get(position).getPlayerImages().isFallback()) {
                    CommonUtils.loadImageDirect(teams.get(position).getPlayerImages().getDefaultImage(), teamViewHolder.getCircleIcon());
                } else {
                    teamViewHolder.getCircleIcon().setImageResource(R.drawable.ic_playeravatar_round);
                }

            }

            // The favorite icon is set on both branches, so each bind reflects the item's current
            // isFavorite value.
            if (teams.get(position).isFavorite()) {
                teamViewHolder.getFavIcon().setImageResource(R.drawable.ic_favourite_active);
            } else {
                teamViewHolder.getFavIcon().setImageResource(R.drawable.ic_favourite_inactive);
            }


        }
    }

    private void bindNoFavoriteCell(NoFavViewHolder holder, int position) {
        // The else branch covers type 50; holders of this class are created here only for types 50
        // and 51, so the item is one of the two no-favorite kinds.
        if (teams.get(position).isNoFavoriteTeam()) {
            holder.getNoFavText().setText(context.getResources().getString(R.string.no_favourite_teams));
        } else {
            holder.getNoFavText().setText(context.getResources().getString(R.string.no_favourite_players));
        }

    }


}
