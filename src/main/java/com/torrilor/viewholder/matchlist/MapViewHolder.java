/*
 * Holds a map row's name, rounds and kdr labels, looked up once in the constructor and exposed
 * through getters for the adapter to fill.
 */
package com.torrilor.viewholder.matchlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class MapViewHolder extends RecyclerView.ViewHolder {

    private TextView kdrView, mapNameView, roundsView;

    public MapViewHolder(View itemView) {
        super(itemView);
        mapNameView = itemView.findViewById(R.id.map_name);
        roundsView = itemView.findViewById(R.id.rounds);
        kdrView = itemView.findViewById(R.id.kdr);
    }

    public TextView getKdr() {
        return kdrView;
    }

    public TextView getMapName() {
        return mapNameView;
    }

    public TextView getRounds() {
        return roundsView;
    }
}
