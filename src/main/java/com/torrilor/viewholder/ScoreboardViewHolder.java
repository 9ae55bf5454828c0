/*
 * Holds one scoreboard row showing player one and player two side by side, with views looked up by
 * findViewById rather than ButterKnife. The constructor finds every view, makes the two side
 * layouts clickable with this holder as their listener, and gives the kill, A and KDA texts a
 * semibold face. The adapter fills the views through the getters, and onClick turns a tap on
 * either side into the matching TabListener call with the row's position.
 */
package com.torrilor.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

import app.ui.callback.tabs.TabListener;

public class ScoreboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * onClick calls this without a null check, so it must be non-null whenever either side layout
     * is in the row.
     */
    private TabListener listener;
    private ImageView scoreboardPlayerOneLogo,
            scoreboardPlayerTwoLogo;
    private TextView playerOneHeroName,
            playerTwoHeroName,
            playerOneKill,
            playerTwoKill,
            playerOneDamage,
            playerTwoDamage,
            playerOneA,
            playerTwoA,
            playerOneKda,
            playerTwoKda,
            playerCount,
            playerTwoCount,
            playerOneLevel,
            playerTwoLevel,
            championLeftSide,championRightSide;

    /**
     * These are the tap targets for the two sides; either may be absent from the layout.
     */
    private RelativeLayout leftSideLayout, rightSidePlayerLayout;

    public ScoreboardViewHolder(View itemView, TabListener listener) {
        super(itemView);
        this.listener = listener;
        // findViewById returns null for an id this row lacks. The constructor itself dereferences
        // only the six views given a typeface below.
        playerOneHeroName = itemView.findViewById(R.id.player_one_hero_name);
        playerTwoHeroName = itemView.findViewById(R.id.player_two_hero_name);
        leftSideLayout =  itemView.findViewById(R.id.left_side_layout);
        rightSidePlayerLayout =  itemView.findViewById(R.id.right_side_player_layout);
        scoreboardPlayerOneLogo = itemView.findViewById(R.id.scoreboard_player_one_logo);
        scoreboardPlayerTwoLogo = itemView.findViewById(R.id.scoreboard_player_two_logo);
        playerOneKill =  itemView.findViewById(R.id.player_one_kill);
        playerTwoKill =  itemView.findViewById(R.id.player_two_kill);
        playerOneDamage =  itemView.findViewById(R.id.player_one_damage);
        playerTwoDamage =  itemView.findViewById(R.id.player_two_damage);
        playerOneA =  itemView.findViewById(R.id.player_one_a);
        playerTwoA =  itemView.findViewById(R.id.player_two_a);
        playerOneKda =  itemView.findViewById(R.id.player_one_kda);
        playerTwoKda =  itemView.findViewById(R.id.player_two_kda);
        playerCount =  itemView.findViewById(R.id.player_count);
        playerTwoCount =  itemView.findViewById(R.id.player_two_count);
        playerOneLevel =  itemView.findViewById(R.id.player_one_level);
        playerTwoLevel =  itemView.findViewById(R.id.player_two_level);
        championLeftSide=itemView.findViewById(R.id.champion_left_side);
        championRightSide=itemView.findViewById(R.id.champion_right_side);
        // The side layouts are optional: if one is missing, its side simply gets no click
        // handling.
        if(leftSideLayout != null) {
            leftSideLayout.setOnClickListener(this);
        }
        if(rightSidePlayerLayout != null) {
            rightSidePlayerLayout.setOnClickListener(this);
        }
        // These six calls have no null check, so the kill, A and KDA views for both players must
        // exist in every layout used with this holder. Hero name, damage, count and level are not
        // given a face here.
        playerOneKill.setTypeface(Fonts.proximaNovaSemibold());
        playerTwoKill.setTypeface(Fonts.proximaNovaSemibold());
        playerOneA.setTypeface(Fonts.proximaNovaSemibold());
        playerTwoA.setTypeface(Fonts.proximaNovaSemibold());
        playerOneKda.setTypeface(Fonts.proximaNovaSemibold());
        playerTwoKda.setTypeface(Fonts.proximaNovaSemibold());
    }
    /**
     * championLeftSide and championRightSide can be null if the layout lacks those ids, since
     * nothing here checks them.
     */
    public TextView getChampionLeftSide() {
        return championLeftSide;
    }
    public TextView getChampionRightSide() {
        return championRightSide;
    }

    public TextView getPlayerOneA() {
        return playerOneA;
    }

    public TextView getPlayerCount() {
        return playerCount;
    }

    public TextView getPlayerOneDamage() {
        return playerOneDamage;
    }

    public TextView getPlayerOneHeroName() {
        return playerOneHeroName;
    }

    public TextView getPlayerOneKda() {
        return playerOneKda;
    }

    public TextView getPlayerOneKill() {
        return playerOneKill;
    }

    public TextView getPlayerOneLevel() {
        return playerOneLevel;
    }

    public ImageView getScoreboardPlayerOneLogo() {
        return scoreboardPlayerOneLogo;
    }

    public TextView getPlayerTwoA() {
        return playerTwoA;
    }

    public TextView getPlayerTwoCount() {
        return playerTwoCount;
    }

    public TextView getPlayerTwoDamage() {
        return playerTwoDamage;
    }

    public TextView getPlayerTwoHeroName() {
        return playerTwoHeroName;
    }

    public TextView getPlayerTwoKda() {
        return playerTwoKda;
    }

    public TextView getPlayerTwoKill() {
        return playerTwoKill;
    }

    public TextView getPlayerTwoLevel() {
        return playerTwoLevel;
    }

    public ImageView getScoreboardPlayerTwoLogo() {
        return scoreboardPlayerTwoLogo;
    }

    /**
     * The view id decides the callback: the left side maps to onTeamOnePlayerClick and the right
     * side to onTeamTwoPlayerClick, both with this row's adapter position.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Both cases pass the position read at click time, so they report the row's current place
        // in the adapter, not the place it had when bound.
        switch (id) {
            case R.id.left_side_layout:
                listener.onTeamOnePlayerClick(getAdapterPosition());
                break;

            case R.id.right_side_player_layout:
                listener.onTeamTwoPlayerClick(getAdapterPosition());
                break;

            // Only the two side layouts get this holder as their listener in the constructor, so
            // any other id arrives only if outside code attaches the holder elsewhere. Such clicks
            // are logged and otherwise ignored.
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
