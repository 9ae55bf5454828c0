/*
 * Adapts a list of battle royale results to rows, picking a single-name layout or a two-name duo
 * layout based on matchType. onCreateViewHolder builds a MatchResultViewHolder or a
 * DuoResultViewHolder and hands each one the same results list and settings, and onBindViewHolder
 * fills it by its type. Each row shows its placement as position + 1, its name or names, and its
 * score. Null rows hide their names and score.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.BRMatchResultsData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.DuoResultViewHolder;

import java.util.ArrayList;

public class MatchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BRMatchResultsData> matchResults;
    private Context context;
    private boolean showRank;
    private boolean playerMode;
    private String matchType;
    private MatchDetailBody matchDetail;

    public MatchResultsAdapter(ArrayList<BRMatchResultsData> matchResults, Context context,
                               boolean showRank, boolean playerMode,
                               String matchType, MatchDetailBody matchDetail) {
        this.matchResults = matchResults;
        this.context = context;
        this.showRank = showRank;
        this.playerMode = playerMode;
        this.matchType = matchType;
        this.matchDetail = matchDetail;
    }

    /**
     * The type depends only on matchType, not on position, so every row in one adapter shares a
     * type. "duo" in any letter case gives 1, and anything else gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (matchType.equalsIgnoreCase("Duo")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;
        // Type 0 uses the single-name layout and MatchResultViewHolder. Any other type uses the
        // duo layout and DuoResultViewHolder.
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.item_br_result, parent, false);
            viewHolder = new MatchResultViewHolder(itemView, context, matchResults, playerMode, matchType, matchDetail);
        } else {
            itemView = inflater.inflate(R.layout.item_br_result_duo, parent, false);
            viewHolder = new DuoResultViewHolder(itemView, context, matchResults, playerMode, matchType, matchDetail);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so a holder of any other class is left unbound.
        if (holder instanceof MatchResultViewHolder) {
            bindMatchHolder((MatchResultViewHolder) holder, position);
        } else if (holder instanceof DuoResultViewHolder) {
            bindDuoHolder((DuoResultViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if (matchResults != null) {
            return matchResults.size();
        }
        return 0;
    }

    private void bindMatchHolder(MatchResultViewHolder holder, int position) {

        // The placement is position + 1 whatever showRank holds, so position 0 shows "1".
        if (!showRank) {
            holder.getPlacementText().setText(String.valueOf(position + 1));
        } else {
            holder.getPlacementText().setText(String.valueOf(position + 1));
        }

        // A null row or null name hides the name view. A later row with a name shows it again, so a
        // recycled holder is not left hidden.
        if (matchResults.get(position) != null && matchResults.get(position).getPlayerTeamName() != null) {
            holder.getTeamNameText().setVisibility(View.VISIBLE);
            holder.getTeamNameText().setText(matchResults.get(position).getPlayerTeamName());
        } else {
            holder.getTeamNameText().setVisibility(View.GONE);
        }

        // The score is shown only for a non-null row, and visibility is set in both branches so a
        // recycled holder matches its new row.
        if (matchResults.get(position) != null) {
            holder.getScoreText().setVisibility(View.VISIBLE);
            holder.getScoreText().setText(String.valueOf(matchResults.get(position).getScore()));
        } else {
            holder.getScoreText().setVisibility(View.GONE);
        }

        // Fonts are set on every bind, not only when the holder is created.
        holder.getPlacementText().setTypeface(Fonts.asapRegular());
        holder.getTeamNameText().setTypeface(Fonts.asapRegular());
        holder.getScoreText().setTypeface(Fonts.asapRegular());

    }

    private void bindDuoHolder(DuoResultViewHolder holder, int position) {

        if (!showRank) {
            holder.getPlacementText().setText(String.valueOf(position + 1));
        } else {
            holder.getPlacementText().setText(String.valueOf(position + 1));
        }

        // Example: "Ana & Bo" gives indexofAnd 4, so player one is "Ana &" and player two is "
        // Bo". A name without "&" gives -1, so player one is "" and player two is the whole name.
        if (matchResults.get(position) != null && matchResults.get(position).getPlayerTeamName() != null) {
            // The duo name is split right after the "&" separator
            int indexofAnd = matchResults.get(position).getPlayerTeamName().indexOf("&");
            int length = matchResults.get(position).getPlayerTeamName().length();

            String playerOneName = matchResults.get(position).getPlayerTeamName().substring(0, indexofAnd + 1);
            String playerTwoName = matchResults.get(position).getPlayerTeamName().substring(indexofAnd + 1, length);
            holder.getPlayerOneName().setText(playerOneName);
            holder.getPlayerTwoName().setText(playerTwoName);
            holder.getPlayerOneName().setVisibility(View.VISIBLE);
            holder.getPlayerTwoName().setVisibility(View.VISIBLE);
        } else {
            // As with single rows, views hidden here are made visible again when a named row is bound.
            holder.getPlayerOneName().setVisibility(View.GONE);
            holder.getPlayerTwoName().setVisibility(View.GONE);
        }

        // Null rows hide the score, and named or unnamed non-null rows show it, as in the
        // single-row layout.
        if (matchResults.get(position) != null) {
            holder.getScoreText().setVisibility(View.VISIBLE);
            holder.getScoreText().setText(String.valueOf(matchResults.get(position).getScore()));
        } else {
            holder.getScoreText().setVisibility(View.GONE);
        }

        holder.getPlacementText().setTypeface(Fonts.asapRegular());
        holder.getPlayerOneName().setTypeface(Fonts.asapRegular());
        holder.getPlayerTwoName().setTypeface(Fonts.asapRegular());
        holder.getScoreText().setTypeface(Fonts.asapRegular());

    }

}
