/*
 * Groups the views of a detailed match card: team logos and names, scores, favourite and spoiler
 * icons, live, game and tournament markers, comment and chat counts, highlight and prediction
 * elements, and the layouts that contain them. Every member other than the constructor is a getter
 * that returns one field. Nothing here reacts to clicks or changes a view. The constructor is
 * protected, so only subclasses or classes in this package can create the holder, and its only
 * step is passing the item view to RecyclerView.ViewHolder.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public class MatchDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Section containers of the card, each returned unchanged by its getter.
     */
    private RelativeLayout teamsLayout,rootLayout,detailLayout,bottomLayout,dataLayout;
    /**
     * Image views for both team logos, both favourite marks, and the share, game, tournament, live
     * and spoiler images. They are typed as AppCompatImageView so callers can use its support
     * tinting methods without a cast.
     */
    private AppCompatImageView teamOneLogo,teamTwoLogo,favOneIcon,favTwoIcon,
            shareIcon,gameIcon,tournamentIcon,liveIcon,spoilerIcon,spoilerImage;
    private View divider;

    /**
     * Returned by getTxtCountComments, a getter whose name does not follow the field name.
     */
    private TextView commentCount;

    /**
     * Text views for the two scores, the time, the game name, the favourite label, the match name
     * and the more/matches labels.
     */
    private TextView scoreOne,scoreTwo,timeText,gameName,favText,matchName,moreText,matchesText,moreMatches;

    private TextView competitorOneName,competitorTwoName,chatCountText,startTimeText,highlightText,
            tournamentText,gameAcronymText;
    /**
     * Further containers for the comments, highlight and tournament parts, which sit alongside the
     * texts declared just above.
     */
    private RelativeLayout commentsLayout,highlightLayout,tournamentLayout;
    /**
     * dotIcon plus one predicted-arrow image per competitor.
     */
    private AppCompatImageView dotIcon,predictedArrowOne,predictedArrowTwo;
    /**
     * A plain View rather than an image or text, returned by getHighlightBorder.
     */
    private View highlightBorder;

    public TextView getScoreOne() {
        return scoreOne;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getGameName() {
        return gameName;
    }

    public TextView getMoreText() {
        return moreText;
    }

    public TextView getMatchesText() {
        return matchesText;
    }

    public TextView getMoreMatches() {
        return moreMatches;
    }

    public TextView getMatchName() {
        return matchName;
    }

    public TextView getFavText() {
        return favText;
    }

    public RelativeLayout getTeamsLayout() {
        return teamsLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public RelativeLayout getDetailLayout() {
        return detailLayout;
    }

    public RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    public RelativeLayout getDataLayout() {
        return dataLayout;
    }

    public AppCompatImageView getGameIcon() {
        return gameIcon;
    }

    public AppCompatImageView getTournamentIcon() {
        return tournamentIcon;
    }

    public AppCompatImageView getTeamOneLogo() {
        return teamOneLogo;
    }

    public AppCompatImageView getTeamTwoLogo() {
        return teamTwoLogo;
    }

    public AppCompatImageView getFavOneIcon() {
        return favOneIcon;
    }

    public AppCompatImageView getFavTwoIcon() {
        return favTwoIcon;
    }

    public AppCompatImageView getLiveIcon() {
        return liveIcon;
    }

    public AppCompatImageView getSpoilerIcon() {
        return spoilerIcon;
    }

    public TextView getScoreTwo() {
        return scoreTwo;
    }


    public TextView getTxtCountComments() {
        return commentCount;
    }


    public View getDivider() {
        return divider;
    }

    public AppCompatImageView getShareIcon() {
        return shareIcon;
    }

    public AppCompatImageView getSpoilerImage() {
        return spoilerImage;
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

    public TextView getStartTimeText() {
        return startTimeText;
    }

    public TextView getHighlightText() {
        return highlightText;
    }

    public TextView getTournamentText() {
        return tournamentText;
    }

    public TextView getGameAcronymText() {
        return gameAcronymText;
    }

    public RelativeLayout getCommentsLayout() {
        return commentsLayout;
    }

    public RelativeLayout getHighlightLayout() {
        return highlightLayout;
    }

    public RelativeLayout getTournamentLayout() {
        return tournamentLayout;
    }

    public AppCompatImageView getDotIcon() {
        return dotIcon;
    }

    public AppCompatImageView getPredictedArrowOne() {
        return predictedArrowOne;
    }

    public AppCompatImageView getPredictedArrowTwo() {
        return predictedArrowTwo;
    }

    public View getHighlightBorder() {
        return highlightBorder;
    }

    protected MatchDetailViewHolder(View itemView) {
        super(itemView);
    }

}
