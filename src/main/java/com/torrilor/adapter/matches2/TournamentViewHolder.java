/*
 * Represents a tournament header row in the match list. When its single_game_layout is clicked, it
 * opens TournamentDetailActivity for the match at the holder's adapter position.
 */
package com.torrilor.adapter.matches2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.mymatches.MyMatchesData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TournamentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private CircleImageView logoImage;
    private TextView titleText;
    private ArrayList<MyMatchesData> matches;

    /**
     * Only single_game_layout opens the detail screen; any other id registered with this listener
     * is just logged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_game_layout:
                openTournamentDetail();
                break;

            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }

    /**
     * Reads the nested tournament of the MyMatchesData at the current adapter position and passes
     * its id, title and game name as extras. The position must index into matches, since -1
     * (NO_POSITION) makes get throw.
     */
    private void openTournamentDetail() {
        Intent tournamenrDetailIntent = new Intent(context, TournamentDetailActivity.class);
        tournamenrDetailIntent.putExtra("tournament_id", matches.get(getAdapterPosition()).getTournament().getTournament().getId());
        tournamenrDetailIntent.putExtra("tournament_name", matches.get(getAdapterPosition()).getTournament().getTournament().getTitle());
        tournamenrDetailIntent.putExtra("game_name", matches.get(getAdapterPosition()).getTournament().getTournament().getGame().getName());
        context.startActivity(tournamenrDetailIntent);
    }

    public CircleImageView getLogoImage() {
        return logoImage;
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * Only passes the row view to RecyclerView.ViewHolder; being protected, it can be called only
     * from this package or subclasses.
     */
    protected TournamentViewHolder(View itemView) {
        super(itemView);
    }
}
