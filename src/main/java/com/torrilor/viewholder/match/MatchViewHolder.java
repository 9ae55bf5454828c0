/*
 * Holds the views of one match row in a RecyclerView list and turns taps on that row into actions.
 * The constructor looks up every child view once and registers this holder as the click listener
 * on seven of them; binding code outside the class fills the views through the getters. onClick
 * branches on the tapped view's id. It can toggle the series notifications, reveal hidden scores,
 * open the tournament or series screens, open the comments tab, or report a chat join. Every
 * action reads the match list passed to the constructor at getAdapterPosition(), and the
 * notification and reveal actions also change that entry in place.
 */
package com.torrilor.viewholder.match;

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
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.matches.MatchesAdapter;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.matchestabv2.MatchesListData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.MatchUpdateListener;
import app.ui.listeners.TimeListener;

import java.util.ArrayList;

public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Indexed by getAdapterPosition(); the notification, reveal, series-detail and comment
     * handlers check the index is within [0, size) before reading, and the notification and reveal
     * handlers mutate the entry they find.
     */
    private ArrayList<MatchesListData> matches;
    /**
     * Nothing in this class assigns it after initialization, so the notification callbacks always
     * receive 0 as their last argument.
     */
    private int sourceTab = 0;
    private View timeSeparator;
    private View topSeparator;

    //Top layout
    private ImageView tournamentLogo;
    private TextView tournamentName;

    //Content
    private TextView firstCompetitorScore;
    private TextView firstCompetitorName;
    private RelativeLayout favLayout1, favLayout2;
    private AppCompatImageView firstCompetitorIv;
    private CircleImageView firstCompetitorIvCircle;
    private TextView secondCompetitorScore;
    private TextView secondCompetitorName;
    private ImageView liveIconImage, streamLiveIcon;
    private TextView secondCompetitorText;
    private TextView firstCompetitorText;
    private AppCompatImageView secondCompetitorIv;
    private CircleImageView secondCompetitorIvCircle;
    private TextView txtTitle;
    private ImageView competitorOnePredicted, competitorTwoPredicted;

    //Comments
    private TextView commentCount, txtChatCount;
    private TextView videoCount;
    private RelativeLayout commentCountLayout, videoCountLayout;

    //Notify Me
    private ImageView notifyBell;
    private RelativeLayout timeLayout;
    private RelativeLayout tournamentLayout, tournamentTimeLayout;
    private RelativeLayout coordinatorLayout;

    private TextView timeTv;

    //StartTime
    private TextView startTime;
    private TextView timeRemaining;
    private RelativeLayout rootLayout;

    private CircleImageView gameIcon;

    private AppCompatImageView hideSpoiler;
    private ImageView pinIcon;
    /**
     * Used only by revealResults, to make the adapter rebind this row after its reveal flag
     * changes.
     */
    private MatchesAdapter adapter;

    /**
     * Receives the notification toggles and chat-join taps, each with this row's adapter position.
     */
    private MatchUpdateListener actionListener;
    /**
     * Told the series id whenever the user reveals a hidden result.
     */
    private TimeListener timeListener;
    private ImageView matchStreamImage;

    private RelativeLayout viewJoinChat;
    /**
     * Used to start activities; openSeriesDetail also casts it to Activity to set the transition
     * animation.
     */
    private Context context;

    /**
     * Each of the seven views given a click listener at the end must exist in the row layout,
     * otherwise setOnClickListener throws a NullPointerException during construction.
     */
    public MatchViewHolder(View itemView, Context context, ArrayList<MatchesListData> matches, MatchUpdateListener listener, MatchesAdapter adapter, TimeListener timeListener) {
        super(itemView);
        this.context = context;
        this.matches = matches;
        this.actionListener = listener;
        this.adapter = adapter;
        this.timeListener = timeListener;

        rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
        pinIcon = (ImageView) itemView.findViewById(R.id.pin_icon);

        topSeparator = itemView.findViewById(R.id.top_seperator);
        timeSeparator = itemView.findViewById(R.id.time_seperator);
        timeLayout = (RelativeLayout) itemView.findViewById(R.id.time_layout);
        tournamentLayout = (RelativeLayout) itemView.findViewById(R.id.tournament_layout);
        tournamentTimeLayout = (RelativeLayout) itemView.findViewById(R.id.tournament_time_layout);

        startTime = (TextView) itemView.findViewById(R.id.start_time);

        //Top layout
        tournamentLogo = (ImageView) itemView.findViewById(R.id.tournament_logo);
        tournamentName = (TextView) itemView.findViewById(R.id.tournament_name);

        commentCountLayout = (RelativeLayout) itemView.findViewById(R.id.cmment_count_layout);
        favLayout1 = (RelativeLayout) itemView.findViewById(R.id.rel_fav1);
        favLayout2 = (RelativeLayout) itemView.findViewById(R.id.rel_fav2);
        videoCountLayout = (RelativeLayout) itemView.findViewById(R.id.video_count_layout);
        commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        videoCount = (TextView) itemView.findViewById(R.id.video_count);

        //Content
        gameIcon = (CircleImageView) itemView.findViewById(R.id.game_icon);
        competitorOnePredicted = (ImageView) itemView.findViewById(R.id.competitor_one_predicted);
        competitorTwoPredicted = (ImageView) itemView.findViewById(R.id.competitor_two_predicted);
        firstCompetitorText = (TextView) itemView.findViewById(R.id.first_competitor_text);
        secondCompetitorText = (TextView) itemView.findViewById(R.id.second_competitor_text);
        timeRemaining = (TextView) itemView.findViewById(R.id.time_remaining);
        coordinatorLayout = (RelativeLayout) itemView.findViewById(R.id.coordinator_layout);
        firstCompetitorIv = (AppCompatImageView) itemView.findViewById(R.id.first_competitor_iv);
        firstCompetitorName = (TextView) itemView.findViewById(R.id.first_competitor_name_tv);
        firstCompetitorScore = (TextView) itemView.findViewById(R.id.first_competitor_score_tv);
        secondCompetitorIv = (AppCompatImageView) itemView.findViewById(R.id.second_competitor_iv);
        secondCompetitorName = (TextView) itemView.findViewById(R.id.second_competitor_name_tv);

        matchStreamImage = (ImageView) itemView.findViewById(R.id.match_stream_image);

        secondCompetitorScore = (TextView) itemView.findViewById(R.id.second_competitor_score_tv);
        timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        notifyBell = (ImageView) itemView.findViewById(R.id.notify_bell);
        liveIconImage = (ImageView) itemView.findViewById(R.id.live_icon_image);
        streamLiveIcon = (ImageView) itemView.findViewById(R.id.stream_live_icon);
        hideSpoiler = (AppCompatImageView) itemView.findViewById(R.id.hide_spoiler);
        firstCompetitorIvCircle = (CircleImageView) itemView.findViewById(R.id.first_competitor_iv_circle);
        secondCompetitorIvCircle = (CircleImageView) itemView.findViewById(R.id.second_competitor_iv_circle);
        txtTitle = itemView.findViewById(R.id.txt_title);
        viewJoinChat = itemView.findViewById(R.id.view_join_chat);
        txtChatCount = itemView.findViewById(R.id.txt_chat_count);

        // One listener serves all seven views, and onClick tells them apart by id; the favourite
        // layouts, video count and other views get no listener here.
        notifyBell.setOnClickListener(this);
        hideSpoiler.setOnClickListener(this);
        timeTv.setOnClickListener(this);
        commentCountLayout.setOnClickListener(this);
        tournamentName.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        viewJoinChat.setOnClickListener(this);
    }

    /**
     * The position is forwarded without a bounds check, so it can be -1 (RecyclerView.NO_POSITION)
     * when the row is not bound to a position.
     */
    private void openChat() {
        actionListener.onJoinChatClick(getAdapterPosition());
    }

    /**
     * These getters expose the row's views so that binding code outside the class can set their
     * text, images and visibility.
     */
    public TextView getTxtChatCount() {
        return txtChatCount;
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public RelativeLayout getViewJoinChat() {
        return viewJoinChat;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public ImageView getCompetitorOnePredicted() {
        return competitorOnePredicted;
    }

    public ImageView getCompetitorTwoPredicted() {
        return competitorTwoPredicted;
    }

    public AppCompatImageView getFirstCompetitorIv() {
        return firstCompetitorIv;
    }

    public CircleImageView getFirstCompetitorIvCircle() {
        return firstCompetitorIvCircle;
    }

    public TextView getFirstCompetitorName() {
        return firstCompetitorName;
    }

    public TextView getFirstCompetitorScore() {
        return firstCompetitorScore;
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

    public ImageView getLiveIconImage() {
        return liveIconImage;
    }

    public ImageView getNotifyBell() {
        return notifyBell;
    }

    public ImageView getPinIcon() {
        return pinIcon;
    }

    public RelativeLayout getFavLayout1() {
        return favLayout1;
    }

    public RelativeLayout getFavLayout2() {
        return favLayout2;
    }


    /**
     * Dispatches on the tapped view's id; an id with no case only writes a debug log.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hide_spoiler:
                revealResults();
                break;
            // The bell and the time text share one toggle.
            case R.id.notify_bell:
            case R.id.time_tv:
                // Both the list and the position are checked, because getAdapterPosition() is -1
                // while the row has no position and the list may have shrunk since binding.
                if (matches != null && matches.size() != 0) {
                    if (getAdapterPosition() < matches.size() && getAdapterPosition() > -1) {

                        /**
                         * If series start and series finish notifications are both disabled,
                         * enable them; otherwise disable them.
                         */
                        if (matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesStartEnabled() || matches.get(getAdapterPosition()).getSeries().getNotifications().isSeriesFinishEnabled()) {
                            // The same listener gets two methods: onNotificationsDisabled when
                            // turning off, onNotificationsEnabled when turning on. The bell icon
                            // changes at once, before the listener reacts.
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(false);
                            // Both flags are cleared together, so the next tap finds both false
                            // and enables both. For example, start=true and finish=false is
                            // disabled on this tap and becomes true/true on the next.
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(false);
                            notifyBell.setImageResource(R.drawable.ic_bell_ash_new);
                            // The listener gets the series id, a fixed false, the row position and
                            // sourceTab, so it can identify the change.
                            actionListener.onNotificationsDisabled(matches.get(getAdapterPosition()).getSeries().getId(), false, getAdapterPosition(), sourceTab);
                        } else {
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesEnabled(true);
                            matches.get(getAdapterPosition()).getSeries().getNotifications().setSeriesFinished(true);
                            notifyBell.setImageResource(R.drawable.ic_bell_red_new);
                            actionListener.onNotificationsEnabled(matches.get(getAdapterPosition()).getSeries().getId(), false, getAdapterPosition(), sourceTab);
                        }
                    }
                }
                break;

            // Opens the tournament screen only when the match has a tournament.
            case R.id.tournament_name:
                openTournament(getAdapterPosition());
                break;
            // A tap anywhere else on the row opens the series detail screen.
            case R.id.root_layout:
                openSeriesDetail();
                break;
            case R.id.view_join_chat:
                openChat();
                break;
            case R.id.cmment_count_layout:
                // The same list and position guard is used before the comments screen is opened
                // for this row's series.
                if (this.matches != null && this.matches.size() != 0 && getAdapterPosition() < this.matches.size() && getAdapterPosition() > -1) {
                    openSeriesComments(this.matches.get(getAdapterPosition()).getSeries());
                }

                break;

            default:
                Log.d("CLICK ID", "Error");
        }
    }

    public AppCompatImageView getSecondCompetitorIv() {
        return secondCompetitorIv;
    }

    public CircleImageView getSecondCompetitorIvCircle() {
        return secondCompetitorIvCircle;
    }

    public TextView getSecondCompetitorName() {
        return secondCompetitorName;
    }

    public TextView getSecondCompetitorScore() {
        return secondCompetitorScore;
    }

    public TextView getStartTime() {
        return startTime;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public View getTopSeparator() {
        return topSeparator;
    }

    public RelativeLayout getTournamentLayout() {
        return tournamentLayout;
    }

    public RelativeLayout getTournamentTimeLayout() {
        return tournamentTimeLayout;
    }

    public ImageView getTournamentLogo() {
        return tournamentLogo;
    }

    public TextView getTournamentName() {
        return tournamentName;
    }

    public RelativeLayout getTimeLayout() {
        return timeLayout;
    }

    public View getTimeSeparator() {
        return timeSeparator;
    }

    /**
     * The list must be non-empty, the position not -1, and the match must carry a tournament. The
     * tournament id goes in the "tournament_id" extra, and the activity starts with no task flag
     * or custom transition.
     */
    private void openTournament(int position) {
        if (matches != null && matches.size() != 0) {
            if (position > -1) {
                if (matches.get(position).getTournament() != null) {
                    Intent intent = new Intent(context, TournamentDetailActivity.class);
                    intent.putExtra("tournament_id", matches.get(position).getTournament().getId());
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * The steps run in this order. The listener is told the series id, the spoiler cover fades
     * out, and the reveal flag is set before notifyItemChanged so the rebind sees it. The score
     * views are then shown and highlighted directly, so the change appears before the rebind.
     */
    private void revealResults() {
        if (matches != null && matches.size() != 0) {
            if (getAdapterPosition() < matches.size() && getAdapterPosition() >= 0) {
                timeListener.onRevealResults(matches.get(getAdapterPosition()).getSeries().getId());
                // Animating alpha to 0 only hides the cover; the view stays in the layout and
                // keeps its click listener.
                hideSpoiler.animate().alpha(0);
                matches.get(getAdapterPosition()).getSeries().setRevealResults(true);
                adapter.notifyItemChanged(getAdapterPosition());
                firstCompetitorScore.setVisibility(View.VISIBLE);
                secondCompetitorScore.setVisibility(View.VISIBLE);
                // A score stays 0 when its roster is missing or its score is null, so a missing
                // score counts as zero when comparing. For example, first 2 and second null
                // compares 2 against 0.
                int firstScore = 0;
                int secondScore = 0;
                // getScore() is checked against null before its value is unboxed into an int.
                if (matches.get(getAdapterPosition()).getSeries().getRosters().size() != 0) {
                    if (matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore() != null) {
                        firstCompetitorScore.setText(String.valueOf(matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore()));
                        firstScore = matches.get(getAdapterPosition()).getSeries().getRosters().get(0).getScore();
                    }
                }
                if (getAdapterPosition() >= 0) {
                    // Reading index 1 needs a second roster, so the size check requires two.
                    if (matches.get(getAdapterPosition()).getSeries().getRosters().size() > 1) {
                        if (matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore() != null) {
                            secondCompetitorScore.setText(String.valueOf(matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore()));
                            secondScore = matches.get(getAdapterPosition()).getSeries().getRosters().get(1).getScore();
                        }
                    }
                }
                // The higher scorer's name and score turn white, and a tie turns both white. The
                // lower scorer's colours are not changed here, so they keep whatever the binding
                // set.
                if (firstScore > secondScore) {
                    firstCompetitorName.setTextColor(Color.WHITE);
                    firstCompetitorScore.setTextColor(Color.WHITE);
                } else if (secondScore > firstScore) {
                    secondCompetitorName.setTextColor(Color.WHITE);
                    secondCompetitorScore.setTextColor(Color.WHITE);
                } else if (secondScore == firstScore) {
                    firstCompetitorName.setTextColor(Color.WHITE);
                    firstCompetitorScore.setTextColor(Color.WHITE);
                    secondCompetitorName.setTextColor(Color.WHITE);
                    secondCompetitorScore.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Opens the series screen only for a position within the list, passing the adapter position as
     * both "position" and "adapterPos", the series id as "matchId", and the series completion
     * flag.
     */
    private void openSeriesDetail() {
        if (matches != null && matches.size() != 0) {
            if (getAdapterPosition() < matches.size() && getAdapterPosition() >= 0) {
                if (matches.get(getAdapterPosition()).getSeries().isPBPAvailable()) {
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    int position = getAdapterPosition();
                    long matchId = matches.get(position).getSeries().getId();
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity. The transition call after startActivity still needs one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("position", position);
                    intent.putExtra("matchId", matchId);
                    intent.putExtra("adapterPos", getAdapterPosition());
                    intent.putExtra("is_series_completed", matches.get(getAdapterPosition()).getSeries().isComplete());

                    // The line after this casts the context to Activity to play the slide-in
                    // animation, which throws a ClassCastException for any other context.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
                } else {
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    int position = getAdapterPosition();
                    long matchId = matches.get(position).getSeries().getId();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("position", position);
                    intent.putExtra("matchId", matchId);
                    intent.putExtra("adapterPos", getAdapterPosition());
                    intent.putExtra("is_series_completed", matches.get(getAdapterPosition()).getSeries().isComplete());

                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
                }
            }
        }
    }

    /**
     * Starts the series screen with "navigate_to_comments" set to true and only the series id and
     * completion flag, with no position extras, task flag or transition. The caller has already
     * checked the list and position, and the series must not be null.
     */
    private void openSeriesComments(MatchSeriesData series) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("matchId", series.getId());
        intent.putExtra("is_series_completed", series.isComplete());
        intent.putExtra("navigate_to_comments", true);//Comments tab
        context.startActivity(intent);
    }
}
