/*
 * Binds one match row of a RecyclerView and turns taps on it into navigation or model changes. The
 * constructor caches every child view, hides the time layout and registers this holder as the
 * click listener of six views, so onClick dispatches on the clicked view's id. Each branch reads
 * the MyMatchesData at getAdapterPosition() in the matches list, whose reference is shared with
 * the caller. It then opens SeriesDetailActivity, reveals a hidden score, or toggles the series
 * notifications. Model changes are made in place before TimerCallbacks or TimeListener is told,
 * and the getters let binding code fill the cached views.
 */
package com.torrilor.adapter.matches2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.model.mymatches.MyMatchesData;
import com.torrilor.model.tournamentstab.Roster;
import com.torrilor.model.tournamentstab.Series;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.timer.TimerCallbacks;
import app.ui.listeners.TimeListener;

import java.util.ArrayList;

/**
 * Acts as its own OnClickListener, so any view registered in the constructor needs a matching id
 * case in onClick, or its tap only reaches the default log.
 */
public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView timeRemainingText;
    private RelativeLayout coordinatorLayout;
    private AppCompatImageView firstCompetitorImage;
    private CircleImageView firstCompetitorCircleImage;
    private TextView firstCompetitorNameText;
    private TextView firstCompetitorScoreText;
    private AppCompatImageView secondCompetitorImage;
    private CircleImageView secondCompetitorCircleImage;
    private TextView secondCompetitorNameText;
    private ImageView matchStreamImage;
    private TextView secondCompetitorScoreText;
    private TextView timeText;
    private ImageView notifyBell;
    private TextView titleText;
    /**
     * Used both to start activities and, in openSeriesDetail, cast to Activity for the transition;
     * it must be an Activity there or the cast throws ClassCastException.
     */
    private Context context;
    /**
     * Kept by reference, not copied, so setHideScore and the notification setters change the same
     * objects the caller holds; it is indexed by getAdapterPosition().
     */
    private ArrayList<MyMatchesData> matches;
    /**
     * Told the series id and adapter position after the bell or the time text switches
     * notifications on or off.
     */
    private TimerCallbacks notifier;
    private RelativeLayout commentCountLayout;
    private TextView commentCountText;
    private CircleImageView gameIcon;
    private RelativeLayout videoCountLayout;
    private TextView videoCountText;
    private ImageView competitorOnePredicted;
    private ImageView competitorTwoPredicted;
    private AppCompatImageView hideSpoiler;
    private RelativeLayout timeLayout;
    private ImageView liveIconImage;
    private ImageView streamLiveIcon;
    private TextView firstCompetitorText;
    private TextView secondCompetitorText;
    private RelativeLayout favLayoutOne;
    private RelativeLayout favLayoutTwo;
    /**
     * Told the series id after a tapped spoiler cover reveals the score; it must be non-null
     * whenever hide_spoiler is clicked.
     */
    private TimeListener spoilerListener;
    private RelativeLayout matchDetailsLayout;

    /**
     * Every id looked up here must exist in the inflated layout; for the six views given a click
     * listener below, a missing id yields null and setOnClickListener throws NullPointerException.
     */
    public MatchViewHolder(View view, Context context, ArrayList<MyMatchesData> matches, TimerCallbacks notifier, TimeListener spoilerListener) {
        super(view);
        this.context = context;
        this.matches = matches;
        this.notifier = notifier;
        this.spoilerListener = spoilerListener;
        commentCountLayout = (RelativeLayout) view.findViewById(R.id.cmment_count_layout);
        favLayoutOne = (RelativeLayout) view.findViewById(R.id.rel_fav1);
        favLayoutTwo = (RelativeLayout) view.findViewById(R.id.rel_fav2);
        videoCountLayout = (RelativeLayout) view.findViewById(R.id.video_count_layout);
        commentCountText = (TextView) view.findViewById(R.id.comment_count);
        videoCountText = (TextView) view.findViewById(R.id.video_count);
        gameIcon = (CircleImageView) view.findViewById(R.id.game_icon);
        competitorOnePredicted = (ImageView) view.findViewById(R.id.competitor_one_predicted);
        competitorTwoPredicted = (ImageView) view.findViewById(R.id.competitor_two_predicted);
        firstCompetitorText = (TextView) view.findViewById(R.id.first_competitor_text);
        secondCompetitorText = (TextView) view.findViewById(R.id.second_competitor_text);
        timeRemainingText = (TextView) view.findViewById(R.id.time_remaining);
        coordinatorLayout = (RelativeLayout) view.findViewById(R.id.coordinator_layout);
        firstCompetitorImage = (AppCompatImageView) view.findViewById(R.id.first_competitor_iv);
        firstCompetitorNameText = (TextView) view.findViewById(R.id.first_competitor_name_tv);
        firstCompetitorScoreText = (TextView) view.findViewById(R.id.first_competitor_score_tv);
        secondCompetitorImage = (AppCompatImageView) view.findViewById(R.id.second_competitor_iv);
        secondCompetitorNameText = (TextView) view.findViewById(R.id.second_competitor_name_tv);
        matchStreamImage = (ImageView) view.findViewById(R.id.match_stream_image);
        secondCompetitorScoreText = (TextView) view.findViewById(R.id.second_competitor_score_tv);
        timeText = (TextView) view.findViewById(R.id.time_tv);
        notifyBell = (ImageView) view.findViewById(R.id.notify_bell);
        liveIconImage = (ImageView) view.findViewById(R.id.live_icon_image);
        streamLiveIcon = (ImageView) view.findViewById(R.id.stream_live_icon);
        hideSpoiler = (AppCompatImageView) view.findViewById(R.id.hide_spoiler);
        firstCompetitorCircleImage = (CircleImageView) view.findViewById(R.id.first_competitor_iv_circle);
        secondCompetitorCircleImage = (CircleImageView) view.findViewById(R.id.second_competitor_iv_circle);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        timeLayout = (RelativeLayout) view.findViewById(R.id.time_layout);
        matchDetailsLayout = (RelativeLayout) view.findViewById(R.id.match_details);
        // Every new row starts with the time layout gone.
        timeLayout.setVisibility(View.GONE);
        // Favourite, video count and prediction views get no listener from this holder, so taps on
        // them never reach onClick.
        notifyBell.setOnClickListener(this);
        coordinatorLayout.setOnClickListener(this);
        hideSpoiler.setOnClickListener(this);
        timeText.setOnClickListener(this);
        commentCountLayout.setOnClickListener(this);
        matchDetailsLayout.setOnClickListener(this);
    }

    /**
     * Callers in onClick already check that the adapter position lies inside matches; this method
     * itself only rechecks that the list is non-null and non-empty, and it requires getSeries() to
     * be non-null.
     */
    private void openSeriesDetail() {
        if (matches != null && matches.size() != 0) {
            // Either branch starts SeriesDetailActivity with the same extras and transition; the
            // PBP flag only selects which branch runs.
            if (matches.get(getAdapterPosition()).getSeries().isPBPAvailable() == true) {
                Intent newSeriesIntent = new Intent(context, SeriesDetailActivity.class);
                int position = getAdapterPosition();
                long id = matches.get(position).getSeries().getId();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context,
                // though the transition call below still needs an Activity.
                newSeriesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // position and adapterPos carry the same adapter index and matchId is the series
                // id as a long; for example, row 3 showing series 42 sends 3, 42 and 3.
                newSeriesIntent.putExtra("position", position);
                newSeriesIntent.putExtra("matchId", id);
                newSeriesIntent.putExtra("adapterPos", getAdapterPosition());
                // overridePendingTransition is called right after startActivity so the
                // slide-in-from-right animation applies to this launch.
                context.startActivity(newSeriesIntent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
            } else {
                Intent newSeriesIntent = new Intent(context, SeriesDetailActivity.class);
                int position = getAdapterPosition();
                long id = matches.get(position).getSeries().getId();
                newSeriesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newSeriesIntent.putExtra("position", position);
                newSeriesIntent.putExtra("matchId", id);
                newSeriesIntent.putExtra("adapterPos", getAdapterPosition());
                context.startActivity(newSeriesIntent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
            }
        }
    }

    /**
     * Uncovers the score of the row's series: it fades the spoiler cover, clears hideScore on the
     * shared model, shows both score texts, writes the roster scores and whitens the leader's name
     * and score.
     */
    private void revealScore() {
        // Only alpha is animated, with the animator's default duration; the cover keeps its
        // visibility and size.
        hideSpoiler.animate().alpha(0);
        matches.get(getAdapterPosition()).getSeries().setHideScore(false);
        firstCompetitorScoreText.setVisibility(View.VISIBLE);
        secondCompetitorScoreText.setVisibility(View.VISIBLE);

        // Both start at 0, so a missing or null score compares as 0.
        int firstCompetitorScore = 0;
        int secondCompetitorScore = 0;

        // Assumes the series has at least one roster; the second is read only when there are
        // two. A null score leaves its text as it was and counts as 0 in the comparison below.
        if (matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore() != null) {
            firstCompetitorScoreText.setText(String.valueOf(matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore()));
            firstCompetitorScore = matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore();
        }

        if (matches.get(getAdapterPosition()).getSeries().getRosters().size() > 1
                && matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore() != null) {
            secondCompetitorScoreText.setText(String.valueOf(matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore()));
            secondCompetitorScore = matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore();
        }

        // Worked cases: 2 to 1 whitens only the first name and score, 1 to 3 only the second, and
        // 1 to 1, or both scores null, whitens all four.
        if (firstCompetitorScore > secondCompetitorScore) {
            firstCompetitorNameText.setTextColor(Color.WHITE);
            firstCompetitorScoreText.setTextColor(Color.WHITE);
        } else if (secondCompetitorScore > firstCompetitorScore) {
            secondCompetitorNameText.setTextColor(Color.WHITE);
            secondCompetitorScoreText.setTextColor(Color.WHITE);
        } else if (secondCompetitorScore == firstCompetitorScore) {
            firstCompetitorNameText.setTextColor(Color.WHITE);
            firstCompetitorScoreText.setTextColor(Color.WHITE);

            secondCompetitorNameText.setTextColor(Color.WHITE);
            secondCompetitorScoreText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Getters return the views cached by the constructor, so binding code writes into the same
     * instances the click handlers update.
     */
    public TextView getCommentCountText() {
        return commentCountText;
    }

    public ImageView getCompetitorOnePredicted() {
        return competitorOnePredicted;
    }

    public ImageView getCompetitorTwoPredicted() {
        return competitorTwoPredicted;
    }

    public AppCompatImageView getFirstCompetitorImage() {
        return firstCompetitorImage;
    }

    public CircleImageView getFirstCompetitorCircleImage() {
        return firstCompetitorCircleImage;
    }

    public TextView getFirstCompetitorName() {
        return firstCompetitorNameText;
    }

    public TextView getFirstCompetitorScore() {
        return firstCompetitorScoreText;
    }

    public RelativeLayout getCommentLayout() {
        return commentCountLayout;
    }

    public AppCompatImageView getHideSpoiler() {
        return hideSpoiler;
    }

    public TextView getFirstCompetitorText() {
        return firstCompetitorText;
    }

    public TextView getSecondCompetitorText() {
        return secondCompetitorText;
    }

    public ImageView getLiveIcon() {
        return liveIconImage;
    }

    public ImageView getNotifyBell() {
        return notifyBell;
    }

    public RelativeLayout getFavLayoutOne() {
        return favLayoutOne;
    }

    public RelativeLayout getFavLayoutTwo() {
        return favLayoutTwo;
    }

    public AppCompatImageView getSecondCompetitorImage() {
        return secondCompetitorImage;
    }

    /**
     * Dispatches on the clicked view's id. getAdapterPosition() is -1 (RecyclerView.NO_POSITION)
     * while the row is being removed or rebound, so each case checks the position against matches
     * before indexing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case needs no explicit non-empty test because the range check implies it, and
            // it also requires a non-null series before opening comments.
            case R.id.cmment_count_layout:
                if (matches != null && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size() && matches.get(getAdapterPosition()).getSeries() != null) {
                    openComments(matches.get(getAdapterPosition()).getSeries());
                }
                break;

            // The whole row and the match_details area both open the series detail screen.
            case R.id.coordinator_layout:
                if (matches != null && matches.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size()) {
                    openSeriesDetail();
                }
                break;

            case R.id.hide_spoiler:
                if (matches != null && matches.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size()) {
                    // revealScore runs first so the model's hideScore is already false when the
                    // listener receives the series id.
                    revealScore();
                    spoilerListener.onRevealResults(matches.get(getAdapterPosition()).getSeries().getId());
                }
                break;

            case R.id.match_details:
                if (matches != null && matches.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size()) {
                    openSeriesDetail();
                }
                break;

            case R.id.notify_bell:
                if (matches != null && matches.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size()) {
                    // Toggle rule: when both start and finish alerts are off, both are turned on
                    // and alerts start. When either one is on, both are turned off and the
                    // alerts stop. For example, start on and finish off ends with both off and the
                    // grey bell.
                    if (!matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled()) {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                        notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                        // The position is passed along with the id after the model and the bell
                        // icon are updated.
                        notifier.onEnableNotifications(matches.get(getAdapterPosition()).getSeries().getId(), getAdapterPosition());
                    } else {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                        notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                        notifier.onDisableNotifications(matches.get(getAdapterPosition()).getSeries().getId(), getAdapterPosition());
                    }
                }
                break;

            // Tapping the time text toggles notifications exactly as the bell does, including
            // swapping the bell icon.
            case R.id.time_tv:
                if (matches != null && matches.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < matches.size()) {
                    if (!matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled()) {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                        notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                        notifier.onEnableNotifications(matches.get(getAdapterPosition()).getSeries().getId(), getAdapterPosition());
                    } else {
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                        matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                        notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                        notifier.onDisableNotifications(matches.get(getAdapterPosition()).getSeries().getId(), getAdapterPosition());
                    }

                }
                break;

            // Reached only by a view registered with this listener whose id has no case above; it
            // just logs.
            default:
                Log.d("CLICK ID", "error");
                break;
        }


    }

    public CircleImageView getSecondCompetitorCircleImage() {
        return secondCompetitorCircleImage;
    }

    public TextView getSecondCompetitorName() {
        return secondCompetitorNameText;
    }

    public TextView getSecondCompetitorScore() {
        return secondCompetitorScoreText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * Opens SeriesDetailActivity straight to its comments. Unlike openSeriesDetail it sets no
     * NEW_TASK flag and no transition, so context must be able to start an activity on its own.
     */
    private void openComments(Series series) {
        Intent seriesDetailtIntent = new Intent(context, SeriesDetailActivity.class);
        // The (long) cast selects putExtra's long overload, so matchId has the same type as in
        // openSeriesDetail.
        seriesDetailtIntent.putExtra("matchId", (long) series.getId());
        // is_series_completed carries series.isComplete(), and navigate_to_comments is always true
        // on this path.
        seriesDetailtIntent.putExtra("is_series_completed", series.isComplete());
        seriesDetailtIntent.putExtra("navigate_to_comments", true);
        context.startActivity(seriesDetailtIntent);
    }

}
