/*
 * Holds a team header row's logo, name, date and favorite icon. Only the parent layout is
 * registered for clicks, and its taps send the adapter position to the BookmarkActionListener's
 * onTeamClick. The date label gets its typeface once, at construction.
 */
package com.torrilor.viewholder.matchlist;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

import app.ui.callback.bookmark.BookmarkActionListener;

public class TeamParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView logo, favIcon;
    private BookmarkActionListener teamListener;
    private TextView teamName, teamDate;
    private RelativeLayout parentLayout;

    public TeamParentViewHolder(View itemView, Context context, BookmarkActionListener teamListener) {
        super(itemView);
        this.teamListener = teamListener;
        logo = itemView.findViewById(R.id.logo);
        teamName = itemView.findViewById(R.id.team_name);
        teamDate = itemView.findViewById(R.id.team_date);
        favIcon = itemView.findViewById(R.id.fav_icon);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        parentLayout.setOnClickListener(this);
        // Runs once per holder. Because RecyclerView reuses holders, each later bind keeps the
        // regular font on the date without setting it again.
        applyTypeface();
    }

    private void applyTypeface() {
        teamDate.setTypeface(Fonts.proximaNovaRegular());

    }

    public ImageView getLogo() {
        return logo;
    }

    public TextView getTeamDate() {
        return teamDate;
    }

    public TextView getTeamName() {
        return teamName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_layout:
                // The position is read at tap time and passed unchecked, so -1 reaches the
                // listener if the holder is no longer bound.
                teamListener.onTeamClick(getAdapterPosition());
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
