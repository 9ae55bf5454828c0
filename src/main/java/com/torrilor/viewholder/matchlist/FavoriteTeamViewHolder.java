/*
 * Holds a favorite team's logo, name, date and favorite icon, and turns taps into position-based
 * callbacks on a BookmarkActionListener. Two views are registered as click targets, and the shared
 * handler tells them apart by view id: the favorite icon goes to onTeamFavoriteClick and the root
 * layout to onTeamClick.
 */
package com.torrilor.viewholder.matchlist;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.callback.bookmark.BookmarkActionListener;

public class FavoriteTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView logo, favIcon;
    private BookmarkActionListener teamListener;
    private TextView teamName, teamDate;
    private RelativeLayout rootLayout;

    public FavoriteTeamViewHolder(View itemView, BookmarkActionListener teamListener) {
        super(itemView);
        this.teamListener = teamListener;
        rootLayout = itemView.findViewById(R.id.root_layout);
        logo = itemView.findViewById(R.id.logo);
        teamName = itemView.findViewById(R.id.team_name);
        teamDate = itemView.findViewById(R.id.team_date);
        favIcon = itemView.findViewById(R.id.fav_icon);
        favIcon.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

    }

    public ImageView getFavIcon() {
        return favIcon;
    }

    public TextView getTeamDate() {
        return teamDate;
    }

    public ImageView getTeamLogo() {
        return logo;
    }

    public TextView getTeamName() {
        return teamName;
    }

    /**
     * Both callbacks receive getAdapterPosition, read at tap time and passed unchecked. The
     * listener therefore has to handle -1 (RecyclerView.NO_POSITION) when the holder is no longer
     * bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_icon:
                teamListener.onTeamFavoriteClick(getAdapterPosition());
                break;
            case R.id.root_layout:
                teamListener.onTeamClick(getAdapterPosition());
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
