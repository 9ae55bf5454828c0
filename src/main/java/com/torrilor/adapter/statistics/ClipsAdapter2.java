/*
 * Shows clip cards from a list of ClipsOfFeeds and reacts to taps on them. onCreateViewHolder
 * inflates one card layout per row, and bindClip fills it from the clip at that position:
 * thumbnail, viewed or unviewed styling, avatar and name, favourite badge, comment count and
 * title. Tapping the thumbnail goes through navigateToCardDetailScreen, which logs the tap, opens
 * the clip URL, flags the clip viewed and rebinds that row so it turns dimmed. The share button
 * sends a text containing the URL through the fragment's context.
 */
package com.torrilor.adapter.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LogUtils;
import app.callback.NavigationListener;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.model.feeds.ClipsOfFeeds;
import com.torrilor.model.feeds.ClipsViewHolder;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import java.util.ArrayList;

public class ClipsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller owns this list, and items are changed in place here (the viewed flag), so whoever
     * holds the list sees the change.
     */
    private ArrayList<ClipsOfFeeds> clips;
    private Context context;
    private Fragment fragment;


    public ClipsAdapter2(ArrayList<ClipsOfFeeds> clips, Fragment fragment, Context context, NavigationListener listener) {
        this.context = context;
        this.clips = clips;
        this.fragment = fragment;
    }

    /**
     * The viewed flag is set before notifyItemChanged so that the rebind picks the dimmed style;
     * without the notify the card would keep its old look until it is rebound for another reason.
     */
    private void navigateToCardDetailScreen(int position){

        LogUtils.log("Tap Content Card");
        Amplitude.getInstance().logEvent("Tap Content Card");
        CommonUtils.openYoutubeVideo(clips.get(position).getUrl(),true);
        clips.get(position).setViewed(true);
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount() {
        // The list must be non-null by the time the RecyclerView asks for the count.
        return clips.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ClipsViewHolder) {
            bindClip((ClipsViewHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Get the RecyclerView item layout
        View eventView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_clips_item, parent, false);
        return new ClipsViewHolder(eventView);
    }


    /**
     * Each visual property is set in both branches of every check, because holders are recycled
     * and any value left unset would carry over from the previous clip.
     */
    private void bindClip(ClipsViewHolder holder, int position) {


        CommonUtils.loadImageDirect(clips.get(position).getThumbnail(),holder.getClipImage());

        // Viewed clips are faded: image alpha 0.4, half-alpha white name, title and avatar border,
        // and the viewed background. Unviewed clips get alpha 1.0, white text, the red border and
        // the other background.
        if (clips.get(position).isViewed()){

            if (context.getResources() != null){
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.clips_background_viewed));
            }
            holder.getClipImage().setAlpha(0.4f);
            holder.getTeamLogo().setBorderColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.getTeamName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            holder.getTitle().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));

        }else {

            if (context.getResources() != null){
                holder.getParentLayout().setBackground(context.getResources().getDrawable(R.drawable.clips_background_notviewed));
            }
            holder.getClipImage().setAlpha(1.0f);
            holder.getTeamLogo().setBorderColor(context.getResources().getColor(R.color.torrilor_player_stats_red_color));
            holder.getTeamName().setTextColor(context.getResources().getColor(R.color.white));
            holder.getTitle().setTextColor(context.getResources().getColor(R.color.white));

        }

        // Player data wins over team data, so a clip carrying both shows the player's nickname and
        // image. Either one is used only if its images object is present; otherwise the streamer
        // name and the placeholder avatar are shown.
        if (clips.get(position).getPlayer() != null && clips.get(position).getPlayer().getImages() != null){

            holder.getTeamLogo().setVisibility(View.VISIBLE);
            // When the image set is marked fallback, the bundled round avatar is shown instead of
            // loading the remote default image.
            if (!clips.get(position).getPlayer().getImages().isFallback()){
                CommonUtils.loadImageDirect(clips.get(position).getPlayer().getImages().getDefaultImage(),holder.getTeamLogo());
            }else {
               holder.getTeamLogo().setImageResource(R.drawable.ic_playeravatar_round);
            }
            holder.getTeamLogo().setBackgroundResource(R.drawable.dark_color_circle_background);
            holder.getTeamName().setText(clips.get(position).getPlayer().getNick_name());

        }else if (clips.get(position).getTeam() != null && clips.get(position).getTeam().getImages() != null){
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            if (!clips.get(position).getTeam().getImages().isFallback()){
                CommonUtils.loadImageDirect(clips.get(position).getTeam().getImages().getDefaultImage(),holder.getTeamLogo());
            }else {
                holder.getTeamLogo().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            }
            holder.getTeamLogo().setBackgroundResource(R.drawable.dark_color_circle_background);
            holder.getTeamName().setText(clips.get(position).getTeam().getName());
        }else {
            holder.getTeamLogo().setVisibility(View.VISIBLE);
            holder.getTeamLogo().setBackgroundResource(R.drawable.dark_color_circle_background);
            holder.getTeamLogo().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            holder.getTeamName().setText(clips.get(position).getStreamer());
        }


        if (clips.get(position).isFavorite()){
            holder.getFavoriteIcon().setVisibility(View.VISIBLE);
            holder.getFavImageBackground().setVisibility(View.VISIBLE);
            holder.getFavImageBackground().setImageResource(R.drawable.ic_black_background);
        }else {
            holder.getFavImageBackground().setVisibility(View.GONE);
            holder.getFavoriteIcon().setVisibility(View.GONE);
        }


        // The count is hidden both when the count object is missing and when its total is 0, so a
        // clip with 3 comments shows "3" and a clip with none shows nothing.
        if (clips.get(position).getCommentCount() != null && clips.get(position).getCommentCount().getTotalCount() != 0){
            holder.getTxtCountComments().setVisibility(View.VISIBLE);
            holder.getTxtCountComments().setText(String.valueOf(clips.get(position).getCommentCount().getTotalCount()));
        }else {
            holder.getTxtCountComments().setVisibility(View.GONE);
        }

        holder.getTitle().setText(clips.get(position).getClipTitle());

        // position is captured at bind time, and the listener is replaced on every rebind, so it
        // follows whichever clip the holder currently shows.
        holder.getClipImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToCardDetailScreen(position);
            }
        });

        holder.getImageShare().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared text is a fixed prefix followed by the clip URL.
                String shareText = "Shared from the Gamewire eSports app: "+clips.get(position).getUrl();
                CommonUtils commonUtils = new CommonUtils();
                commonUtils.shareText(fragment.getContext(), shareText);

            }
        });

        holder.getTeamName().setTypeface(Fonts.proximaNovaSemibold());

    }
}
