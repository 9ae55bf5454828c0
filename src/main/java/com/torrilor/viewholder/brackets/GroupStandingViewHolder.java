/*
 * Binds one row of a group standings table and opens a detail screen when the row is tapped. The
 * constructor caches each child view once, and the adapter fills them through the getters on each
 * bind. The holder keeps a reference to the same standings list the adapter uses. onClick reads
 * the row's adapter position at tap time to pick the entry from that list, so the list's order
 * must match the adapter's rows. The chosen competitor's id is sent to the team or the player
 * detail screen, which is started through the hosting fragment.
 */
package com.torrilor.viewholder.brackets;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.model.bracketsscreen.GroupStandingData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GroupStandingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView serialNo;
    private TextView teamName;
    private TextView played;
    private TextView wins;
    private TextView loss;
    private TextView tie;
    private TextView textLogo;
    private AppCompatImageView teamImage;
    private CircleImageView teamCircleImage;
    /**
     * Hosting fragment; its activity is the context for the detail intent, and the fragment also
     * starts that activity.
     */
    private Fragment fragment;
    private ArrayList<GroupStandingData> groupStandings;
    private RelativeLayout rootLayout;

    public GroupStandingViewHolder(View itemView, Fragment fragment, ArrayList<GroupStandingData> groupStandings) {
        super(itemView);
        this.fragment = fragment;
        this.groupStandings = groupStandings;
        serialNo = itemView.findViewById(R.id.serial_no);
        teamImage = itemView.findViewById(R.id.team_IV);
        teamName = itemView.findViewById(R.id.team_name);
        played = itemView.findViewById(R.id.played);
        wins = itemView.findViewById(R.id.wins);
        loss = itemView.findViewById(R.id.loss);
        tie = itemView.findViewById(R.id.tie);
        textLogo = itemView.findViewById(R.id.text_logo);
        teamCircleImage = itemView.findViewById(R.id.team_iv_circle);
        rootLayout = itemView.findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(this);
    }

    public TextView getLoss() {
        return loss;
    }

    public TextView getPlayed() {
        return played;
    }

    public TextView getSerialNo() {
        return serialNo;
    }

    public AppCompatImageView getTeamImage() {
        return teamImage;
    }

    public CircleImageView getTeamCircleImage() {
        return teamCircleImage;
    }

    public TextView getTeamName() {
        return teamName;
    }

    public TextView getTextLogo() {
        return textLogo;
    }

    public TextView getTie() {
        return tie;
    }

    public TextView getWins() {
        return wins;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.root_layout:
                // Competitors without a nickname are teams, the rest are players
                if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                // Position is read again for each get, after the NO_POSITION guard above; a row
                // being removed reports -1, and get(-1) would throw, which is why the guard breaks
                // out first.
                if (groupStandings.get(getAdapterPosition()).getCompetitor().getNick_name() == null) {
                    Intent intent = new Intent(fragment.getActivity(), TeamDetailActivity.class);
                    intent.putExtra("team_id", groupStandings.get(getAdapterPosition()).getCompetitor().getId());
                    // Teams are opened with the team flag set to true; the player branch below
                    // sends only the id, under the key playedId.
                    intent.putExtra("isTeamDetail", true);
                    fragment.startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PlayerDetailActivity.class);
                    intent.putExtra("playedId", groupStandings.get(getAdapterPosition()).getCompetitor().getId());
                    fragment.startActivity(intent);
                }
                break;
            default:
                // Only root_layout is given this listener, so the constructor's wiring never leads
                // to this branch.
                Log.d("CLICK ID", "Error");
                break;
        }
    }

}
