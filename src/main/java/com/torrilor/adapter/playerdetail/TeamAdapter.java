/*
 * Shows the teams linked to a player. setTeams copies a new list into the adapter's own list and
 * refreshes the view. Each bind then looks up the row's views by id and fills in the logo, the
 * name and the date range.
 */
package com.torrilor.adapter.playerdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.SimpleViewHolder;

import java.util.ArrayList;

/**
 * Lists the teams a player has played for, one row per team with its logo, name and the period
 * ("2019-01-01 to 2020-06-30" shown as day month year). setTeams replaces the whole list.
 */
public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list and never replaces it, only clears and refills it, so later
     * changes to the caller's list do not affect the rows.
     */
    private final ArrayList<TeamData> teams = new ArrayList<>();

    public void setTeams(ArrayList<TeamData> teams) {
        this.teams.clear();
        // A null argument leaves the list empty.
        if (teams != null) {
            this.teams.addAll(teams);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_detail_other_team, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamData team = teams.get(position);
        // The views are found by id again on every bind.
        ImageView logo = holder.itemView.findViewById(R.id.logo);
        TextView teamName = holder.itemView.findViewById(R.id.team_name);
        TextView teamDate = holder.itemView.findViewById(R.id.team_date);
        // Without images the logo is left unchanged, so a recycled row can keep another team's
        // logo.
        if (team.getImages() != null) {
            CommonUtils.loadImageDirect(team.getImages().getDefaultImage(), logo);
        }
        teamName.setText(team.getName());
        // Both dates are read with the yyyy-MM-dd pattern before being reformatted.
        String startDate = CommonUtils.formatDayMonthYear(team.getStartDate(), "yyyy-MM-dd");
        String endDate = CommonUtils.formatDayMonthYear(team.getEndDate(), "yyyy-MM-dd");
        teamDate.setText(startDate + " " + holder.itemView.getContext().getString(R.string.to) + " " + endDate);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }
}
