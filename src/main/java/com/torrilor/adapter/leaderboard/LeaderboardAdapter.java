/*
 * Renders a leaderboard from a list of GlobalLeaderBoardInfo entries. Entries flagged as head
 * become header rows with no binding, and all others become ranked rows showing rank, username,
 * points and avatar. The list passed in is kept by reference and never copied, so any change to it
 * needs a notify call from its owner. Taps are handled in LeaderboardViewHolder, which reports
 * adapter positions; these positions count header rows too.
 */
package com.torrilor.adapter.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.globalleaderboard.GlobalLeaderBoardInfo;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;

import app.ui.callback.share.ShareTargetListener;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns one of these two values; onCreateViewHolder builds a ranked row for
     * TYPE_MAIN and a header for any other value.
     */
    final static int TYPE_HEAD = 0;
    final static int TYPE_MAIN = 1;
    private Context context;
    private ArrayList<GlobalLeaderBoardInfo> entries;
    private ShareTargetListener clickListener;

    public LeaderboardAdapter(Context context, ArrayList<GlobalLeaderBoardInfo> entries,
                              ShareTargetListener clickListener) {
        this.context = context;
        this.entries = entries;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's own context rather than the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == TYPE_MAIN) {
            View view = layoutInflater.inflate(R.layout.item_global_leaderboard, parent, false);
            return new LeaderboardViewHolder(view, clickListener);
        } else {
            View view = layoutInflater.inflate(R.layout.item_head_global_leaderboard
                    , parent, false);
            return new HeadViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are skipped because HeadViewHolder has nothing to bind.
        if(holder instanceof LeaderboardViewHolder) {
            bindLeaderboardRow((LeaderboardViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (entries.get(position).isHead()) {
            return TYPE_HEAD;
        }
        return TYPE_MAIN;
    }

    private void bindLeaderboardRow(LeaderboardViewHolder holder, int position) {
        // The rank is shown with a trailing dot, so a rank of 3 shows "3.".
        holder.getRankText().setText(entries.get(position).getpLeagueRank() + ".");
        // A null username clears the text, so a recycled row never shows another
        // user's name.
        if(entries.get(position).getUserName() != null) {
            holder.getUsernameText().setText(entries.get(position).getUserName());
        } else {
            holder.getUsernameText().setText("");
        }
        holder.getPointsText().setText(String.valueOf(entries.get(position).getPleaguePoints()));
        // A null or empty URL shows the placeholder avatar, so a recycled row never keeps the
        // previous user's photo.
        if(entries.get(position).getProfileThumbURL() != null &&
        !entries.get(position).getProfileThumbURL().isEmpty()) {
            CommonUtils.loadImageDirect(entries.get(position).getProfileThumbURL(),
                    holder.getProfileImage());
        } else {
            holder.getProfileImage().setImageResource(R.drawable.ic_playeravatar_round);
        }
    }
}
