/*
 * Wraps a row view as a RecyclerView holder with no extra state.
 */
package com.torrilor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder{
    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
