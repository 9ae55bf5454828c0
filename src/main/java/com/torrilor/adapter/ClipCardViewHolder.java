/*
 * Finds a clip card's views, wires their clicks, and exposes them through getters so other code
 * can fill them in. Each click looks up the clicked row in the results list by getAdapterPosition,
 * reports it to the MatchUpdateListener, then opens PostDetailsActivity, plays the clip, or
 * reveals a card hidden behind the spoiler layout. Playing goes through playClip, which chooses
 * between openWebView and a YouTube link and logs a tap event. Opening details goes through
 * openPostDetails, which also logs an Amplitude event. The results list must index the same rows
 * as the adapter's positions.
 */
package com.torrilor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.WebViewActivity;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;
import app.ui.listeners.MatchUpdateListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CircleImageView favoriteTwo;
    private CircleImageView favoriteThree;
    /**
     * Used to reach the hosting activity when starting screens, so fragment.getActivity() must be
     * non-null whenever a click opens a link or WebViewActivity.
     */
    private Fragment fragment;
    /**
     * Read by position on every click, and written to when a spoiler is revealed through
     * setRevealResults.
     */
    private List<Result> results;
    private ImageView clipImage;
    private TextView sourceText;
    private TextView timeText;
    private TextView titleText;
    private RelativeLayout bottomLayout, spoilerLayout, favoritesLayout,
            overlay, topLayout, parentLayout;
    private CircleImageView favoriteOne;
    private AppCompatImageView gameImage;
    private ImageView playButton;
    private CardView cardView;
    private TextView commentCount;
    /**
     * Told of each clip click through onClipClick before any navigation starts, and of spoiler
     * reveals through onClipSpoilerRevealed with the post id.
     */
    private MatchUpdateListener clickListener;

    public ClipCardViewHolder(View v, Fragment fragment, List<Result> results, MatchUpdateListener clickListener) {
        super(v);

        this.fragment = fragment;
        this.results = results;
        this.clickListener = clickListener;

        clipImage = v.findViewById(R.id.clip_image);
        playButton = v.findViewById(R.id.img_play);
        commentCount = v.findViewById(R.id.txt_count_comment_news);
        gameImage = v.findViewById(R.id.img_game);
        titleText = v.findViewById(R.id.txt_title);
        sourceText = v.findViewById(R.id.txt_source);
        timeText = v.findViewById(R.id.txt_time);
        bottomLayout = v.findViewById(R.id.view_bottom);
        favoritesLayout = v.findViewById(R.id.view_favorites);

        favoriteOne = v.findViewById(R.id.img_fav_one);
        favoriteTwo = v.findViewById(R.id.img_fav_two);
        favoriteThree = v.findViewById(R.id.img_fav_three);
        overlay = v.findViewById(R.id.overlay);
        topLayout = v.findViewById(R.id.view_top);
        cardView = v.findViewById(R.id.view_card_clips);
        spoilerLayout = v.findViewById(R.id.hide_spoiler_layout);
        parentLayout = v.findViewById(R.id.parent_layout);

        // Five views share this holder as their listener, and onClick tells them apart by view id.
        // An id wired here with no matching case there only logs.
        bottomLayout.setOnClickListener(this);
        clipImage.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // Within a shared parent the last view brought to front is drawn on top, so overlay ends
        // up above topLayout.
        topLayout.bringToFront();
        overlay.bringToFront();
        spoilerLayout.setOnClickListener(this);

        titleText.setTypeface(Fonts.nunitoBold());
        cardView.setOnClickListener(this);
    }

    public ImageView getClipImage() {
        return clipImage;
    }

    public CircleImageView getFavoriteOne() {
        return favoriteOne;
    }

    public CircleImageView getFavoriteThree() {
        return favoriteThree;
    }

    public CircleImageView getFavoriteTwo() {
        return favoriteTwo;
    }

    public AppCompatImageView getGameImage() {
        return gameImage;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public RelativeLayout getOverlay() {
        return overlay;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public TextView getSourceText() {
        return sourceText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public CardView getCardView() {
        return cardView;
    }

    public RelativeLayout getFavoritesLayout() {
        return favoritesLayout;
    }

    public RelativeLayout getSpoilerLayout() {
        return spoilerLayout;
    }

    @Override
    public void onClick(View v) {
        // While a row is being removed or laid out its position can be NO_POSITION (-1), and
        // results.get(-1) would throw, so such clicks are dropped.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (v.getId()) {
            // The bottom strip and the whole card act the same way: report the click, then open
            // post details.
            case R.id.view_bottom:
                clickListener.onClipClick(getAdapterPosition());
                openPostDetails();
                break;

            case R.id.view_card_clips:
                clickListener.onClipClick(getAdapterPosition());
                openPostDetails();
                break;
            case R.id.hide_spoiler_layout:
                // Revealing a spoiler also records it on the Result, so a rebind can keep the card
                // shown, and reports the post id through onClipSpoilerRevealed.
                spoilerLayout.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                results.get(getAdapterPosition()).setRevealResults(true);
                clickListener.onClipSpoilerRevealed(results.get(getAdapterPosition()).getData().getId());
                break;
            case R.id.img_play:
                clickListener.onClipClick(getAdapterPosition());
                playClip();
                break;
            case R.id.clip_image:
                // Routes by the main video. If media exists and mainVideo is null or empty, the
                // clip image opens post details. Otherwise, meaning media is null or mainVideo has
                // text, it plays the clip. For example, media with mainVideo "" opens details,
                // while null media goes to playClip.
                if (results.get(getAdapterPosition()).getData().getMedia() != null && ((results.get(getAdapterPosition()).getData().getMedia().getMainVideo() != null && results.get(getAdapterPosition()).getData().getMedia().getMainVideo().isEmpty()) || results.get(getAdapterPosition()).getData().getMedia().getMainVideo() == null)) {
                    // These nested checks restate the outer condition, so details open only when
                    // media is present and mainVideo is null or empty.
                    if (results != null && results.get(getAdapterPosition()) != null) {
                        if (results.get(getAdapterPosition()).getData() != null)
                            if (results.get(getAdapterPosition()).getData().getMedia() != null)
                                if (results.get(getAdapterPosition()).getData().getMedia().getMainVideo() == null || results.get(getAdapterPosition()).getData().getMedia().getMainVideo().isEmpty()) {
                                    clickListener.onClipClick(getAdapterPosition());
                                    openPostDetails();
                                }
                    }
                } else {
                    // With null media, playClip opens something only if the row's YouTube flag is
                    // set.
                    clickListener.onClipClick(getAdapterPosition());
                    playClip();
                }
                break;
            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }

    /**
     * Uses openWebView when media has a non-empty mainVideo and the row is not flagged as YouTube.
     * Uses the row's link when the YouTube flag is set. When neither case holds, nothing opens.
     */
    private void playClip() {
        if (results.get(getAdapterPosition()).getData().getMedia() != null && !TextUtils.isEmpty(results.get(getAdapterPosition()).getData().getMedia().getMainVideo()) && !results.get(getAdapterPosition()).getData().getYoutubeVideo()) {
            openWebView(getAdapterPosition(), false);
        } else if (results.get(getAdapterPosition()).getData().getYoutubeVideo()) {
            CommonUtils.openYoutubeVideo(results.get(getAdapterPosition()).getData().getLink(), true);
        }

        // Both analytics calls run even when no screen was opened.
        Amplitude.getInstance().logEvent("Tap Content Card");
        LogUtils.log("Tap Content Card");
    }


    /**
     * Does nothing for YouTube-flagged rows, and nothing when the adapter position falls outside
     * the results list.
     */
    private void openWebView(int position, boolean isFromVideoView) {
        if (results.get(getAdapterPosition()).getData().getYoutubeVideo()) {
        } else {
            if (results != null && results.size() != 0) {
                if (getAdapterPosition() >= 0 && getAdapterPosition() < results.size()) {
                    Result result = results.get(getAdapterPosition());
                    int newsId = result.getData().getId();
                    // Extras go only on the WebViewActivity intent, so they reach that screen only
                    // in the last branch below.
                    Intent webView = new Intent(Application.getInstance().getBaseContext(), WebViewActivity.class);
                    webView.putExtra("Game_Slug", result.getData().getSlug());
                    webView.putExtra("shareUrl", result.getShareUrl());
                    webView.putExtra("redirectFrom", "CardDetailActivity");

                    // A non-empty mainVideo is handed to CommonUtils.openYoutubeVideo, and no
                    // activity from this method starts in that case.
                    if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getMainVideo())) {
                        CommonUtils.openYoutubeVideo(result.getData().getMedia().getMainVideo(), true);
                    } else {
                        webView.putExtra("is_from_video_view", isFromVideoView);
                        if (result.getData() != null && result.getData().getLink() != null) {
                            // A non-null link opens through an ACTION_VIEW intent, letting the
                            // system pick an app for the URI.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getData().getLink()));
                            fragment.getActivity().startActivity(browserIntent);
                        } else {
                            fragment.getActivity().startActivity(webView);
                            // The transition override follows startActivity so it applies to the
                            // screen just launched.
                            fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens post details for the clicked row, then reports it to Amplitude as a "Clips of the Day"
     * event.
     */
    private void openPostDetails() {
        Intent intent = new Intent(fragment.getActivity(), PostDetailsActivity.class);
        // The id is stored as a Long under "news_id", and isFromMatches is always true from this
        // holder.
        intent.putExtra("news_id", Long.valueOf(results.get(getAdapterPosition()).getData().getId()));
        intent.putExtra("isFromMatches", true);
        fragment.startActivity(intent);

        // Content ID is always added. Game ID is added only when the row has a game, and Content
        // Type only when meta and its actor are both present.
        JSONObject eventPropertiesClipsOfTheDay = new JSONObject();

        // If a put fails, the properties added before it are kept and the event is still logged
        // below.
        try {
            eventPropertiesClipsOfTheDay.put("Content ID", results.get(getAdapterPosition()).getData().getId());
            if (results.get(getAdapterPosition()).getData().getGame() != null)
                eventPropertiesClipsOfTheDay.put("Game ID", results.get(getAdapterPosition()).getData().getGame().getId());

            if (results.get(getAdapterPosition()).getMeta() != null &&
                    results.get(getAdapterPosition()).getMeta().getActor() != null)
                eventPropertiesClipsOfTheDay.put("Content Type", results.get(getAdapterPosition()).getMeta().getActor().getType());
        } catch (JSONException e) {
        }

        Amplitude.getInstance().logEvent("Clips of the Day", eventPropertiesClipsOfTheDay);
    }
}
