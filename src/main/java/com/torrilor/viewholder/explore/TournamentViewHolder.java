/*
 * Binds one tournament card of the explore list and forwards its two kinds of tap to a shared
 * PlaybackListener. The constructor caches the image, game logo, name, prize pool, status and pin
 * views, and the adapter fills them through the getters. The holder keeps no tournament data of
 * its own. It sends only the adapter position, read when the tap happens, so the receiver must
 * look the item up in its own list.
 */
package com.torrilor.viewholder.explore;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.playback.PlaybackListener;
import com.torrilor.R;

/**
 * Tournament card. Tapping the pin calls onPinToggle(position), and tapping the card calls
 * onTournamentClick(position), both with the adapter position.
 */
public class TournamentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RelativeLayout parentLayout;
    private AppCompatImageView tournamentImage;
    private ImageView gameLogo;
    private TextView tournamentName;
    private TextView prizePool;
    private TextView tournamentStatus;
    private PlaybackListener listener;
    private AppCompatImageView pinnedIcon;

    public TournamentViewHolder(View itemView, PlaybackListener playbackListener) {
        super(itemView);
        listener = playbackListener;
        tournamentImage = itemView.findViewById(R.id.tournament_image);
        gameLogo = itemView.findViewById(R.id.game_logo);
        tournamentName = itemView.findViewById(R.id.tournament_name);
        prizePool = itemView.findViewById(R.id.prize_pool);
        tournamentStatus = itemView.findViewById(R.id.tournament_status);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        pinnedIcon = itemView.findViewById(R.id.pinned_icon);

        // The pin has its own click listener, so a tap on it is handled by that view as a pin
        // toggle rather than as a card tap.
        pinnedIcon.setOnClickListener(this);
        parentLayout.setOnClickListener(this);
    }

    public ImageView getGameLogo() {
        return gameLogo;
    }

    public AppCompatImageView getPinnedIcon() {
        return pinnedIcon;
    }

    public TextView getPrizePool() {
        return prizePool;
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public TextView getTournamentStatus() {
        return tournamentStatus;
    }

    public AppCompatImageView getTournamentImage() {
        return tournamentImage;
    }

    public TextView getTournamentName() {
        return tournamentName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pinned_icon:
                // getAdapterPosition() can be NO_POSITION (-1) while the row is being removed, and
                // that value is passed on unchanged.
                listener.onPinToggle(getAdapterPosition());
                break;
            case R.id.parent_layout:
                listener.onTournamentClick(getAdapterPosition());
                break;

            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }
}
