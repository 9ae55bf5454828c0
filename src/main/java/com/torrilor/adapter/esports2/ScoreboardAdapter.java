/*
 * Pairs two per-team lists of player stats into rows, so row i shows player i of team one beside
 * player i of team two. Each row shows their images, nicknames, kills, deaths, assists and kdr.
 * The row count is the shorter list's size, so extra players in the longer list never appear. Each
 * value is null-checked on its own, and a missing value leaves whatever a recycled holder showed
 * before. The click listener only goes to the view holders.
 */
package com.torrilor.adapter.esports2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.dotapbpdata.ScoreBoardItemData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.ScoreboardViewHolder;

import app.ui.callback.tabs.TabListener;

import java.util.ArrayList;

public class ScoreboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed unchanged to every ScoreboardViewHolder; the adapter itself never calls it.
     */
    private final TabListener clickListener;
    private final Fragment fragment;
    /**
     * Read by index together with teamTwoData; both lists must hold at least getItemCount()
     * entries.
     */
    private final ArrayList<ScoreBoardItemData> teamOneData;
    private final ArrayList<ScoreBoardItemData> teamTwoData;

    public ScoreboardAdapter(Fragment fragment, ArrayList<ScoreBoardItemData> teamOneData,
                             ArrayList<ScoreBoardItemData> teamTwoData,
                             TabListener clickListener) {
        this.fragment = fragment;
        this.teamOneData = teamOneData;
        this.teamTwoData = teamTwoData;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.cs_go_scoreboard_cell_layout, parent, false);
        return new ScoreboardViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScoreboardViewHolder) {
            bindScoreboardRow((ScoreboardViewHolder)holder, position);
        }
    }

    // Each row shows one player of each team, so only as many rows as the shorter list
    @Override
    public int getItemCount() {
        // Example: 5 team one entries and 4 team two entries give 4 rows; equal sizes fall to the
        // last branch, which returns that shared size.
        if (teamOneData.size() > teamTwoData.size()) {
            return teamTwoData.size();
        } else if (teamTwoData.size() > teamOneData.size()) {
            return teamOneData.size();
        } else {
            return teamOneData.size();
        }
    }

    private void bindScoreboardRow(ScoreboardViewHolder holder, int position) {
        // The default image is loaded only when both the player data and its images are non-null.
        if (teamOneData.get(position).getPlayerData() != null) {
            if (teamOneData.get(position).getPlayerData().getImages() != null) {
                CommonUtils.loadImageDirect(teamOneData.get(position).getPlayerData().getImages().getDefaultImage(), holder.getScoreboardPlayerOneLogo());
            }
        }
        if (teamTwoData.get(position).getPlayerData() != null) {
            if (teamTwoData.get(position).getPlayerData().getImages() != null) {
                CommonUtils.loadImageDirect(teamTwoData.get(position).getPlayerData().getImages().getDefaultImage(), holder.getScoreboardPlayerTwoLogo());
            }
        }
        if (teamOneData.get(position).getPlayerData() != null) {
            // The nickname goes into the views returned by getPlayerCount and getPlayerTwoCount.
            holder.getPlayerCount().setText(teamOneData.get(position).getPlayerData().getNick_name());
        }
        if (teamTwoData.get(position).getPlayerData() != null) {
            holder.getPlayerTwoCount().setText(teamTwoData.get(position).getPlayerData().getNick_name());
        }
        if (teamOneData.get(position).getKills() != null) {
            // Kills are rounded to the nearest whole number, so 17.6 shows "18 | "; the " | "
            // suffix separates the kills, deaths and assists values.
            holder.getPlayerOneKill().setText(Math.round(teamOneData.get(position).getKills().getVal()) + " | ");
        }
        if (teamTwoData.get(position).getKills() != null) {
            holder.getPlayerTwoKill().setText(Math.round(teamTwoData.get(position).getKills().getVal()) + " | ");
        }
        if (teamOneData.get(position).getDeaths() != null) {
            // Deaths pass through intValue before Math.round, so any fraction is cut off, not
            // rounded: 7.9 shows "7 | ".
            holder.getPlayerOneDamage().setText(Math.round(teamOneData.get(position).getDeaths().intValue()) + " | ");
        }
        if (teamTwoData.get(position).getDeaths() != null) {
            holder.getPlayerTwoDamage().setText(Math.round(teamTwoData.get(position).getDeaths().intValue()) + " | ");
        }
        if (teamOneData.get(position).getAssists() != null) {
            // Assists follow the same intValue-then-round path as deaths.
            holder.getPlayerOneA().setText(Math.round(teamOneData.get(position).getAssists().intValue()) + " | ");
        }
        if (teamTwoData.get(position).getAssists() != null) {
            holder.getPlayerTwoA().setText(Math.round(teamTwoData.get(position).getAssists().intValue()) + " | ");
        }
        if (teamOneData.get(position).getKdr() != null) {
            // The kdr is shown in full through String.valueOf, not rounded, and gets no " | "
            // suffix.
            holder.getPlayerOneKda().setText(String.valueOf(teamOneData.get(position).getKdr().getVal()));
        }
        if (teamTwoData.get(position).getKdr() != null) {
            holder.getPlayerTwoKda().setText(String.valueOf(teamTwoData.get(position).getKdr().getVal()));
        }
    }
}
