/*
 * Caches the views of a compact match row: both team names, images and scores, a favourite mark
 * per team, the live and spoiler icons, the game name, and the root, detail and more-matches
 * layouts. Every lookup happens once in the constructor, so binding a recycled row reads fields
 * instead of searching the view tree again. The holder sets no listeners and no values, and the
 * adapter does all binding through the getters.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class MatchViewHolder extends RecyclerView.ViewHolder {
    private TextView gameName,moreMatchesText,teamOneName,teamTwoName,scoreOne,scoreTwo;
    private RelativeLayout rootLayout;
    private AppCompatImageView teamOneImage,teamTwoImage,
            favOneIcon,favTwoIcon,liveIcon,spoilerIcon;
    /**
     * Containers for the detail section and the more-matches section of the row.
     */
    private RelativeLayout detailLayout,moreMatchesLayout;
    /**
     * Each id must exist in the inflated row layout. findViewById returns null for a missing id,
     * and the first use of that view through a getter would then throw.
     */
    public MatchViewHolder(View itemView) {
        super(itemView);
        teamOneName = itemView.findViewById(R.id.txt_team_one);
        teamTwoName = itemView.findViewById(R.id.txt_team_two);
        teamOneImage = itemView.findViewById(R.id.img_team_one);
        teamTwoImage = itemView.findViewById(R.id.img_team_two);
        scoreOne = itemView.findViewById(R.id.txt_score_one);
        scoreTwo = itemView.findViewById(R.id.txt_score_two);
        favOneIcon = itemView.findViewById(R.id.img_fav_one);
        favTwoIcon = itemView.findViewById(R.id.img_fav_two);
        liveIcon = itemView.findViewById(R.id.img_live);
        gameName = itemView.findViewById(R.id.txt_game);
        spoilerIcon = itemView.findViewById(R.id.img_spoiler);
        rootLayout = itemView.findViewById(R.id.view_root);
        detailLayout = itemView.findViewById(R.id.view_detail);
        moreMatchesText = itemView.findViewById(R.id.txt_more_matches);
        moreMatchesLayout = itemView.findViewById(R.id.view_more_matches);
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

    public AppCompatImageView getTeamOneImage() {
        return teamOneImage;
    }

    public AppCompatImageView getTeamTwoImage() {
        return teamTwoImage;
    }

    public TextView getGameName() {
        return gameName;
    }

    public TextView getScoreOne() {
        return scoreOne;
    }

    public TextView getScoreTwo() {
        return scoreTwo;
    }


    public TextView getTeamOneName() {
        return teamOneName;
    }

    public TextView getTeamTwoName() {
        return teamTwoName;
    }

    public RelativeLayout getDetailLayout() {
        return detailLayout;
    }
    public RelativeLayout getMoreMatchesLayout() {
        return moreMatchesLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
