/*
 * Holds a leaderboard header row's view; it binds no data and has no fields.
 */
package com.torrilor.adapter.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeadViewHolder extends RecyclerView.ViewHolder{

    public HeadViewHolder(View v) {
        super(v);

    }
}
