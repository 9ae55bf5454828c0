/*
 * Binds one row of the user's match list and handles every tap on it. The holder keeps the list of
 * MyMatchesData with the context and two callbacks, and each click finds its row in that list
 * through getAdapterPosition. Tapping the row or the comment count opens SeriesDetailActivity, and
 * the comment tap also asks it to go straight to comments. The bell and the time text both toggle
 * the series' start and finish notifications and report the change through TimerCallbacks. The
 * spoiler icon reveals the score and reports the series id through TimeListener. Notification and
 * hide-score changes are written into the model objects of that list as well as shown on screen.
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
import com.torrilor.model.mymatches.MyMatchesData;
import com.torrilor.model.tournamentstab.Series;

import app.ui.listeners.TimeListener;
import app.ui.callback.timer.TimerCallbacks;

import java.util.ArrayList;

public class MyMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView matchName,timeText,favoriteText,teamNameText,commentCount;
    private ImageView notifyBell,liveIcon;
    private LinearLayout commentLayout;
    private AppCompatImageView hideSpoilerIcon;
    private RelativeLayout coordinatorLayout,favoriteLayout;

    /**
     * Used to start activities. openSeriesDetail also casts it to Activity for the transition, so
     * it must be an Activity.
     */
    private Context context;
    /**
     * The list that rows index into by adapter position. It is read and changed here, so it must
     * hold the adapter's items in the same order for positions to match.
     */
    private ArrayList<MyMatchesData> matches;
private TimerCallbacks matchListener;
private TimeListener spoilerListener;
    public MyMatchViewHolder(View itemView, Context context, ArrayList<MyMatchesData> all_matches
            , TimerCallbacks listener, TimeListener spoilerListener) {
        super(itemView);
        this.context = context;
        matches = all_matches;
        matchListener = listener;
        this.spoilerListener = spoilerListener;
        matchName = itemView.findViewById(R.id.txt_match_name);
        commentLayout = itemView.findViewById(R.id.comment_count_layout);
        commentCount = itemView.findViewById(R.id.comment_count);
        liveIcon = itemView.findViewById(R.id.live_icon_image);
        teamNameText = itemView.findViewById(R.id.txt_first_name);
        hideSpoilerIcon = itemView.findViewById(R.id.hide_spoiler);
        notifyBell = itemView.findViewById(R.id.notify_bell);
        timeText = itemView.findViewById(R.id.time_tv);
        coordinatorLayout = itemView.findViewById(R.id.coordinator_layout);
        favoriteLayout = itemView.findViewById(R.id.view_favorite_royale);
        favoriteText = itemView.findViewById(R.id.txt_favorite);
        // Five views route to onClick, which tells them apart by id.
        coordinatorLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        notifyBell.setOnClickListener(this);
        hideSpoilerIcon.setOnClickListener(this);
        timeText.setOnClickListener(this);
    }

    private void openSeriesDetail(){
        // onClick checks that the adapter position lies inside the list before calling this
        // method.
        if (matches!=null && matches.size()!=0){
            if (matches.get(getAdapterPosition()).getSeries().isPBPAvailable()){
                // The intent carries the row position under both position and adapterPos, and the
                // series id as matchId.
                Intent intent=new Intent(context, SeriesDetailActivity.class);
                int position=getAdapterPosition();
                long matchId=matches.get(position).getSeries().getId();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position",position);
                intent.putExtra("matchId",matchId);
                intent.putExtra("adapterPos", getAdapterPosition());
                // The slide-in animation is applied straight after startActivity, which is when
                // overridePendingTransition takes effect for the new screen.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.no_change);
            }else {
                Intent intent=new Intent(context, SeriesDetailActivity.class);
                int position=getAdapterPosition();
                long matchId=matches.get(position).getSeries().getId();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position",position);
                intent.putExtra("matchId",matchId);
                intent.putExtra("adapterPos", getAdapterPosition());

                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right,R.anim.no_change);
            }
        }
    }

    /**
     * Fades the spoiler icon and shows the team name text. It also clears the series' hide-score
     * flag in the list's model, so later reads of that series see it as revealed.
     */
    private void revealScore() {
        hideSpoilerIcon.animate().alpha(0.0f);
        // Must run only after the position has been range-checked, as onClick does.
        matches.get(getAdapterPosition()).getSeries().setHideScore(false);
        teamNameText.setVisibility(View.VISIBLE);
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public AppCompatImageView getHideSpoilerIcon() {
        return hideSpoilerIcon;
    }

    public ImageView getLiveIcon() {
        return liveIcon;
    }

    public TextView getMatchName() {
        return matchName;
    }


    public ImageView getNotifyBell() {
        return notifyBell;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getFavoriteText() {
        return favoriteText;
    }

    public TextView getTeamNameText() {
        return teamNameText;
    }

    public LinearLayout getCommentLayout() {
        return commentLayout;
    }

    public RelativeLayout getFavoriteLayout() {
        return favoriteLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coordinator_layout:
                if (matches!=null && matches.size()!=0)
                {
                    // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or
                    // rebound. The lower bound rejects that value, and the upper bound rejects a
                    // list shorter than the adapter.
                    if (getAdapterPosition()>=0 && getAdapterPosition()<matches.size()){
                        openSeriesDetail();
                    }
                }
                break;
            case R.id.comment_count_layout:
                // Like the other cases, the position is checked against the list bounds
                // before use.
                if (matches!=null && getAdapterPosition()>=0 && getAdapterPosition()<matches.size()
                        && matches.get(getAdapterPosition()).getSeries()!=null){
                    openComments(matches.get(getAdapterPosition()).getSeries());}
                break;
            case R.id.notify_bell:
                if (matches!=null && matches.size()!=0)
                {
                    if (getAdapterPosition()>=0 && getAdapterPosition()<matches.size()){
                        // Toggle rule: if start and finish notifications are both off, both are
                        // turned on; if either one is on, both are turned off. For example, start
                        // on and finish off goes to the else branch, which ends with both off, the
                        // ic_bell_ash_new icon and onDisableNotifications.
                        if (!matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled()
                                && !matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled())
                        {
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                            // The icon changes in the same tap, before the listener is told, so
                            // the row shows the new state at once.
                            notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                            // The listener gets the series id and the current position to enable or
                            // disable the series' notifications.
                            matchListener.onEnableNotifications(matches.get(getAdapterPosition()).getSeries().getId()
                                    ,getAdapterPosition());

                        }else {
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                            notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                            matchListener.onDisableNotifications(matches.get(getAdapterPosition()).getSeries().getId()
                                    ,getAdapterPosition());
                        }
                    }
                    }
                break;
            // Tapping the time text runs the same toggle as the bell and updates the bell icon,
            // not the text itself.
            case R.id.time_tv:
                if (matches!=null && matches.size()!=0)
                {
                    if (getAdapterPosition()>=0 && getAdapterPosition()<matches.size()){
                        if (!matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled()
                                && !matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled())
                        {
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                            notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                            matchListener.onEnableNotifications(matches.get(getAdapterPosition()).getSeries().getId()
                                    ,getAdapterPosition());

                        }else {
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                            notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                            matchListener.onDisableNotifications(matches.get(getAdapterPosition()).getSeries().getId()
                                    ,getAdapterPosition());
                        }
                    }
                }
                break;
            case R.id.hide_spoiler:
                if (matches!=null && matches.size()!=0)
                {
                    if (getAdapterPosition()>=0 && getAdapterPosition()<matches.size()){
                        // revealScore updates the views and the model first. The listener then
                        // gets the series id, not the row position.
                        revealScore();;
                        spoilerListener.onRevealResults(matches.get(getAdapterPosition()).getSeries().getId()
                        );
                        }
                    }
                break;
            default:
                // Only the five views registered in the constructor use this listener, so this
                // branch just logs.
                Log.d("CLICK ID", "Error");
        }

    }
    /**
     * Opens SeriesDetailActivity with the series id, whether the series is complete, and
     * navigate_to_comments set to true. No intent flags, position extras or transition are set
     * here.
     */
    private void openComments(Series series){
        {
            Intent intent = new Intent(context, SeriesDetailActivity.class);
            // The id is cast to long so the extra has the same type as the matchId that
            // openSeriesDetail stores.
            intent.putExtra("matchId", (long) series.getId());
            intent.putExtra("is_series_completed", series.isComplete());
            intent.putExtra("navigate_to_comments", true);
            context.startActivity(intent);
        }
    }
}
