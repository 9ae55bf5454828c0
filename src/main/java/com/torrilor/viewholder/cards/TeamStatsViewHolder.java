/*
 * Holds the team stats card with a most-wins row and a most-losses row. Getters expose each row's
 * logo, game name and time views so binding code can fill them. Taps on either row are forwarded
 * to the CastListener, with a separate callback for each row.
 */
package com.torrilor.viewholder.cards;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.teamdetail.TeamDetailStatus;

import app.ui.callback.media.CastListener;

import java.util.ArrayList;

public class TeamStatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RelativeLayout mostWinLayout;
    private RelativeLayout mostLostLayout;
    private CastListener listener;
    private AppCompatImageView mostWinGameLogo;
    private TextView mostWinGame;
    private TextView mostWinGameTime;
    private AppCompatImageView mostLostLogo;
    private TextView mostLostGame, mostLostGameTime;
    private RelativeLayout mostLostTouchLayout;
    private RelativeLayout mostWinTouchLayout;

    public TeamStatsViewHolder(View itemView, CastListener listener, ArrayList<TeamDetailStatus> team) {
        super(itemView);

        this.listener = listener;
        mostWinGameLogo = itemView.findViewById(R.id.most_win_game_logo);
        mostWinGame = itemView.findViewById(R.id.text_most_win_game);
        mostWinLayout = itemView.findViewById(R.id.rel_most_win_team);
        mostWinGameTime = itemView.findViewById(R.id.text_most_win_game_time);

        mostLostLayout = itemView.findViewById(R.id.rel_most_lost_team);
        mostLostLogo = itemView.findViewById(R.id.most_lost_logo);
        mostLostGame = itemView.findViewById(R.id.text_most_lost_game);
        mostLostGameTime = itemView.findViewById(R.id.text_most_lost_game_time);

        // These ids match mostWinLayout and mostLostLayout above, so each pair of fields refers to
        // one view and the click listeners land on the row layouts.
        mostWinTouchLayout = itemView.findViewById(R.id.rel_most_win_team);
        mostLostTouchLayout = itemView.findViewById(R.id.rel_most_lost_team);
        mostLostTouchLayout.setOnClickListener(this);
        mostWinTouchLayout.setOnClickListener(this);
    }

    public TextView getMostLostGame() {
        return mostLostGame;
    }

    public TextView getMostLostGameTime() {
        return mostLostGameTime;
    }

    public AppCompatImageView getMostLostLogo() {
        return mostLostLogo;
    }

    public AppCompatImageView getMostWinGameLogo() {
        return mostWinGameLogo;
    }

    public TextView getMostWinGame() {
        return mostWinGame;
    }

    public TextView getMostWinGameTime() {
        return mostWinGameTime;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the row layout itself, so its id matches the row's layout id.
        switch (v.getId()) {
            case R.id.rel_most_win_team:
                // Both branches pass the fixed value 0L; which row was tapped is carried only by
                // which listener method is called.
                listener.onMostWinsTeamClick(0L);
                break;

            case R.id.rel_most_lost_team:
                listener.onMostLossesTeamClick(0L);
                break;

            default:
                // Not reached by the two registered layouts; any other view wired to this listener
                // would only be logged.
                Log.d("CLICK ID", "Error");
        }
    }
}
