/*
 * Holds the row with the sort-by-time button. On a tap, it reads the sort flag of the list entry
 * at this row's adapter position and calls the listener to turn time sorting off or on. The list
 * passed in is only read, never changed.
 */
package com.torrilor.viewholder.match;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchesListData;

import java.util.ArrayList;

import app.ui.listeners.ViewCallbacks;

public class SortViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ViewCallbacks listener;
    private TextView sortByTimeButton;
    /**
     * Read only in onClick, at getAdapterPosition(), after checking the list is non-empty and the
     * index is within [0, size).
     */
    private ArrayList<MatchesListData> matches;

    public SortViewHolder(View itemView, ViewCallbacks listener, ArrayList<MatchesListData> matches, Context context) {
        super(itemView);
        this.matches = matches;
        this.listener = listener;
        sortByTimeButton = (TextView) itemView.findViewById(R.id.sort_by_time_button);
        sortByTimeButton.setOnClickListener(this);
    }

    public TextView getSortByTimeButton() {
        return sortByTimeButton;
    }


    @Override
    public void onClick(View view) {
        // Only the sort button is registered, so any other id only logs.
        switch (view.getId()) {
            case R.id.sort_by_time_button:
                if (matches != null && matches.size() != 0) {
                    // getAdapterPosition() is -1 while the row has no position, so the lower bound
                    // keeps the lookup from throwing.
                    if (getAdapterPosition() < matches.size() && getAdapterPosition() >= 0) {
                        // The current sort flag decides the callback: sorting by time is turned
                        // off when the row says it is sorted by time, and turned on otherwise.
                        if (matches.get(getAdapterPosition()).isSortByTime()) {
                            listener.onSortByTimeDisabled();
                        } else {
                            listener.onSortByTimeEnabled();
                        }
                    }
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }


}
