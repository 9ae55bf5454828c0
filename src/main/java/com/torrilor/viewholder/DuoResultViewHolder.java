/*
 * Holds the views of one duo result row and opens a player's detail screen when either of the
 * row's two name labels is tapped. The constructor looks up the four text views and registers this
 * holder as the click listener on both names. The adapter fills the views through the getters.
 * onClick routes by view id to one of two helpers. Each helper reads the player id from the match
 * detail roster at the row's adapter position and passes it to PlayerDetailActivity under the
 * extra key playedId.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.model.BRMatchResultsData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;

import java.util.ArrayList;

public class DuoResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView playerOneName;
    private TextView playerTwoName;
    private TextView placementText;
    private TextView scoreText;
    private Context context;
    private MatchDetailBody matchDetail;
    private String matchType;

    /**
     * Both name labels share this holder as their listener, so onClick has to tell them apart by
     * view id.
     */
    public DuoResultViewHolder(View itemView, Context context, ArrayList<BRMatchResultsData> refreshTopPlayers, boolean seriesCompleted, String matchType, MatchDetailBody matchDetail) {
        super(itemView);
        this.context=context;
        this.matchDetail=matchDetail;
        this.matchType=matchType;
        playerOneName=itemView.findViewById(R.id.player_one_name);
        playerTwoName=itemView.findViewById(R.id.player_two_name);
        placementText=itemView.findViewById(R.id.txt_placement);
        scoreText=itemView.findViewById(R.id.txt_score);
        playerOneName.setOnClickListener(this);
        playerTwoName.setOnClickListener(this);

    }

    public TextView getPlacementText() {
        return placementText;
    }

    public TextView getPlayerOneName() {
        return playerOneName;
    }

    public TextView getPlayerTwoName() {
        return playerTwoName;
    }

    public TextView getScoreText() {
        return scoreText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.player_one_name:
                openPlayerOneDetail();
                break;
            case R.id.player_two_name:
                openPlayerTwoDetail();
                break;
            default: Log.d("CLICK ID","Error");
                break;
        }

    }
    private void openPlayerOneDetail() {
        // Only duo matches open a player screen. The comparison ignores case, so "duo" or "DUO"
        // also pass, and any other match type makes the tap do nothing.
        if (matchType.equalsIgnoreCase("Duo")){
            if (matchDetail.getSeries().getRosters().get(getAdapterPosition()).getPlayers() != null) {
                // The roster is picked by this row's adapter position and its first player is
                // taken, so roster order must match row order. Player two reads index 1 the same
                // way.
                long playerId = matchDetail.getSeries().getRosters().get(getAdapterPosition()).getPlayers().get(0).getId();
                Intent playerIntent = new Intent(context, PlayerDetailActivity.class);
                playerIntent.putExtra("playedId", playerId);
                context.startActivity(playerIntent);
            }
        }
    }

    private void openPlayerTwoDetail() {
        if (matchType.equalsIgnoreCase("Duo")) {
            if (matchDetail.getSeries().getRosters().get(getAdapterPosition()).getPlayers() != null) {
                long playerId = matchDetail.getSeries().getRosters().get(getAdapterPosition()).getPlayers().get(1).getId();
                Intent playerIntent = new Intent(context, PlayerDetailActivity.class);
                playerIntent.putExtra("playedId", playerId);
                context.startActivity(playerIntent);
            }}
    }
}
