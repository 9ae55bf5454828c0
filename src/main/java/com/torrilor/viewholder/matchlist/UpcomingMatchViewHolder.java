/*
 * Backs an upcoming-match row with date, time, status, score and team labels, and handles two
 * click targets. Tapping the eye icon reveals the spoiler: the icon fades, the status layout
 * appears, the PlayerDetailAdapter binds the match result into this holder, and the GroupListener
 * receives the series id. Tapping the root layout opens SeriesDetailActivity for that series. Both
 * paths index the shared series list by the holder's current adapter position.
 */
package com.torrilor.viewholder.matchlist;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.adapter.playerdetail.PlayerDetailAdapter;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.Fonts;

import app.callback.FollowActionListener;
import ui.notify.GroupListener;

import java.util.ArrayList;

public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView dateView, timeView, statusView, scoreView, teamTwoShortView, vsTextView;
    private ImageView logo, hideSpoilerIcon, liveIconImage;
    private Context context;
    private GroupListener listener;
    private LinearLayout rootLayout, statusLayout;
    private ArrayList<UpcomingMatchesSeriesData> seriesList;
    private PlayerDetailAdapter adapter;

    public UpcomingMatchViewHolder(final PlayerDetailAdapter adapter, View itemView, final Context context, final ArrayList<UpcomingMatchesSeriesData> seriesList, final FollowActionListener followActionListener, GroupListener listener) {
        super(itemView);
        this.context = context;
        this.seriesList = seriesList;
        this.adapter = adapter;
        this.listener = listener;
        dateView = itemView.findViewById(R.id.dateTV);
        teamTwoShortView = itemView.findViewById(R.id.team_two_short);
        vsTextView = itemView.findViewById(R.id.vs_text);
        timeView = itemView.findViewById(R.id.timeTV);
        statusView = itemView.findViewById(R.id.status_iv);
        rootLayout = itemView.findViewById(R.id.root_layout);
        hideSpoilerIcon = itemView.findViewById(R.id.hide_spoiler_icon);
        logo = itemView.findViewById(R.id.logo);
        statusLayout = itemView.findViewById(R.id.status_layout);
        scoreView = itemView.findViewById(R.id.score_TV);
        liveIconImage = itemView.findViewById(R.id.live_icon_image);
        // The icon is set and raised above its siblings here, at construction. bringToFront
        // changes its drawing order within the parent so overlapping views don't cover it.
        hideSpoilerIcon.setImageResource(R.drawable.ic_eye_matches);
        hideSpoilerIcon.bringToFront();
        hideSpoilerIcon.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        bindTypefaces();

    }

    private void bindTypefaces() {
        dateView.setTypeface(Fonts.proximaNovaRegular());
        teamTwoShortView.setTypeface(Fonts.proximaNovaRegular());
        scoreView.setTypeface(Fonts.proximaNovaRegular());
    }


    public TextView getDateView() {
        return dateView;
    }

    public ImageView getHideSpoilerIcon() {
        return hideSpoilerIcon;
    }

    public ImageView getLiveIconImage() {
        return liveIconImage;
    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getScoreView() {
        return scoreView;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public LinearLayout getStatusLayout() {
        return statusLayout;
    }

    public TextView getTeamTwoShortView() {
        return teamTwoShortView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hide_spoiler_icon:
                // Only alpha is animated, so the icon stays in the layout and keeps its click
                // listener after fading.
                hideSpoilerIcon.animate().alpha(0);
                statusLayout.setVisibility(View.VISIBLE);
                // -1 is RecyclerView.NO_POSITION. In that case the list is not read, and only the
                // visual reveal happens.
                if (getAdapterPosition() > -1) {
                    // bindMatchResult runs before onRevealResults, so the result is written into
                    // the row before the listener hears of it. If the id's value lies outside int
                    // range, parseInt throws NumberFormatException.
                    adapter.bindMatchResult(this, seriesList.get(getAdapterPosition()));
                    // The id is turned into text and parsed back to an int.
                    listener.onRevealResults(Integer.parseInt(String.valueOf(seriesList.get(getAdapterPosition()).getId())));
                }

                break;
            case R.id.root_layout:
                if (getAdapterPosition() > -1) {
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    // The id is read as a long and sent under the "matchId" extra key.
                    long id = (seriesList.get(getAdapterPosition()).getId());
                    // FLAG_ACTIVITY_NEW_TASK is what Android requires when an activity is started
                    // from a context that is not an Activity, such as an application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("matchId", id);
                    context.startActivity(intent);
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
