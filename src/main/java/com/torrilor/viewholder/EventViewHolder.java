/*
 * Row holder for one match in an event list. The constructor looks up each view once and keeps it
 * in a final field. The adapter uses the getters to fill in names, scores, start time, live and
 * notification icons, comment and chat counts, predicted arrows and highlight styling. The only
 * behavior is on the row's root layout: a tap reports the holder's current adapter position to the
 * TimerListener as a series click. The holder stores no match data, so the listener turns that
 * position back into a match.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.NewMatchSeries;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.TimerListener;

import java.util.ArrayList;

public class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are final and assigned once in the constructor, so a recycled holder keeps the
     * same view references and only their contents change on each rebind.
     */
    private final View highlightBorder;
    private final RelativeLayout highlightLayout;
    private final RelativeLayout forfeitLayout;
    private final RelativeLayout commentsLayout;
    private final RelativeLayout liveChatLayout;
    private final RelativeLayout notificationLayout;
    private final RelativeLayout seriesLayout;
    private final TextView highlightText;
    private final TextView scoreTwoText;
    private final TextView scoreOneText;
    private final TextView startTimeText;
    private final TextView competitorTwoName;
    private final TextView competitorOneName;
    private final TextView chatCountText;
    private final TextView commentsText;
    private final AppCompatImageView liveImage;
    private final AppCompatImageView notificationImage;
    private final AppCompatImageView spoilerImage;
    private final AppCompatImageView dotImage;
    private final AppCompatImageView predictedArrowOne;
    private final AppCompatImageView predictedArrowTwo;
    /**
     * CircleImageView from the hdodenhof library crops the competitor images to a circle.
     */
    private final CircleImageView competitorOneImage;
    private final CircleImageView competitorTwoImage;

    public EventViewHolder(View itemView, ArrayList<NewMatchSeries> itemList, Context context, TimerListener listener) {
        super(itemView);
        highlightText = itemView.findViewById(R.id.hightlight);
        spoilerImage = itemView.findViewById(R.id.img_spoiler_upcoming_events);
        notificationLayout = itemView.findViewById(R.id.view_notification_events);
        notificationImage = itemView.findViewById(R.id.img_notification_events);
        startTimeText = itemView.findViewById(R.id.txt_start_time_events);
        commentsLayout = itemView.findViewById(R.id.view_comments_events);
        commentsText = itemView.findViewById(R.id.txt_comments_events);
        liveChatLayout = itemView.findViewById(R.id.view_live_chat_events);
        chatCountText = itemView.findViewById(R.id.count_chat_events);
        scoreOneText = itemView.findViewById(R.id.score_competitor_one_events);
        competitorOneImage = itemView.findViewById(R.id.img_competitor_one_events);
        competitorOneName = itemView.findViewById(R.id.txt_competitor_one_events);
        forfeitLayout = itemView.findViewById(R.id.winByForfitRoot);
        scoreTwoText = itemView.findViewById(R.id.score_competitor_two_events);
        competitorTwoImage = itemView.findViewById(R.id.img_competitor_two_events);
        competitorTwoName = itemView.findViewById(R.id.txt_competitor_two_events);
        liveImage = itemView.findViewById(R.id.img_live_events);
        dotImage = itemView.findViewById(R.id.view_dot_events);
        // The root layout is kept only as a local, because it is needed just to attach the click
        // listener.
        RelativeLayout rootLayout = itemView.findViewById(R.id.root_item_events);
        highlightBorder = itemView.findViewById(R.id.border_highlight_events);
        highlightLayout = itemView.findViewById(R.id.view_highlight);
        predictedArrowOne = itemView.findViewById(R.id.arrow_predicted_event_one);
        predictedArrowTwo = itemView.findViewById(R.id.arrow_predicted_event_two);
        seriesLayout = itemView.findViewById(R.id.seriesMatches);
        // The position is read at tap time, not when the listener is attached, so it follows the
        // row after inserts or moves. While the row is being removed it can be
        // RecyclerView.NO_POSITION (-1), and that value is passed on as is.
        rootLayout.setOnClickListener(v -> listener.onSeriesClick(getAdapterPosition()));
    }

    /**
     * Each getter returns the view found in the constructor; the adapter changes its content or
     * visibility every time the row is bound.
     */
    public CircleImageView getCompetitorOneImage() {
        return competitorOneImage;
    }

    public CircleImageView getCompetitorTwoImage() {
        return competitorTwoImage;
    }

    public AppCompatImageView getDotImage() {
        return dotImage;
    }

    public AppCompatImageView getLiveImage() {
        return liveImage;
    }

    public AppCompatImageView getNotificationImage() {
        return notificationImage;
    }

    public AppCompatImageView getPredictedArrowOne() {
        return predictedArrowOne;
    }

    public AppCompatImageView getPredictedArrowTwo() {
        return predictedArrowTwo;
    }

    public AppCompatImageView getSpoilerImage() {
        return spoilerImage;
    }

    public RelativeLayout getSeriesLayout() {
        return seriesLayout;
    }

    public TextView getCommentsText() {
        return commentsText;
    }

    public TextView getCompetitorOneName() {
        return competitorOneName;
    }

    public TextView getCompetitorTwoName() {
        return competitorTwoName;
    }

    public TextView getChatCountText() {
        return chatCountText;
    }

    public TextView getHighlightText() {
        return highlightText;
    }

    public TextView getScoreOneText() {
        return scoreOneText;
    }

    public TextView getScoreTwoText() {
        return scoreTwoText;
    }

    public TextView getStartTimeText() {
        return startTimeText;
    }

    public RelativeLayout getCommentsLayout() {
        return commentsLayout;
    }

    public RelativeLayout getHighlightLayout() {
        return highlightLayout;
    }

    public RelativeLayout getLiveChatLayout() {
        return liveChatLayout;
    }

    public RelativeLayout getNotificationLayout() {
        return notificationLayout;
    }

    public RelativeLayout getForfeitLayout() {
        return forfeitLayout;
    }

    public View getHighlightBorder() {
        return highlightBorder;
    }
}
