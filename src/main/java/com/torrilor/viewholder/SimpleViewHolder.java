/*
 * Holds a view as is, with no view lookups or listeners.
 */
package com.torrilor.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View view) {
        super(view);
    }


}
