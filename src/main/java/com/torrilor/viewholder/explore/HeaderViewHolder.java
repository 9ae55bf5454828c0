/*
 * Holds the header text and match count views of a section header row; the adapter fills both
 * through the getters on bind, and no click handling is attached.
 */
package com.torrilor.viewholder.explore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerText;
    private TextView matchCount;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.header_text);
        matchCount = itemView.findViewById(R.id.match_count);
    }

    public TextView getHeaderText() {
        return headerText;
    }

    public TextView getMatchCount() {
        return matchCount;
    }
}
