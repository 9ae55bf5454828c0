/*
 * Holds the views of one match-series card and turns taps on it into navigation or a network
 * request. The constructor looks up the views, keeps the shared match list, context and listener,
 * and registers itself on three tappable areas; the card's images and text are filled from outside
 * through the getters. On a tap, the card's current adapter position indexes the shared list: the
 * top area opens series details, the chat area opens a chat screen only when the match has at
 * least one stream, and the spoiler icon reveals the score locally and then posts a reveal
 * request.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.model.matchestabv2.MatchSeriesData;

import app.network.ApiRequestListener;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchSeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private Context context;
    private ApiRequestListener listener;
    private TextView competitorOneScore, competitorTwoScore, competitorOneName, competitorTwoName, chatCount;
    private AppCompatImageView competitorOneImage, competitorTwoImage, cornerImage, spoilerIcon, backgroundImage;
    private RelativeLayout chatLayout, topLayout;
    /**
     * Indexed by getAdapterPosition() on every tap, so it must stay in step with the data the
     * adapter binds from.
     */
    private ArrayList<MatchSeriesData> matches;
    private LinearLayout scoreLayout;

    public MatchSeriesViewHolder(View itemView,
                                 Fragment fragment,
                                 ArrayList<MatchSeriesData> matchList,
                                 Context context,
                                 ApiRequestListener listener) {

        super(itemView);
        cornerImage = (AppCompatImageView) itemView.findViewById(R.id.img_corner);
        backgroundImage = (AppCompatImageView) itemView.findViewById(R.id.bg_image);
        competitorOneImage = (AppCompatImageView) itemView.findViewById(R.id.competitor_one_image);
        competitorOneName = (TextView) itemView.findViewById(R.id.competitor_one_image_text);
        competitorOneScore = (TextView) itemView.findViewById(R.id.competitor_one_score);
        competitorTwoScore = (TextView) itemView.findViewById(R.id.competitor_two_score);
        competitorTwoImage = (AppCompatImageView) itemView.findViewById(R.id.competitor_two_image);
        competitorTwoName = (TextView) itemView.findViewById(R.id.competitor_two_image_text);
        chatCount = (TextView) itemView.findViewById(R.id.count_chat);
        chatLayout = (RelativeLayout) itemView.findViewById(R.id.view_chat);
        topLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);
        spoilerIcon = (AppCompatImageView) itemView.findViewById(R.id.ic_spoiler);
        scoreLayout = (LinearLayout) itemView.findViewById(R.id.score_layout);
        this.matches = matchList;
        this.context = context;
        this.listener = listener;
        // Only these three views get this listener; any other id reaching onClick falls to the
        // logging default branch.
        chatLayout.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        spoilerIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_layout:
                openSeriesDetail();
                break;
            case R.id.view_chat:
                // A stream is required because openChat builds its player URL from the first
                // stream's display name; a null or empty stream list makes the tap do nothing.
                if (matches.get(this.getAdapterPosition()).getStreams() != null && matches.get(this.getAdapterPosition()).getStreams().size() > 0) {
                    openChat();
                }
                break;
            case R.id.ic_spoiler:
                revealResults();
                break;
            default:
                Log.d("CLICK ID", "error");
                break;

        }

    }
    /**
     * Puts the first stream's display name into the player URL's channel query parameter, e.g.
     * display name abc gives channel=abc. Chat room data is attached only when the match has at
     * least one chat room, and only the first room is passed, cast to Serializable.
     */
    private void openChat() {
        Intent intent = new Intent(context, ChatScreenActivity.class);
        Bundle b = new Bundle();
        intent.putExtra("twitch_url", String.format("https://player.twitch.tv/?channel=%1$s",
                matches.get(this.getAdapterPosition()).getStreams().get(0).getDisplayName())
        );
        intent.putExtra("from_matches_tab", true);
        if (matches.get(this.getAdapterPosition()) != null && matches.get(this.getAdapterPosition()).getChatRoomData() != null && matches.get(this.getAdapterPosition()).getChatRoomData().size() > 0) {
            b.putSerializable("chat_room_data", (Serializable) matches.get(this.getAdapterPosition()).getChatRoomData().get(0));
            intent.putExtras(b);
        }
        context.startActivity(intent);
    }

    /**
     * Passes the series id under the matchId extra and starts the detail screen from the context
     * given to the constructor.
     */
    private void openSeriesDetail(){
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("matchId", this.matches.get(this.getAdapterPosition()).getId());
        context.startActivity(intent);
    }

    /**
     * The spoiler icon is hidden and the score shown before any request is made, so the reveal is
     * visible at once and does not wait on the network.
     */
    private void revealResults(){
        spoilerIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        String url = String.format("https://api.esports-app.example/v1/esports/series/%1$s/reveal-results/", this.matches.get(this.getAdapterPosition()).getId());
        // With a null listener the score still stays revealed; only the POST, tagged reveal
        // results and aimed at this series' reveal URL, is skipped.
        if (listener != null){
            listener.postRequest("reveal results", url);
        }
    }

    /**
     * Getters give the code that binds this card access to its images and text after construction.
     */
    public AppCompatImageView getCompetitorOneImage() {
        return competitorOneImage;
    }
    public AppCompatImageView getCompetitorTwoImage() {
        return competitorTwoImage;
    }
    public AppCompatImageView getCornerImage() {
        return cornerImage;
    }

    /**
     * The starting visibility of this icon and of the score layout is not set in this holder;
     * revealResults hides the icon and shows the scores.
     */
    public AppCompatImageView getSpoilerIcon() {
        return spoilerIcon;
    }

    public TextView getCompetitorOneScore() {
        return competitorOneScore;
    }

    public TextView getCompetitorTwoScore() {
        return competitorTwoScore;
    }

    public TextView getCompetitorOneName() {
        return competitorOneName;
    }

    public TextView getCompetitorTwoName() {
        return competitorTwoName;
    }

    public TextView getChatCount() {
        return chatCount;
    }

    public LinearLayout getScoreLayout() {
        return scoreLayout;
    }
}
