package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

/**
 * Row with a single line of text about the number of matches (or that there are none); the
 * caller sets the text through getMatchCountView.
 */
public class MatchCountViewHolder extends RecyclerView.ViewHolder {

    private TextView matchCountView;

    public MatchCountViewHolder(View itemView) {
        super(itemView);
        // The layout must contain R.id.match_count, or getMatchCountView returns null.
        matchCountView = itemView.findViewById(R.id.match_count);
    }

    public TextView getMatchCountView() {
        return matchCountView;
    }
}
