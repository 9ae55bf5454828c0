/*
 * Binds one match series row in a matches list and turns taps on its parts into navigation,
 * reminder toggles or spoiler reveals. The constructor finds every child view and registers this
 * holder as the click listener on six of them, and the adapter reads the views through getters to
 * fill them. onClick routes by view id. The row opens SeriesDetailActivity, and the comment count
 * opens the same screen with a flag to jump to comments. The tournament name opens
 * TournamentDetailActivity, the bell flips both series notification flags and reports to the
 * MatchUpdateListener, and the spoiler icon tells the TimeListener and marks the series revealed.
 * All of these read the shared matches list at the row's adapter position.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.matches.MatchesAdapter;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.matchestabv2.MatchesListData;

import app.ui.listeners.MatchUpdateListener;
import app.ui.listeners.TimeListener;

import java.util.ArrayList;

public class MatchSeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView matchName;
    private RelativeLayout topBattleRoyaleLayout;
    private ImageView royaleTournamentLogo;
    private ImageView pinIcon;
    private RelativeLayout notifyBellLayout;
    private TextView timeText;
    private TextView commentCount;
    private RelativeLayout favoriteRoyaleLayout;
    private TextView favoriteText;
    private TextView firstNameText;
    private AppCompatImageView hideSpoiler;
    private TextView tournamentName;
    private TextView startTime;
    private ImageView notifyBell;
    /**
     * Receives the series id when the user reveals a hidden result.
     */
    private TimeListener revealHandler;
    /**
     * Shared with the adapter. This holder indexes it by adapter position and writes notification
     * and reveal flags into its items.
     */
    private ArrayList<MatchesListData> matches;
    private Context context;
    /**
     * Told when the bell turns series reminders on or off, along with the series id, the row
     * position and listType.
     */
    private MatchUpdateListener reminderHandler;
    private MatchesAdapter matchesAdapter;
    private RelativeLayout rootLayout;
    /**
     * Passed with every reminder callback; nothing in this class changes it from 0.
     */
    private int listType = 0;
    private LinearLayout commentCountLayout;
    private ImageView liveIcon;
    /**
     * Six views share this listener, so onClick tells them apart by view id. The time, pin and
     * favorite views get no listener here.
     */
    public MatchSeriesViewHolder(View itemView, Context context, ArrayList<MatchesListData> matches, MatchUpdateListener reminderHandler, MatchesAdapter matchesAdapter, TimeListener revealHandler) {
        super(itemView);
        this.matches = matches;
        this.reminderHandler = reminderHandler;
        this.revealHandler=revealHandler;
        this.matchesAdapter=matchesAdapter;
        this.context = context;
        matchName=itemView.findViewById(R.id.txt_match_name);
        commentCountLayout=itemView.findViewById(R.id.cmment_count_layout);
        commentCount=itemView.findViewById(R.id.comment_count);
        liveIcon=itemView.findViewById(R.id.live_icon_image);
        firstNameText=itemView.findViewById(R.id.txt_first_name);
        hideSpoiler=itemView.findViewById(R.id.hide_spoiler);
        notifyBellLayout=itemView.findViewById(R.id.view_notify_bell);
        timeText=itemView.findViewById(R.id.time_tv);
        topBattleRoyaleLayout=itemView.findViewById(R.id.view_top_battle_royale);
        royaleTournamentLogo=itemView.findViewById(R.id.royale_tournament_logo);
        pinIcon=itemView.findViewById(R.id.pin_icon);
        tournamentName=itemView.findViewById(R.id.tournament_name);
        startTime=itemView.findViewById(R.id.start_time);
        notifyBell=itemView.findViewById(R.id.notify_bell);
        rootLayout=itemView.findViewById(R.id.root_layout);
        favoriteRoyaleLayout=itemView.findViewById(R.id.view_favorite_royale);
        favoriteText=itemView.findViewById(R.id.txt_favorite);
        hideSpoiler.setOnClickListener(this);
        notifyBellLayout.setOnClickListener(this);
                rootLayout.setOnClickListener(this);
        commentCountLayout.setOnClickListener(this);
        tournamentName.setOnClickListener(this);
        notifyBell.setOnClickListener(this);
    }
    private void openSeriesDetail () {
        // Skips the tap when the list is null or empty, or when the position is -1 or past the
        // end. That happens while a row is being removed or after the list has shrunk.
        if (matches != null && matches.size() != 0 && getAdapterPosition() < matches.size() && getAdapterPosition() >= 0) {
            // Both branches build the same intent; the play-by-play flag only decides which branch
            // runs. The extras carry the position twice, as position and adapterPos, plus the
            // series id as matchId and the completion state.
            if (matches.get(getAdapterPosition()).getSeries().isPBPAvailable()) {
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    int adapterPos = getAdapterPosition();
                    long matchID = matches.get(adapterPos).getSeries().getId();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("position", adapterPos);
                    intent.putExtra("matchId", matchID);
                    intent.putExtra("adapterPos", getAdapterPosition());
                    intent.putExtra("is_series_completed", matches.get(getAdapterPosition()).getSeries().isComplete());
                    // The slide-in transition is applied right after startActivity, and the cast
                    // needs the holder's context to be an Activity.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
                }
             else {

                Intent intent = new Intent(context, SeriesDetailActivity.class);//no pbp series

                int adapterPos = getAdapterPosition();
                long matchID = matches.get(adapterPos).getSeries().getId();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position", adapterPos);
                intent.putExtra("matchId", matchID);
                intent.putExtra("adapterPos", getAdapterPosition());
                intent.putExtra("is_series_completed", matches.get(getAdapterPosition()).getSeries().isComplete());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);

            }
        }
    }

    /**
     * Opens the series screen with navigate_to_comments set so it lands on the comments. Unlike
     * openSeriesDetail it sends no position extras and no new-task flag, and the caller does the
     * bounds check.
     */
    private void openSeriesComments(MatchSeriesData series) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("matchId", series.getId());
        intent.putExtra("is_series_completed", series.isComplete());
        intent.putExtra("navigate_to_comments",true);
        context.startActivity(intent);

    }

    /**
     * The listener hears the series id first. The model's reveal flag is then set so that the
     * rebind triggered by notifyItemChanged shows the result. The icon fade and the name
     * visibility change this holder's views at once, before that rebind.
     */
    private void revealSpoiler(){
        if (matches != null && matches.size() != 0 && getAdapterPosition() < matches.size() && getAdapterPosition() >= 0) {
            revealHandler.onRevealResults(matches.get(getAdapterPosition()).getSeries().getId());
            hideSpoiler.animate().alpha(0);
            matches.get(getAdapterPosition()).getSeries().setRevealResults(true);
            matchesAdapter.notifyItemChanged(getAdapterPosition());
            firstNameText.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getCommentCountLayout() {
        return commentCountLayout;
    }

    public AppCompatImageView getHideSpoiler() {
        return hideSpoiler;
    }

    public ImageView getLiveIcon() {
        return liveIcon;
    }

    public ImageView getNotifyBell() {
        return notifyBell;
    }

    public ImageView getPinIcon() {
        return pinIcon;
    }

    public TextView getTournamentName() {
        return tournamentName;
    }

    public ImageView getRoyaleTournamentLogo() {
        return royaleTournamentLogo;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public TextView getFavoriteText() {
        return favoriteText;
    }

    public TextView getFirstNameText() {
        return firstNameText;
    }

    public TextView getMatchName() {
        return matchName;
    }

    public TextView getStartTime() {
        return startTime;
    }

    public RelativeLayout getFavoriteRoyaleLayout() {
        return favoriteRoyaleLayout;
    }

    public RelativeLayout getNotifyBellLayout() {
        return notifyBellLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.notify_bell:
                // The same bounds guard as openSeriesDetail, written with > -1.
                if (matches != null && matches.size() != 0 && getAdapterPosition() < matches.size() && getAdapterPosition() > -1) {
                    // Reminders count as on if either start or finish is enabled. A tap then turns
                    // both off, and otherwise turns both on. For example, start on and finish off
                    // goes to both off.
                    if (matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled() || matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled()) {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                        notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                        // Turning reminders off calls onNotificationsDisabled, turning them on
                        // calls onNotificationsEnabled; the bell icon changes before the callback.
                        reminderHandler.onNotificationsDisabled(matches.get(getAdapterPosition()).getSeries().getId(), false, getAdapterPosition(), listType);
                    } else {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                        notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                        reminderHandler.onNotificationsEnabled(matches.get(getAdapterPosition()).getSeries().getId(), false, getAdapterPosition(), listType);
                    }
                }
                break;
            case R.id.tournament_name:
                // openTournament does nothing when the list is null or empty, when the position is
                // -1, or when the row has no tournament.
                openTournament(getAdapterPosition());
                break;
            case R.id.root_layout:
                openSeriesDetail();
                break;
            case R.id.hide_spoiler:
                revealSpoiler();
                break;
            case R.id.cmment_count_layout:
                // Guards the comment tap the same way before handing the row's series to
                // openSeriesComments.
                if (matches != null && matches.size() != 0 && getAdapterPosition() < matches.size() && getAdapterPosition() > -1) {
                    openSeriesComments(matches.get(getAdapterPosition()).getSeries());
                }
                break;
            default:
                // Any other id only writes a debug log.
                Log.d("CLICK ID","Error");
                 break;
        }
    }

    public RelativeLayout getTopBattleRoyaleLayout() {
        return topBattleRoyaleLayout;
    }
    /**
     * Sends the tournament id under tournament_id. No transition or task flag is set here.
     */
    private void openTournament (int position){
        if (matches != null && matches.size() != 0 && position > -1) {
            if (matches.get(position).getTournament() != null) {
                Intent intent = new Intent(context, TournamentDetailActivity.class);
                intent.putExtra("tournament_id", matches.get(position).getTournament().getId());
                context.startActivity(intent);
            }
        }
    }
}
