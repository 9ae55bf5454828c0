/*
 * Shows one card per match series, all from one layout. The corner holds the game image, two
 * competitor slots come from the first two rosters, and scores, a chat-room head count and a
 * spoiler mask follow. Each competitor comes from its roster's team when present, and from that
 * roster's first player otherwise; a slot with neither is hidden. The list, fragment, context and
 * listener are only stored here and handed to every holder it creates.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.Chat;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.upcomingmatchestab.RosterPlayerData;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.ApiRequestListener;

import java.util.ArrayList;

public class MatchesAdapter extends RecyclerView.Adapter<MatchSeriesViewHolder> {
    /**
     * Held by reference and never copied, so edits made by the caller appear only once the caller
     * notifies this adapter.
     */
    private ArrayList<MatchSeriesData> matches;
    private Context context;
    private ApiRequestListener listener;
    private Fragment fragment;

    public MatchesAdapter(Fragment fragment, Context context, ArrayList<MatchSeriesData> matches, ApiRequestListener listener) {
        this.fragment = fragment;
        this.context = context;
        this.matches = matches;
        this.listener = listener;
    }

    @Override
    public MatchSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout. attachToRoot is false because RecyclerView adds
        // the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pager_live_stream_matches, parent, false);

        // Each holder gets the same list object the adapter binds from, along with the fragment,
        // context and listener.
        return new MatchSeriesViewHolder(rootView, fragment, matches, context, listener);
    }

    @Override
    public void onBindViewHolder(MatchSeriesViewHolder holder, int position) {
        // A null list or null entry returns without touching the holder, so a recycled row keeps
        // whatever the earlier item showed.
        if (matches != null && matches.get(position) != null) {
            // The corner shows the game's square image, and is hidden when the match has no game
            // or the game has no images.
            if (matches.get(position).getGame() != null && matches.get(position).getGame().getImages() != null) {
                CommonUtils.loadImageDirect(matches.get(position).getGame().getImages().getSquare(), holder.getCornerImage());
                holder.getCornerImage().setVisibility(View.VISIBLE);
            } else {
                holder.getCornerImage().setVisibility(View.GONE);
            }
            // Slot one prefers the team of roster 0. Only when that roster has no team does its
            // first player supply the thumbnail, and with neither the image is hidden.
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 0 && matches.get(position).getRosters().get(0).getTeam() != null) {
                CommonUtils.loadImageDirect(matches.get(position).getRosters().get(0).getTeam().getImages().getThumbnail(), holder.getCompetitorOneImage());
                holder.getCompetitorOneImage().setVisibility(View.VISIBLE);
            } else if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 0 && matches.get(position).getRosters().get(0).getPlayer() != null && matches.get(position).getRosters().get(0).getPlayer().size() > 0)
            {
                CommonUtils.loadImageDirect(matches.get(position).getRosters().get(0).getPlayer().get(0).getImages().getThumbnail(), holder.getCompetitorOneImage());
                holder.getCompetitorOneImage().setVisibility(View.VISIBLE);
            }else {
                holder.getCompetitorOneImage().setVisibility(View.GONE);
            }
            // The name follows the same order as the image, so both come from the same entity: a
            // roster with no team and players [A, B] shows A's thumbnail and A's nickname.
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 0 && matches.get(position).getRosters().get(0).getTeam() != null) {
                holder.getCompetitorOneName().setText(matches.get(position).getRosters().get(0).getTeam().getName());
                holder.getCompetitorOneName().setVisibility(View.VISIBLE);
            } else if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 0 && matches.get(position).getRosters().get(0).getPlayer() != null && matches.get(position).getRosters().get(0).getPlayer().size() > 0) {
                holder.getCompetitorOneName().setText(matches.get(position).getRosters().get(0).getPlayer().get(0).getNick_name());
                holder.getCompetitorOneName().setVisibility(View.VISIBLE);
            } else {
                holder.getCompetitorOneName().setVisibility(View.GONE);
            }

            //competitor two logic
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 1 && matches.get(position).getRosters().get(1) != null && matches.get(position).getRosters().get(1).getTeam() != null) {
                CommonUtils.loadImageDirect(matches.get(position).getRosters().get(1).getTeam().getImages().getThumbnail(), holder.getCompetitorTwoImage());
                holder.getCompetitorTwoImage().setVisibility(View.VISIBLE);
            } else if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 1 && matches.get(position).getRosters().get(1).getPlayer() != null && matches.get(position).getRosters().get(1).getPlayer().size() > 0 ){
                CommonUtils.loadImageDirect(matches.get(position).getRosters().get(1).getPlayer().get(0).getImages().getThumbnail(), holder.getCompetitorTwoImage());
                holder.getCompetitorTwoImage().setVisibility(View.VISIBLE);
            } else {
                holder.getCompetitorTwoImage().setVisibility(View.GONE);
            }
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 1 && matches.get(position).getRosters().get(1).getTeam() != null) {
                holder.getCompetitorTwoName().setText(matches.get(position).getRosters().get(1).getTeam().getName());
                holder.getCompetitorTwoName().setVisibility(View.VISIBLE);
            } else if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 1 && matches.get(position).getRosters().get(1).getPlayer() != null && matches.get(position).getRosters().get(1).getPlayer().size() > 0)
            {
                holder.getCompetitorTwoName().setText(matches.get(position).getRosters().get(1).getPlayer().get(0).getNick_name());
                holder.getCompetitorTwoName().setVisibility(View.VISIBLE);
            }
            else {
                holder.getCompetitorTwoName().setVisibility(View.GONE);
            }

            // A missing roster or a null score shows "-" instead of hiding the field, so the score
            // row keeps its shape; a score of 3 shows "3".
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 0 && matches.get(position).getRosters().get(0).getScore() != null) {
                holder.getCompetitorOneScore().setText(String.valueOf(matches.get(position).getRosters().get(0).getScore()));
            } else {
                holder.getCompetitorOneScore().setText("-");
            }
            if (matches.get(position).getRosters() != null && matches.get(position).getRosters().size() > 1 && matches.get(position).getRosters().get(1).getScore() != null) {
                holder.getCompetitorTwoScore().setText(String.valueOf(matches.get(position).getRosters().get(1).getScore()));
            } else {
                holder.getCompetitorTwoScore().setText("-");
            }
            // Only the first chat room counts: a total user count of 12 there shows "12 in chat",
            // and any other rooms are ignored.
            if (matches.get(position).getChatRoomData() != null && matches.get(position).getChatRoomData().size() > 0) {
                holder.getChatCount().setVisibility(View.VISIBLE);
                holder.getChatCount().setText(matches.get(position).getChatRoomData().get(0).getTotal_user_count() + " in chat");
            } else {
                holder.getChatCount().setVisibility(View.GONE);

            }

            // Scores are masked only when the user's spoiler preference is on and the match does
            // not reveal results. If either is false, the score layout is shown and the icon
            // hidden.
            if (!matches.get(position).isRevealResults() && AppPreferences.isSpoiler(context)) {
                holder.getSpoilerIcon().setVisibility(View.VISIBLE);
                holder.getScoreLayout().setVisibility(View.GONE);
            } else {
                holder.getSpoilerIcon().setVisibility(View.GONE);
                holder.getScoreLayout().setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (matches != null) {
            return matches.size();
        }
        return 0;
    }
}
