/*
 * Builds the add-teams row once per holder: the label is kept for callers to set or style, and the
 * surrounding layout, not the label, receives the tap.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import ui.favorites.SelectionIdListener;

/**
 * Holder for the "add teams" row; tapping it calls the listener's onAddFavoritesClick.
 */
public class AddTeamsViewHolder extends RecyclerView.ViewHolder {
    private TextView addTeamsText;


    public AddTeamsViewHolder(final View itemView, SelectionIdListener listener) {
        super(itemView);
        addTeamsText = itemView.findViewById(R.id.txt_add_teams);
        // The whole layout is the click target, so a tap anywhere in the row fires. The listener
        // is called without a null check and must be supplied.
        RelativeLayout addTeams = itemView.findViewById(R.id.view_add_teams);
        addTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddFavoritesClick();
            }
        });
    }

    public TextView getAddTeamsText() {
        return addTeamsText;
    }
}
