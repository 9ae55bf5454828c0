/*
 * Holds the views of a tournament header row for the adapter to bind. Only the pin icon reacts to
 * taps: it reports the holder's adapter position at tap time, together with the pin view itself,
 * to IconListener.onPinClick.
 */
package com.torrilor.viewholder.match;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchesListData;

import java.util.ArrayList;

import app.ui.listeners.IconListener;

/**
 * Tournament header of the matches list: game icon, tournament name, UPL icon and the pin icon,
 * whose tap is reported with the row position and the icon.
 */
public class TournamentViewHolder extends RecyclerView.ViewHolder {
    private IconListener listener;
    /**
     * Kept but not read by the holder; the adapter's row data is bound through the getters.
     */
    private ArrayList<MatchesListData> matches;
    private AppCompatImageView gameIcon;
    private AppCompatImageView pinIcon;
    private AppCompatImageView uploadIcon;
    private TextView tournamentNameView;

    /**
     * The context parameter is taken but not stored.
     */
    public TournamentViewHolder(View itemView, Context context, ArrayList<MatchesListData> matches, IconListener listener) {
        super(itemView);
        this.listener = listener;
        this.matches = matches;
        gameIcon = (AppCompatImageView) itemView.findViewById(R.id.game_icon);
        pinIcon = (AppCompatImageView) itemView.findViewById(R.id.pin_icon);
        uploadIcon = (AppCompatImageView) itemView.findViewById(R.id.upl_icon);
        tournamentNameView = (TextView) itemView.findViewById(R.id.tournament_name);
        // The position is read at tap time and passed on unfiltered, so the listener can receive
        // NO_POSITION (-1). The listener must be non-null.
        pinIcon.setOnClickListener(view -> listener.onPinClick(getAdapterPosition(), pinIcon));
    }

    public AppCompatImageView getGameIcon() {
        return gameIcon;
    }

    public AppCompatImageView getPinIcon() {
        return pinIcon;
    }

    public AppCompatImageView getUploadIcon() {
        return uploadIcon;
    }

    public TextView getTournamentNameView() {
        return tournamentNameView;
    }
}
