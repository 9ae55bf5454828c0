/*
 * Holds the views of the recommended-events header for the adapter to bind, and sends a tap on the
 * live area to the listener's onLiveSeriesClick.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchesListData;

import java.util.ArrayList;

import app.ui.listeners.WarningListener;

/**
 * Header of the recommended events section: its title and, when series are live, the live count,
 * which opens the live series when tapped.
 */
public class MatchHeaderViewHolder extends RecyclerView.ViewHolder {
    private WarningListener listener;
    private ArrayList<MatchesListData> matches;
    private TextView headerView;
    private TextView liveMatchCountView;
    private RelativeLayout liveSeriesLayout;

    public MatchHeaderViewHolder(View itemView, WarningListener listener, ArrayList<MatchesListData> matches) {
        super(itemView);
        this.listener = listener;
        this.matches = matches;
        // Title, live count and the live area are bound by the adapter through the getters.
        headerView = (TextView) itemView.findViewById(R.id.header_text);
        liveMatchCountView = (TextView) itemView.findViewById(R.id.live_match_count);
        liveSeriesLayout = (RelativeLayout) itemView.findViewById(R.id.live_series_layout);
        // The whole live layout, not only the count, is the tap target. The lambda uses the
        // constructor argument and does no null check, so the listener must be set.
        liveSeriesLayout.setOnClickListener(view -> listener.onLiveSeriesClick());
    }

    public TextView getHeaderView() {
        return headerView;
    }

    public TextView getLiveMatchCountView() {
        return liveMatchCountView;
    }

    public RelativeLayout getLiveSeriesLayout() {
        return liveSeriesLayout;
    }
}
