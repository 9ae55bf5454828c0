/*
 * Dispatches taps on the three filter buttons of a header row. At click time it looks up that
 * row's MatchesListData by the holder's current adapter position and calls the listener's disable
 * callback when the row's flag is set, the enable callback otherwise. The holder never changes the
 * flags itself. Unless the row's data is updated after a call, the next tap sends the same call
 * again.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchesListData;

import java.util.ArrayList;

import app.ui.listeners.MatchActionListener;

/**
 * Header row with the three filter buttons of the matches list: sort by time, live matches and
 * hide spoilers. Each button turns its filter off when the row says it is on, and on otherwise.
 */
public class MatchFilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private MatchActionListener listener;
    /**
     * The adapter's own row list: clicks index it by the current adapter position, so it must be
     * the list the adapter shows.
     */
    private ArrayList<MatchesListData> matches;
    private TextView sortByTimeButton;
    private TextView liveMatchButton;
    private TextView hideSpoilerButton;

    public MatchFilterViewHolder(View itemView, MatchActionListener listener, ArrayList<MatchesListData> matches) {
        super(itemView);
        this.listener = listener;
        this.matches = matches;
        sortByTimeButton = (TextView) itemView.findViewById(R.id.sort_by_time_button);
        liveMatchButton = (TextView) itemView.findViewById(R.id.live_match_button);
        hideSpoilerButton = (TextView) itemView.findViewById(R.id.hide_spoiler_button);
        // All three buttons share onClick, which tells them apart by view id.
        sortByTimeButton.setOnClickListener(this);
        liveMatchButton.setOnClickListener(this);
        hideSpoilerButton.setOnClickListener(this);
    }

    public TextView getSortByTimeButton() {
        return sortByTimeButton;
    }

    public TextView getLiveMatchButton() {
        return liveMatchButton;
    }

    public TextView getHideSpoilerButton() {
        return hideSpoilerButton;
    }

    @Override
    public void onClick(View view) {
        // Example: with 5 rows, position 5, or NO_POSITION (-1) during a layout, returns without
        // calling the listener.
        if (matches == null || getAdapterPosition() < 0 || getAdapterPosition() >= matches.size()) {
            return;
        }
        // The row is read at tap time rather than at bind time, so it reflects the flags as they
        // stand now.
        MatchesListData row = matches.get(getAdapterPosition());
        int id = view.getId();
        // Each branch calls the listener with the opposite of the row's current flag; the button
        // itself is not changed here.
        if (id == R.id.sort_by_time_button) {
            // onSortByTimeFilterEnabled turns sorting by time on, onSortByTimeFilterDisabled turns
            // it off.
            if (row.isSortByTime()) {
                listener.onSortByTimeFilterDisabled();
            } else {
                listener.onSortByTimeFilterEnabled();
            }
        } else if (id == R.id.live_match_button) {
            // onLiveFilterEnabled shows only live series, onLiveFilterDisabled goes back to all
            // series.
            if (row.isLiveEnabled()) {
                listener.onLiveFilterDisabled();
            } else {
                listener.onLiveFilterEnabled();
            }
        } else if (id == R.id.hide_spoiler_button) {
            // onHideSpoilersEnabled hides spoilers, onHideSpoilersDisabled shows them again.
            if (row.isHideSpoiler()) {
                listener.onHideSpoilersDisabled();
            } else {
                listener.onHideSpoilersEnabled();
            }
        }
    }
}
