/*
 * Keeps the map label and both teams' score views for one map-score row. They are looked up by id
 * once when the holder is created, so binding a recycled row only sets text through the three
 * getters.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class MapScoresViewHolder extends RecyclerView.ViewHolder{
    private TextView mapText,teamOneScore,teamTwoScore;
    public MapScoresViewHolder(View itemView) {
        super(itemView);
        mapText = itemView.findViewById(R.id.txt_map);
        teamOneScore = itemView.findViewById(R.id.score_team_one);
        teamTwoScore = itemView.findViewById(R.id.score_team_two);
    }

    public TextView getMapText() {
        return mapText;
    }

    public TextView getTeamOneScore() {
        return teamOneScore;
    }

    public TextView getTeamTwoScore() {
        return teamTwoScore;
    }

}
