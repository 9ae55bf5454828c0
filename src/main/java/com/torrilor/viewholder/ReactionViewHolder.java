/*
 * Holds the reaction text view of one row, found once in the constructor, for the adapter to fill
 * through its getter. No click handling is set up here.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.UrlListener;

public class ReactionViewHolder extends RecyclerView.ViewHolder{
    TextView reactionText;


    public ReactionViewHolder(View itemView, UrlListener urlListener, Context context) {
        super(itemView);
        reactionText = itemView.findViewById(R.id.reaction);
    }

    public TextView getReactionText() {
        return reactionText;
    }
}
