package com.torrilor.adapter.playerdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.model.teamdetail.TeamData;

import java.util.ArrayList;

/**
 * Calling setTeams always throws a NullPointerException.
 */
public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public void setTeams(ArrayList<TeamData> teams) {
        throw null;
    }
}
