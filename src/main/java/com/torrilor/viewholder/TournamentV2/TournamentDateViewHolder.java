/*
 * Holds the date header row's TextView, found by id in the constructor and returned by
 * getTournamentDate so the adapter can set its text.
 */
package com.torrilor.viewholder.TournamentV2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torrilor.R;

public class TournamentDateViewHolder extends RecyclerView.ViewHolder {
    TextView tournamentDate;

    public TournamentDateViewHolder(View itemView) {
        super(itemView);
        tournamentDate = itemView.findViewById(R.id.tournamentDate);
        ButterKnife.bind(this,itemView);
    }

    public TextView getTournamentDate() {
        return tournamentDate;
    }
}
