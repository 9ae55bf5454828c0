/*
 * Wraps a row view that has no bound data and no click handling.
 */
package com.torrilor.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
