/*
 * Shows feed clips in a RecyclerView, styling each row by the clip's viewed state, its player,
 * team or streamer, its favorite flag and its comment count. Tapping a thumbnail logs an event to
 * LogUtils and Amplitude, passes the position to the NavigationListener, redraws all rows and then
 * opens ClipStoriesActivity with the whole clip list. The share icon sends a text holding the clip
 * URL. The adapter keeps the list object it is given, so the caller's later changes show on the
 * next bind.
 */
package com.torrilor.model.feeds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.activities.ClipStoriesActivity;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.NavigationListener;

import java.util.ArrayList;

public class ClipsAdapter extends RecyclerView.Adapter<ClipsViewHolder> {
    private static final String ABIOS_PLACEHOLDER_URL = "https://img.abiosgaming.com/other/New-Abios-Place-Holder.png";
    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so it must not be
     * null.
     */
    private ArrayList<ClipsOfFeeds> clipsOfFeeds;
    private Fragment fragment;
    private Context context;
    /**
     * Receives the tapped position before the stories screen opens.
     */
    private NavigationListener clipClickedListener;

    public ClipsAdapter(Fragment fragment, ArrayList<ClipsOfFeeds> clipsOfFeeds, NavigationListener clipClickedListener) {
        this.fragment = fragment;
        // The constructor has no context parameter, so this assigns the field to itself and
        // context stays null; code here uses fragment.getResources() for resources instead.
        this.context = context;
        this.clipsOfFeeds = clipsOfFeeds;
        this.clipClickedListener = clipClickedListener;
    }

    /**
     * The listener runs before notifyDataSetChanged, so whatever it changes in the clip list is
     * redrawn once it returns.
     */
    private void navigateToCardDetailScreen(int position) {
        LogUtils.log("Tap Content Card");
        Amplitude.getInstance().logEvent("Tap Content Card");
        clipClickedListener.onItemClick(position);
        notifyDataSetChanged();

        // The intent carries the whole list, which works because ArrayList and ClipsOfFeeds are
        // Serializable; the tapped position itself is not added.
        Intent intent = new Intent(fragment.getActivity(), ClipStoriesActivity.class);
        intent.putExtra("clips", clipsOfFeeds);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return clipsOfFeeds.size();
    }

    @Override
    public void onBindViewHolder(ClipsViewHolder holder, int position) {
        // The thumbnail loads only while fragment.getActivity() is non-null, so a bound row can keep the
        // image from an earlier clip.
        if (fragment.getActivity() != null) {
            CommonUtils.loadImageDirect(clipsOfFeeds.get(position).getThumbnail(), holder.getClipImage());
        }
        // Reset on every bind and replaced below only for favorites, so a recycled row never keeps
        // a favorite's black background.
        holder.getFavImageBackground().setImageResource(R.drawable.dark_color_circle_background);

        // Both branches set the same background, padding, thumbnail alpha and colors, so a
        // recycled row never keeps the previous clip's look; viewed clips dim the thumbnail to 40%
        // opacity with fifty_alpha_white text, unviewed ones stay fully opaque with white text.
        if (clipsOfFeeds.get(position).isViewed()) {
            if (fragment.getResources() != null)
                holder.getParentLayout().setBackground(fragment.getResources().getDrawable(R.drawable.clips_background_viewed));
            holder.getParentLayout().setPadding(1, 1, 1, 1);
            holder.getClipImage().setAlpha(0.4f);
            // Only the background call checks getResources() for null; the calls after it use getResources()
            // unchecked.
            holder.getTeamLogo().setBorderColor(fragment.getResources().getColor(R.color.fifty_alpha_white));
            holder.getTeamName().setTextColor(fragment.getResources().getColor(R.color.fifty_alpha_white));
            holder.getTitle().setTextColor(fragment.getResources().getColor(R.color.fifty_alpha_white));
        } else {
            holder.getParentLayout().setBackground(fragment.getResources().getDrawable(R.drawable.clips_background_notviewed));
            holder.getParentLayout().setPadding(1, 1, 1, 1);
            holder.getClipImage().setAlpha(1.0f);
            holder.getTeamLogo().setBorderColor(fragment.getResources().getColor(R.color.torrilor_player_stats_red_color));
            holder.getTeamName().setTextColor(fragment.getResources().getColor(R.color.white));
            holder.getTitle().setTextColor(fragment.getResources().getColor(R.color.white));
        }

        // Chooses the label source in order: player, then team, then streamer. A clip with both a
        // player and a team shows the player's nick name; a player with null images falls through
        // to the team check. Images marked fallback show the local round avatar instead of a
        // remote image.
        if (clipsOfFeeds.get(position).getPlayer() != null && clipsOfFeeds.get(position).getPlayer().getImages() != null) {
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            if (!clipsOfFeeds.get(position).getPlayer().getImages().isFallback()) {
                CommonUtils.loadImageDirect(clipsOfFeeds.get(position).getPlayer().getImages().getDefaultImage(), holder.getTeamLogo());
            } else {
                holder.getTeamLogo().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            }
            holder.getTeamLogo().setBackground(fragment.getResources().getDrawable(R.drawable.dark_color_circle_background));
            holder.getTeamName().setText(clipsOfFeeds.get(position).getPlayer().getNick_name());

        } else if (clipsOfFeeds.get(position).getTeam() != null && clipsOfFeeds.get(position).getTeam().getImages() != null) {
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            if (!clipsOfFeeds.get(position).getTeam().getImages().isFallback()) {
                CommonUtils.loadImageDirect(clipsOfFeeds.get(position).getTeam().getImages().getDefaultImage(), holder.getTeamLogo());
            } else {
                holder.getTeamLogo().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            }
            holder.getTeamLogo().setBackground(fragment.getResources().getDrawable(R.drawable.dark_color_circle_background));
            holder.getTeamName().setText(clipsOfFeeds.get(position).getTeam().getName());
        } else {
            // With neither a player nor a team carrying images, the logo shows the avatar drawable
            // and the name shows the streamer text.
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            holder.getTeamLogo().setBackground(fragment.getResources().getDrawable(R.drawable.dark_color_circle_background));
            holder.getTeamLogo().setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            holder.getTeamName().setText(clipsOfFeeds.get(position).getStreamer());
        }


        // The icon and its backing image show or hide together.
        if (clipsOfFeeds.get(position).isFavorite()) {
            holder.getFavoriteIcon().setVisibility(View.VISIBLE);
            holder.getFavImageBackground().setVisibility(View.VISIBLE);
            holder.getFavImageBackground().setImageResource(R.drawable.ic_black_background);
        } else {
            holder.getFavImageBackground().setVisibility(View.GONE);
            holder.getFavoriteIcon().setVisibility(View.GONE);
        }


        holder.getTitle().setText(clipsOfFeeds.get(position).getClipTitle());
        // A fresh listener is set on each bind and captures this bind's position, so a tap uses
        // the index from the row's latest bind.
        holder.getClipImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToCardDetailScreen(position);
            }
        });


        holder.getImageShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reads the URL from the list at that moment and appends it to a fixed
                // prefix.
                String shareMessage = "Shared from the Torrilor eSports app: " + clipsOfFeeds.get(position).getUrl();
                CommonUtils.shareText(fragment.getContext(), shareMessage);
            }
        });

        holder.getTeamName().setTypeface(Fonts.proximaNovaSemibold());
        // The count shows only when comment data exists and its total is nonzero: a total of 12
        // shows "12", while a missing object or a total of 0 hides the view.
        if (clipsOfFeeds.get(position).getCommentCount() != null && clipsOfFeeds.get(position).getCommentCount().getTotalCount() != 0) {
            holder.getTxtCountComments().setVisibility(View.VISIBLE);
            holder.getTxtCountComments().setText(String.valueOf(clipsOfFeeds.get(position).getCommentCount().getTotalCount()));
        } else {
            holder.getTxtCountComments().setVisibility(View.GONE);
        }
    }


    @Override
    public ClipsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_clips_item, parent, false);
        return new ClipsViewHolder(view);
    }

}
