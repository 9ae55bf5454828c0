/*
 * Holds the bound views of a row that shows one player's profile picture, name, level, score and a
 * stats bar, and exposes each one through a getter for the code that fills the row.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LolPlayerStatsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lolPlayerProfilePic)
    CircleImageView lolPlayerProfilePic;

    @BindView(R.id.playerLevel)
    TextView playerLevel;

    @BindView(R.id.playerName)
    TextView playerName;

    /**
     * Typed as a plain View, so without a cast only View methods such as visibility or layout size
     * can be used on it.
     */
    @BindView(R.id.player_stats_bar)
    View playerStatsBar;

    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    @BindView(R.id.lol_score)
    TextView score;

    /**
     * Binding happens here, so every getter returns a bound view once construction finishes.
     */
    public LolPlayerStatsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public CircleImageView getLolPlayerProfilePic() {
        return lolPlayerProfilePic;
    }

    public TextView getPlayerLevel() {
        return playerLevel;
    }

    public TextView getPlayerName() {
        return playerName;
    }

    public View getPlayerStatsBar() {
        return playerStatsBar;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public TextView getScore() {
        return score;
    }
}
