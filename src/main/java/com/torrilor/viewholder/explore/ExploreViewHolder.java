/*
 * Turns taps on three shortcut tiles into calls on a shared PlaybackListener; the holder keeps no
 * item data and never reads its adapter position, so it behaves the same wherever the row sits in
 * the list.
 */
package com.torrilor.viewholder.explore;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.playback.PlaybackListener;
import com.torrilor.R;

/**
 * Three explore shortcuts: players goes to onExplorePlayersClick, teams to onExploreTeamsClick,
 * and tournaments to onExploreTournamentsClick.
 */
public class ExploreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RelativeLayout explorePlayerLayout;
    private RelativeLayout exploreTeamsLayout;
    private RelativeLayout exploreTournamentLayout;
    /**
     * Receiver of all three shortcut callbacks; it is not checked for null, so the adapter must
     * pass a real listener.
     */
    private PlaybackListener listener;

    public ExploreViewHolder(View itemView, PlaybackListener playbackListener) {
        super(itemView);
        listener = playbackListener;
        explorePlayerLayout = itemView.findViewById(R.id.explore_player_layout);
        exploreTeamsLayout = itemView.findViewById(R.id.explore_teams_layout);
        exploreTournamentLayout = itemView.findViewById(R.id.explore_tournament_layout);
        explorePlayerLayout.setOnClickListener(this);
        exploreTeamsLayout.setOnClickListener(this);
        exploreTournamentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each tile's id in the layout must match its case here; the
        // one shared listener serves all three tiles.
        switch (v.getId()) {
            case R.id.explore_player_layout:
                listener.onExplorePlayersClick();
                break;
            case R.id.explore_teams_layout:
                listener.onExploreTeamsClick();
                break;
            case R.id.explore_tournament_layout:
                listener.onExploreTournamentsClick();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }
}
