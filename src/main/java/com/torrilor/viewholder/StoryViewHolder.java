/*
 * Looks up the views of a story row once, including share icons and an embedded web view. It
 * exposes some of them through getters for the adapter to fill. Its only setup beyond lookups is a
 * transparent web view background, so the row's own background shows behind loaded content.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class StoryViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText,
            authorText,
            timeText,
    commentText,
            favoritesText;
    private AppCompatImageView detailImage,
            gameImage, fbShareIcon, twitterIcon, socialShareIcon,
            redditIcon;
    private TextView descriptionText;
    private RelativeLayout favTeamsLayout,
            shareLayout,  shareNewLayout;
    /**
     * One WebView per holder. A recycled holder keeps the same WebView, so content loaded for one
     * story stays until a later bind replaces it.
     */
    private WebView webView;

    public StoryViewHolder(View view, Context context) {
        super(view);

        titleText = view.findViewById(R.id.txt_title_story);
        authorText = view.findViewById(R.id.txt_author);
        timeText = view.findViewById(R.id.txt_time);
        commentText = view.findViewById(R.id.txt_comment);
        favoritesText = view.findViewById(R.id.txt_favorites);
        detailImage = view.findViewById(R.id.img_detail);
        descriptionText = view.findViewById(R.id.txt_description_detail);
        gameImage = view.findViewById(R.id.img_game);
        favTeamsLayout = view.findViewById(R.id.view_fav_teams);
        shareLayout =  view.findViewById(R.id.view_share);
        webView = view.findViewById(R.id.view_web);
        fbShareIcon = view.findViewById(R.id.img_share_fb);
        twitterIcon = view.findViewById(R.id.img_twitter);
        socialShareIcon = view.findViewById(R.id.img_social_share);
        redditIcon = view.findViewById(R.id.img_reddit);
        shareNewLayout = view.findViewById(R.id.view_share_new);


        // Set once here rather than on each bind, since the background does not depend on which
        // story is shown.
        webView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    /**
     * The share icons are returned without listeners; this holder registers none, so any click
     * handling has to be attached by the caller.
     */
    public AppCompatImageView getFbShareIcon() {
        return fbShareIcon;
    }

    public AppCompatImageView getRedditIcon() {
        return redditIcon;
    }

    public AppCompatImageView getSocialShareIcon() {
        return socialShareIcon;
    }

    public AppCompatImageView getTwitterIcon() {
        return twitterIcon;
    }

    public TextView getCommentText() {
        return commentText;
    }

    public RelativeLayout getShareLayout() {
        return shareLayout;
    }

    public RelativeLayout getShareNewLayout() {
        return shareNewLayout;
    }

    public WebView getWebView() {
        return webView;
    }
}
