/*
 * Holds one hero statistics row: a summary line with icon, name, match count and win and pick
 * percentages, and a detail panel with the four averages. Taps on the summary line toggle this
 * holder's expanded flag and report each toggle to a BookmarkListener's onRowToggle. That callback
 * receives the holder itself, and with it the detail panel and nav icon through the getters.
 */
package com.torrilor.viewholder.matchlist;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.callback.bookmark.BookmarkListener;

public class HeroPickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView matchesCount, winPercent, pickPercent, heroName, avgKda, avgXpm, avgGpm, avgCs;
    private ImageView navIcon, heroIcon;
    private LinearLayout mostPickedDetailView, topView;
    /**
     * Starts collapsed. The flag belongs to this holder object rather than to a list position, so
     * a recycled holder keeps whatever state it last had.
     */
    private boolean expanded = false;
    private BookmarkListener listener;

    public HeroPickViewHolder(View itemView, BookmarkListener listener) {
        super(itemView);
        this.listener = listener;
        navIcon = itemView.findViewById(R.id.nav_icon);
        heroIcon = itemView.findViewById(R.id.hero_icon);
        heroName = itemView.findViewById(R.id.hero_name);
        matchesCount = itemView.findViewById(R.id.matches_count);
        winPercent = itemView.findViewById(R.id.win_percent);
        pickPercent = itemView.findViewById(R.id.pick_percent);
        mostPickedDetailView = itemView.findViewById(R.id.most_picked_detail_view);
        avgKda = itemView.findViewById(R.id.avg_kda);
        avgXpm = itemView.findViewById(R.id.avg_xpm);
        avgGpm = itemView.findViewById(R.id.avg_gpm);
        avgCs = itemView.findViewById(R.id.avg_CS);
        topView = itemView.findViewById(R.id.top_view);
        topView.setOnClickListener(this);

    }

    public TextView getAvgCs() {
        return avgCs;
    }

    public TextView getAvgGpm() {
        return avgGpm;
    }

    public TextView getAvgKda() {
        return avgKda;
    }

    public TextView getAvgXpm() {
        return avgXpm;
    }

    public LinearLayout getMostPickedDetailView() {
        return mostPickedDetailView;
    }

    public ImageView getHeroIcon() {
        return heroIcon;
    }

    public TextView getHeroName() {
        return heroName;
    }

    public TextView getMatchesCount() {
        return matchesCount;
    }

    public ImageView getNavIcon() {
        return navIcon;
    }

    public TextView getPickPercent() {
        return pickPercent;
    }

    public TextView getWinPercent() {
        return winPercent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view:
                // The second argument is the state before the tap. The first tap calls
                // onRowToggle(this, false) and sets the flag to true; the next calls
                // onRowToggle(this, true) and clears it, alternating from there.
                if (!expanded) {
                    listener.onRowToggle(this, false);
                    expanded = true;
                } else {
                    listener.onRowToggle(this, true);
                    expanded = false;
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
