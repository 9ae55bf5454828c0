/*
 * Holds the views of one match-series row and exposes them through getters, so an adapter can fill
 * in teams, scores, times, icons and layouts. The holder sets only two behaviors itself. Tapping
 * the tournament strip opens the tournament detail screen for the row's series. Tapping the series
 * header passes the row position to the timer listener. It binds no data; the matchSeries list is
 * read only inside the first click handler, indexed by the adapter position at tap time.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.NewMatchSeries;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.TimerListener;

import java.util.ArrayList;

public class MatchSeriesViewHolder2 extends RecyclerView.ViewHolder {

    // ----------------------------- Views -------------------------------------
    private final AppCompatImageView tournamentEventsIcon,
            notificationIcon,
            dotIcon,
            liveIcon,
            favoriteIcon,
            spoilerIcon,
    arrowOneIcon,
    arrowTwoIcon;
    /**
     * Competitor texts, scores and the start time are left empty here; whatever shows in them
     * comes from the adapter through the getters.
     */
    private final TextView tournamentsText,
            startTimeText,
            commentsText,
            chatCountText,
            competitorOneText,
    competitorTwoText,
    highlightText,
    scoreOneText,
    scoreTwoText;
    private final RelativeLayout commentsLayout,
            liveChatLayout,
            notificationLayout,
    seriesTopLayout,
    highlightLayout,
    noMatchLayout,
    detailHeaderLayout,
    seriesMatchesLayout;

    private final RelativeLayout winByForfeitLayout;

    private final CircleImageView competitorOneLogo,
            competitorTwoLogo;

    /**
     * The context starts the detail activity, and matchSeries supplies the tournament for a tapped
     * row. seriesTimerEndListener receives header taps. All three are captured by the lambdas, so
     * they stay referenced for as long as the holder's listeners exist.
     */
    public MatchSeriesViewHolder2(View view, Context context, ArrayList<NewMatchSeries> matchSeries, TimerListener seriesTimerEndListener) {
        super(view);

        // ----------------------------- Initialise Views ---------------------------------
        tournamentEventsIcon = view.findViewById(R.id.img_tournament_events);
        tournamentsText = view.findViewById(R.id.txt_tournaments);
        seriesMatchesLayout = view.findViewById(R.id.seriesMatches);
        highlightText = view.findViewById(R.id.hightlight);
        favoriteIcon = view.findViewById(R.id.img_favorite_events);
        spoilerIcon = view.findViewById(R.id.img_spoiler_upcoming_events);
        notificationLayout = view.findViewById(R.id.view_notification_events);
        notificationIcon = view.findViewById(R.id.img_notification_events);
        startTimeText = view.findViewById(R.id.txt_start_time_events);
        commentsLayout = view.findViewById(R.id.view_comments_events);
        commentsText = view.findViewById(R.id.txt_comments_events);
        liveChatLayout = view.findViewById(R.id.view_live_chat_events);
        chatCountText = view.findViewById(R.id.count_chat_events);
        scoreOneText = view.findViewById(R.id.score_competitor_one_events);
        competitorOneLogo = view.findViewById(R.id.img_competitor_one_events);
        competitorOneText = view.findViewById(R.id.txt_competitor_one_events);
        winByForfeitLayout = view.findViewById(R.id.winByForfitRoot);
        scoreTwoText = view.findViewById(R.id.score_competitor_two_events);
        competitorTwoLogo = view.findViewById(R.id.img_competitor_two_events);
        competitorTwoText = view.findViewById(R.id.txt_competitor_two_events);
        liveIcon = view.findViewById(R.id.img_live_events);
        dotIcon = view.findViewById(R.id.view_dot_events);
        seriesTopLayout = view.findViewById(R.id.view_series_top);
        // Kept as a local because only its click listener needs it; no getter exposes it.
        RelativeLayout tournamentLayout = view.findViewById(R.id.view_tournament);
        highlightLayout = view.findViewById(R.id.view_highlight);
        noMatchLayout = view.findViewById(R.id.view_no_match);
        detailHeaderLayout = view.findViewById(R.id.detail_match_event_header);
        arrowOneIcon =view.findViewById(R.id.arrow_predicted_event_head_one);
        arrowTwoIcon =view.findViewById(R.id.arrow_predicted_event_head_two);

        // ------------------------------ Set Listeners -------------------------------------
        tournamentLayout.setOnClickListener(view1 -> {
            // A row being removed or not yet laid out reports NO_POSITION (-1). This check keeps
            // that value away from matchSeries.get, which would throw on a negative index.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Intent startIntent = new Intent(context, TournamentDetailActivity.class);
                // Sent under the extra key tournament_id, the same key TournamentViewHolder uses
                // to open this screen.
                startIntent.putExtra("tournament_id", matchSeries.get(getAdapterPosition()).getTournament().getId());
                context.startActivity(startIntent);
            }
        });
        // Unlike the listener above, this has no NO_POSITION guard, so -1 can reach onSeriesClick.
        seriesTopLayout.setOnClickListener(view1 -> seriesTimerEndListener.onSeriesClick(getAdapterPosition()));
    }

    /**
     * The getters give the adapter direct access to the views. Anything it sets on them stays when
     * the holder is recycled for another row, so each bind has to set every view state it relies
     * on, including visibility.
     */
    public CircleImageView getCompetitorOneLogo() {
        return competitorOneLogo;
    }

    public CircleImageView getCompetitorTwoLogo() {
        return competitorTwoLogo;
    }

    public AppCompatImageView getDotIcon() {
        return dotIcon;
    }

    public AppCompatImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public AppCompatImageView getLiveIcon() {
        return liveIcon;
    }

    public AppCompatImageView getNotificationIcon() {
        return notificationIcon;
    }
    public AppCompatImageView getArrowOneIcon() {
        return arrowOneIcon;
    }
    public AppCompatImageView getArrowTwoIcon() {
        return arrowTwoIcon;
    }
    public AppCompatImageView getSpoilerIcon() {
        return spoilerIcon;
    }

    public AppCompatImageView getTournamentEventsIcon() {
        return tournamentEventsIcon;
    }

    /**
     * The layout found by the id seriesMatches; what it contains is filled in by whoever calls
     * this.
     */
    public RelativeLayout getSeriesMatchesLayout() {
        return seriesMatchesLayout;
    }

    public TextView getCommentsText() {
        return commentsText;
    }

    public TextView getCompetitorOneText() {
        return competitorOneText;
    }

    public TextView getCompetitorTwoText() {
        return competitorTwoText;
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

    public TextView getTournamentsText() {
        return tournamentsText;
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

    public RelativeLayout getSeriesTopLayout() {
        return seriesTopLayout;
    }
    /**
     * The field is found by the layout id winByForfitRoot, so look for that id when editing the
     * layout.
     */
    public RelativeLayout getWinByForfeitLayout() {
        return winByForfeitLayout;
    }
}
