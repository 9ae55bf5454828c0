/*
 * Holds a player's adr and kdr labels and a divider view for a stats row.
 */
package com.torrilor.viewholder.matchlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class PlayerStatsViewHolder extends RecyclerView.ViewHolder {

    private TextView adrView, kdrView;
    private View divider;

    public PlayerStatsViewHolder(View itemView) {
        super(itemView);
        adrView = itemView.findViewById(R.id.adr);
        kdrView = itemView.findViewById(R.id.kdr);
        divider = itemView.findViewById(R.id.view);
        // bringToFront raises the divider in its parent's drawing order so overlapping siblings
        // don't cover it.
        divider.bringToFront();
    }

    public TextView getAdr() {
        return adrView;
    }

    public TextView getKdr() {
        return kdrView;
    }
}
