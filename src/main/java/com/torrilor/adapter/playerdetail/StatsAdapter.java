/*
 * Lists player statistics as name and value rows, plus a combined row that shows ADR and KDR
 * together. Rows come from the PlayerDetailPlayerStats list unless showingFiltered is set, in
 * which case count, separators and text come from the TeamDetailStatus list. Unfiltered values are
 * formatted according to their field name when bound.
 */
package com.torrilor.adapter.playerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.playerdetailscreen.PlayerDetailPlayerStats;
import com.torrilor.model.teamdetail.TeamDetailStatus;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.matchlist.FieldRowViewHolder;
import com.torrilor.viewholder.matchlist.PlayerStatsViewHolder;

import java.util.ArrayList;

public class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TeamDetailStatus> filteredStats;
    private ArrayList<PlayerDetailPlayerStats> stats;
    /**
     * Selects which list drives the item count, the separators and the row text.
     */
    private boolean showingFiltered = false;

    public StatsAdapter(Context context, ArrayList<PlayerDetailPlayerStats> stats) {
        this.context = context;
        this.stats = stats;
    }

    /**
     * Fills the combined row with the raw, unformatted ADR and KDR numbers of the item at this
     * position.
     */
    private void bindAdrKdrRow(PlayerStatsViewHolder playerStatsViewHolder, int position) {
        playerStatsViewHolder.getAdr().setText(String.valueOf(this.stats.get(position).getAdr()));
        playerStatsViewHolder.getKdr().setText(String.valueOf(this.stats.get(position).getKdr()));
    }

    private void bindStatsRow(FieldRowViewHolder fieldRowViewHolder, int position) {
        // The last row has no separator
        if (this.showingFiltered) {
            if (position == this.filteredStats.size() - 1) {
                fieldRowViewHolder.getSeparator().setVisibility(View.GONE);
            }
        } else if (position == this.stats.size() - 1) {
            fieldRowViewHolder.getSeparator().setVisibility(View.GONE);
        }
        // Filtered rows show value and field exactly as stored. Only unfiltered rows go through
        // the formatting below.
        if (this.showingFiltered) {
            fieldRowViewHolder.getFieldValue().setText(this.filteredStats.get(position).getStatsValue());
            fieldRowViewHolder.getFieldName().setText(this.filteredStats.get(position).getStatsField());
        } else {
            fieldRowViewHolder.getFieldName().setText(this.stats.get(position).getStatsField());
            // Counts such as Rounds, Matches, Avg GPM and Avg XPM are cast to int, which drops the
            // fraction, so 1520.8 shows as 1520. Avg Deaths, Avg Creep Denies and unlisted fields
            // print the full number.
            if (this.stats.get(position).getStatsField().equals("Avg Deaths")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf(this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Avg Creep Denies")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf(this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Rounds")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf((int) this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Headshot Accuracy")) {
                // Headshot accuracy is a fraction turned into a rounded percent, so 0.456 becomes
                // 46%.
                fieldRowViewHolder.getFieldValue().setText(Math.round(this.stats.get(position).getStatsValue() * 100.0f) + "%");
            } else if (this.stats.get(position).getStatsField().equals("Matches")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf((int) this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Avg GPM")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf((int) this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Avg XPM")) {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf((int) this.stats.get(position).getStatsValue()));
            } else if (this.stats.get(position).getStatsField().equals("Win Rate")) {
                // Win rate is already a percentage and is truncated, so 55.8 shows as 55%.
                fieldRowViewHolder.getFieldValue().setText(((int) this.stats.get(position).getStatsValue()) + "%");
            } else {
                fieldRowViewHolder.getFieldValue().setText(String.valueOf(this.stats.get(position).getStatsValue()));
            }
        }
        fieldRowViewHolder.getFieldName().setTypeface(Fonts.asapRegular());
        fieldRowViewHolder.getFieldValue().setTypeface(Fonts.proximaNovaSemibold());
    }

    @Override
    public int getItemCount() {
        // The count follows the active list, so filteredStats must be set before showingFiltered
        // becomes true.
        return this.showingFiltered ? this.filteredStats.size() : this.stats.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the combined ADR and KDR row and 0 an ordinary field row.
        // onCreateViewHolder maps these codes to their layouts.
        return !this.stats.get(position).isAdrAndKdr() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder type is bound by its own method, and a holder matches only one of the two
        // checks.
        if (holder instanceof FieldRowViewHolder) {
            bindStatsRow((FieldRowViewHolder) holder, position);
        }
        if (holder instanceof PlayerStatsViewHolder) {
            bindAdrKdrRow((PlayerStatsViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_player_stats_item_row, viewGroup, false);
            return new FieldRowViewHolder(view);
        }
        View view = inflater.inflate(R.layout.layout_csgo_adr_kdr, viewGroup, false);
        return new PlayerStatsViewHolder(view);
    }
}
