/*
 * Shows one per-map score row whose two scores can sit under spoiler covers. The constructor looks
 * up the score, map, icon and cover views and makes this holder the click handler of both covers.
 * The adapter fills the views through the getters. A tap on either cover fades both covers, tells
 * the GroupListener which row was revealed, and makes both scores visible, so the two sides are
 * always revealed together.
 */
package com.torrilor.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import ui.notify.GroupListener;

public class CompetitorScoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView teamOneScore,teamTwoScore,mapName,mapNumber;
    private ImageView competitorOneIcon,competitorTwoIcon,liveIcon,hideSpoilerOne,hideSpoilerTwo;
    /**
     * Receives the adapter position of the row whose scores were revealed. It is called before the
     * score views are made visible.
     */
    private GroupListener listener;
    public CompetitorScoreViewHolder(View itemView, GroupListener listener) {
        super(itemView);
        this.listener = listener;
        teamOneScore = itemView.findViewById(R.id.comp_one_score);
        teamTwoScore = itemView.findViewById(R.id.comp_two_score);
        mapName = itemView.findViewById(R.id.map_name);
        mapNumber = itemView.findViewById(R.id.map_number);
        liveIcon = itemView.findViewById(R.id.live_icon);
        competitorOneIcon = itemView.findViewById(R.id.competitor_one);
        competitorTwoIcon = itemView.findViewById(R.id.competitor_two);
        hideSpoilerOne = itemView.findViewById(R.id.hide_spoiler_compe_one);
        hideSpoilerTwo = itemView.findViewById(R.id.hide_spoiler_comp_two);
        // Both covers share this holder as their listener, and onClick tells them apart by view
        // id.
        hideSpoilerOne.setOnClickListener(this);
        hideSpoilerTwo.setOnClickListener(this);
    }

    public ImageView getHideSpoilerOne() {
        return hideSpoilerOne;
    }

    public ImageView getHideSpoilerTwo() {
        return hideSpoilerTwo;
    }

    public ImageView getCompetitorOneIcon() {
        return competitorOneIcon;
    }

    public ImageView getCompetitorTwoIcon() {
        return competitorTwoIcon;
    }

    public TextView getTeamOneScore() {
        return teamOneScore;
    }


    public ImageView getLiveIcon() {
        return liveIcon;
    }


    public TextView getMapName() {
        return mapName;
    }

    public TextView getMapNumber() {
        return mapNumber;
    }

    public TextView getTeamTwoScore() {
        return teamTwoScore;
    }

    @Override
    public void onClick(View v) {
        // The two cases run the same steps, so it does not matter which cover is tapped.
        // animate().alpha(0) only fades the covers and does not change their visibility.
        switch (v.getId()) {



            case R.id.hide_spoiler_compe_one:
                hideSpoilerOne.animate().alpha(0.0f);
                hideSpoilerTwo.animate().alpha(0.0f);
                // getAdapterPosition gives the row's current place in the adapter, which can
                // differ from the position it was bound at if items have moved since.
                listener.onRevealResults(getAdapterPosition());
                teamOneScore.setVisibility(View.VISIBLE);
                teamTwoScore.setVisibility(View.VISIBLE);

                break;
            case R.id.hide_spoiler_comp_two:
                hideSpoilerOne.animate().alpha(0.0f);
                hideSpoilerTwo.animate().alpha(0.0f);
                listener.onRevealResults(getAdapterPosition());
                teamOneScore.setVisibility(View.VISIBLE);
                teamTwoScore.setVisibility(View.VISIBLE);
                break;
            default:
                // Reached only for a view id other than the two covers, and the click is just
                // logged.
                Log.d("CLICK ID", "Error");
        }
    }
}
