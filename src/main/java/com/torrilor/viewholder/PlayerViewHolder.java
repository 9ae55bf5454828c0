/*
 * Holds the views of one player row: the logo, the name, a stats bar with its count, and the root
 * layout. The constructor finds them once by id and the getters give them to the adapter, which
 * does all the binding. Nothing here reacts to clicks.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class PlayerViewHolder extends RecyclerView.ViewHolder {
    private ImageView playerLogo;
    private TextView playerName;
    private RelativeLayout rootLayout;
    /**
     * Kept as a plain View, so only generic View calls such as sizing or visibility apply to it.
     */
    private View playerStatsBar;
    private TextView statsCount;

    public PlayerViewHolder(View itemView) {
        super(itemView);
        playerName = itemView.findViewById(R.id.player_name);
        playerLogo = itemView.findViewById(R.id.player_logo);
        playerStatsBar = itemView.findViewById(R.id.player_stats_bar);
        statsCount = itemView.findViewById(R.id.stats_count);
        rootLayout = itemView.findViewById(R.id.root_layout);

    }

    public ImageView getPlayerLogo() {
        return playerLogo;
    }

    public TextView getPlayerName() {
        return playerName;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public View getPlayerStatsBar() {
        return playerStatsBar;
    }

    public TextView getStatsCount() {
        return statsCount;
    }
}
