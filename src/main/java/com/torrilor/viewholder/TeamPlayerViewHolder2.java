/*
 * Binds a row that stands for either a team or a player, depending on which list the adapter
 * supplied. Tapping the name opens the team or player detail screen. Tapping the select button
 * reports the row position and its current favorite flag to the listener. A non-empty teams list
 * takes precedence over players in both handlers, so the holder acts as a team row whenever teams
 * has entries.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.model.teamdetail.PlayerData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.results.ResultFilterListener;

import java.util.ArrayList;

public class TeamPlayerViewHolder2 extends RecyclerView.ViewHolder {

    private ImageView    teamLogo;
    private CircleImageView playerLogo;
    private TextView     teamName,
                         noLogoText;
    private AppCompatImageView selectButton;

    private ResultFilterListener favoriteListener;
    /**
     * Which list is non-empty decides the row kind; both are indexed by adapter position.
     */
    private ArrayList<TournamentTeamData> teams;
    private ArrayList<PlayerData> players;

    private Activity activity;

    public TeamPlayerViewHolder2(View view, Activity activity, ArrayList<TournamentTeamData> teams, ArrayList<PlayerData> players, ResultFilterListener favoriteListener) {
        super(view);
        this.teams = teams;
        this.activity = activity;
        this.players = players;

        this.teamLogo = view.findViewById(R.id.team_logo);
        this.playerLogo = view.findViewById(R.id.player_logo);
        this.teamName = view.findViewById(R.id.team_name);
        this.noLogoText = view.findViewById(R.id.no_logo_text);
        this.selectButton = view.findViewById(R.id.select_btn);
        this.favoriteListener = favoriteListener;
        // Listeners are attached once per holder. They read the position at tap time, so they
        // follow whatever row the holder currently shows.
        setupClickListeners();
    }


    private void setupClickListeners() {

        teamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: teams has 3 entries and players has 5. A tap on row 1 opens
                // teams.get(1) as a team, and players is never read. If both lists are null or
                // empty, the tap does nothing.
                if(teams != null && teams.size() != 0) {
                    openTeamDetail(teams.get(getAdapterPosition()).getId());
                }  else if(players != null && players.size() != 0) {
                    openPlayerDetail(players.get(getAdapterPosition()).getId());
                }
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the name tap, a null team entry at this position also sends the tap to
                // the players list.
                if(teams != null && teams.size() != 0 && teams.get(getAdapterPosition()) != null) {

                    // The flag sent is the current favorite state, not the wanted one. A favorite
                    // row sends true, and the listener decides what the toggle does.
                    if(teams.get(getAdapterPosition()).isFavorite()) {
                        favoriteListener.onFavoriteToggle(getAdapterPosition(), true);
                    } else  {
                        favoriteListener.onFavoriteToggle(getAdapterPosition(), false);
                    }

                } else {

                    if(players.get(getAdapterPosition()).isFavorite()) {
                        favoriteListener.onFavoriteToggle(getAdapterPosition(), true);
                    } else {
                        favoriteListener.onFavoriteToggle(getAdapterPosition(), false);
                    }
                }

            }
        });

    }

    public ImageView getTeamLogo() {
        return teamLogo;
    }

    public TextView getTeamName() {
        return teamName;
    }

    public TextView getNoLogoText() {
        return noLogoText;
    }

    /**
     * The id goes under the key playedId together with isTeamDetail false; PlayerDetailActivity
     * must read these exact keys.
     */
    private void openPlayerDetail(long id) {
        Intent playerDetailIntent = new Intent(activity, PlayerDetailActivity.class);
        playerDetailIntent.putExtra("isTeamDetail", false);
        playerDetailIntent.putExtra("playedId", id);
        activity.startActivity(playerDetailIntent);
        // overridePendingTransition follows startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }

    private void openTeamDetail(long id) {
        Intent teamDetailIntent = new Intent(activity, TeamDetailActivity.class);
        // Team id goes under team_id with isTeamDetail true, the counterpart of the keys in
        // openPlayerDetail.
        teamDetailIntent.putExtra( "team_id", id);
        teamDetailIntent.putExtra("isTeamDetail",true);
        activity.startActivity(teamDetailIntent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }

    public CircleImageView getPlayerLogo() {
        return playerLogo;
    }

    public AppCompatImageView getSelectButton() {
        return selectButton;
    }
}
