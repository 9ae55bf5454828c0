/*
 * Holds the views of the other-events header for the adapter to bind. It sends a tap on the live
 * area to onLiveSeriesClick, and a user tap on the switch to onShowOtherEvents or
 * onHideOtherEvents according to its new state.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchesListData;

import java.util.ArrayList;

import app.ui.listeners.WarningListener;

/**
 * Header of the other events section: its title, the live count (tapping it opens the live
 * series), the number of other matches and the switch that shows or hides them.
 */
public class OtherEventViewHolder extends RecyclerView.ViewHolder {
    private WarningListener listener;
    private ArrayList<MatchesListData> matches;
    private TextView headerView;
    private TextView liveSeriesCountView;
    private TextView otherMatchesCountView;
    private RelativeLayout liveSeriesLayout;
    /**
     * The adapter sets its checked state while binding; only the click listener below turns a
     * change into a listener call.
     */
    private SwitchCompat otherEventToggle;

    public OtherEventViewHolder(View itemView, WarningListener listener, ArrayList<MatchesListData> matches) {
        super(itemView);
        this.listener = listener;
        this.matches = matches;
        headerView = (TextView) itemView.findViewById(R.id.header_text);
        liveSeriesCountView = (TextView) itemView.findViewById(R.id.live_match_count);
        otherMatchesCountView = (TextView) itemView.findViewById(R.id.other_matches_count);
        liveSeriesLayout = (RelativeLayout) itemView.findViewById(R.id.live_series_layout);
        otherEventToggle = (SwitchCompat) itemView.findViewById(R.id.other_events_toggle);
        // The whole live layout is the tap target, and the listener must be non-null.
        liveSeriesLayout.setOnClickListener(view -> listener.onLiveSeriesClick());
        // Only a tap by the user reports the change; setChecked while binding does not.
        otherEventToggle.setOnClickListener(view -> {
            // By the time the click listener runs, the switch has already flipped. Checked
            // therefore means the user just turned it on, and onShowOtherEvents follows.
            if (otherEventToggle.isChecked()) {
                listener.onShowOtherEvents();
            } else {
                listener.onHideOtherEvents();
            }
        });
    }

    public TextView getHeaderView() {
        return headerView;
    }

    public TextView getLiveSeriesCountView() {
        return liveSeriesCountView;
    }

    public TextView getOtherMatchesCountView() {
        return otherMatchesCountView;
    }

    public RelativeLayout getLiveSeriesLayout() {
        return liveSeriesLayout;
    }

    public SwitchCompat getOtherEventToggle() {
        return otherEventToggle;
    }
}
