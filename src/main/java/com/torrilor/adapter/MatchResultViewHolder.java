/*
 * Holds the views of one match result row and turns taps on the team name or placement into a
 * detail screen. In team mode (playerMode false), only "Squad" matches open TeamDetailActivity,
 * using the row's own id. In player mode, only "Solo" matches open PlayerDetailActivity. Every
 * other match type opens nothing, and matchType must be non-null because it is compared with
 * equalsIgnoreCase.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.BRMatchResultsData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;

import java.util.ArrayList;

public class MatchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Indexed by getAdapterPosition when a click is handled, so it must match the adapter's
     * positions.
     */
    ArrayList<BRMatchResultsData> results;
    private Context context;
    private TextView placementText;
    private TextView teamNameText;
    private TextView killsText;
    private TextView scoreText;
    private LinearLayout container;
    private long playerId;
    private long teamId;
    /**
     * Decides whether a name or placement tap opens a team or a player, as checked in onClick.
     */
    private boolean playerMode;
    private String matchType;

    public MatchResultViewHolder(View view, Context context, ArrayList<BRMatchResultsData> results,
                                 boolean playerMode, String matchType, MatchDetailBody matchDetail) {
        super(view);

        this.results = results;
        this.context = context;
        this.playerMode = playerMode;
        this.matchType = matchType;

        placementText = view.findViewById(R.id.txt_placement);
        teamNameText = view.findViewById(R.id.player_team_name);
        killsText = view.findViewById(R.id.txt_kills);
        scoreText = view.findViewById(R.id.txt_score);
        container = view.findViewById(R.id.container);

        // The container also uses this listener, but its id has no case in onClick, so taps on it
        // reach default and only log.
        teamNameText.setOnClickListener(this);
        container.setOnClickListener(this);
        placementText.setOnClickListener(this);
        teamNameText.setOnClickListener(this);

    }

    private void openPlayerDetail() {
        // Only "Solo" matches open a player, using the first entry of getPlayers; an empty players
        // list opens nothing.
        if (matchType.equalsIgnoreCase("Solo")) {
            if (results.get(getAdapterPosition()).getPlayers() != null
                    && !results.get(getAdapterPosition()).getPlayers().isEmpty()) {
                playerId = results.get(getAdapterPosition()).getPlayers().get(0).getId();
                Intent playerDetailIntent = new Intent(context, PlayerDetailActivity.class);
                playerDetailIntent.putExtra("playedId", playerId);
                context.startActivity(playerDetailIntent);
            }
        }
    }

    /**
     * Takes the team id from the row itself rather than from its players, and marks the intent
     * with isTeamDetail true.
     */
    private void openTeamDetail() {
        if (matchType.equalsIgnoreCase("Squad")) {
            teamId = results.get(getAdapterPosition()).getId();
            Intent teamDetailIntent = new Intent(context, TeamDetailActivity.class);
            teamDetailIntent.putExtra("team_id", teamId);
            teamDetailIntent.putExtra("isTeamDetail", true);
            context.startActivity(teamDetailIntent);
        }
    }

    public TextView getPlacementText() {
        return placementText;
    }

    public TextView getTeamNameText() {
        return teamNameText;
    }

    public TextView getScoreText() {
        return scoreText;
    }

    @Override
    public void onClick(View v) {
        // Name and placement taps take the same path. In player mode, for example, a Squad row
        // opens nothing, because openPlayerDetail requires "Solo".
        switch (v.getId()) {
            case R.id.player_team_name:
                if (!playerMode) {
                    openTeamDetail();
                } else {
                    openPlayerDetail();
                }
                break;

            case R.id.txt_placement:
                if (!playerMode) {
                    openTeamDetail();
                } else {
                    openPlayerDetail();
                }
                break;

            default:
                Log.d("CLICK ID", "error");
                break;
        }

    }
}
