/*
 * Shows either tournament teams or players in one list, each row a TeamPlayerViewHolder2 with a
 * logo, a name and a favourite icon. For the row count the teams list wins whenever it is
 * non-null, so player rows appear only when teams is null. Without showAll the count is capped at
 * 10. Both lists and the ResultFilterListener are also handed to each holder when it is created.
 */
package com.torrilor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.TeamPlayerViewHolder2;

import app.ui.callback.results.ResultFilterListener;

import java.util.ArrayList;

public class TournamentTeamsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ResultFilterListener listener;
    private ArrayList<TournamentTeamData> teams;
    private ArrayList<PlayerData> players;
    /**
     * False caps the row count at 10.
     */
    private boolean showAll;

    public TournamentTeamsAdapter(Activity activity, ArrayList<TournamentTeamData> teams, ArrayList<PlayerData> players, ResultFilterListener listener, boolean showAll) {
        this.activity = activity;
        this.teams = teams;
        this.players = players;
        this.listener = listener;
        this.showAll = showAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.tournament_teams_list_layout, parent, false);
        return new TeamPlayerViewHolder2(v, activity, teams, players, listener);
    }

    @Override
    public int getItemCount() {
        // For example, 14 teams give 10 rows without showAll and 14 with it, while 7 teams give 7
        // either way. When teams is null, players must be non-null.
        if (!showAll) {
            if (teams != null) {
                return teams.size() > 10 ? 10 : teams.size();
            } else {
                return players.size() > 10 ? 10 : players.size();
            }
        } else {
            if (teams != null) {
                return teams.size();
            } else {
                return players.size();
            }
        }
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeamPlayerViewHolder2) {
            TeamPlayerViewHolder2 myHolder = (TeamPlayerViewHolder2)holder;
            bindItem(teams, players, myHolder, position);
        }
    }

    private void bindItem(ArrayList<TournamentTeamData> teams, ArrayList<PlayerData> players, TeamPlayerViewHolder2 holder, int position) {
        // Both logos are hidden first, so a recycled holder shows only the one this row needs.
        holder.getPlayerLogo().setVisibility(View.GONE);
        holder.getTeamLogo().setVisibility(View.GONE);
        boolean isFavorite = false;
        if (teams != null && teams.size() != 0) {
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            // A team whose images are not marked fallback loads its thumbnail. Otherwise the row
            // shows the no-logo drawable plus up to two letters of the team's short name.
            if (teams.get(position) != null && teams.get(position).getImages() != null && !teams.get(position).getImages().isFallback()) {
                CommonUtils.loadImageDirect(teams.get(position).getImages().getThumbnail(), holder.getTeamLogo());
                holder.getTeamName().setText(teams.get(position).getName());
                holder.getNoLogoText().setVisibility(View.GONE);
            } else {
                holder.getTeamLogo().setImageResource(R.drawable.ic_noteamlogo);
                holder.getNoLogoText().setVisibility(View.GONE);
                // For example, the short name ABCD shows AB, while AB or A is shown as it is.
                if (teams.get(position).getShort_name().length() > 2) {
                    holder.getNoLogoText().setText(teams.get(position).getShort_name().substring(0, 2));
                } else {
                    holder.getNoLogoText().setText(teams.get(position).getShort_name());
                }
                holder.getTeamName().setText(teams.get(position).getName());
                holder.getNoLogoText().setVisibility(View.VISIBLE);
            }
            isFavorite = teams.get(position).isFavorite();
        } else {
            if (players !=null && players.size() != 0) {
                holder.getPlayerLogo().setVisibility(View.VISIBLE);
                holder.getNoLogoText().setVisibility(View.GONE);
                // A player without usable images gets the round avatar placeholder; the name is
                // set in both branches.
                if (position < players.size() && players.get(position) != null && players.get(position).getImages() != null && !players.get(position).getImages().isFallback()) {
                    CommonUtils.loadImageDirect(players.get(position).getImages().getDefaultImage(), holder.getPlayerLogo());
                    holder.getTeamName().setText(players.get(position).getNick_name());
                } else {
                    holder.getPlayerLogo().setImageResource(R.drawable.ic_playeravatar_round);
                    holder.getNoLogoText().setVisibility(View.GONE);
                    holder.getTeamName().setText(players.get(position).getNick_name());
                }
                isFavorite = players.get(position).isFavorite();
            }
        }

        // isFavorite stays false when neither list has rows, so the inactive icon is shown.
        if (isFavorite) {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_active_big);
        } else {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_inactive_new);
        }
    }
}
