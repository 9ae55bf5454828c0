/*
 * Holds one league row's icon, name and select button for the binder to fill, and turns a tap on
 * the row into an enable or disable callback.
 */
package com.torrilor.activities.prediction.league;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.prediction.LeagueToggleListener;
import com.torrilor.model.ESportsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeagueViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView selectButton;
    private TextView gameName;
    private CircleImageView gameIcon;

    public LeagueViewHolder(@NonNull View itemView, LeagueToggleListener listener, ArrayList<ESportsData> games) {
        super(itemView);
        gameIcon = itemView.findViewById(R.id.game_icon);
        gameName = itemView.findViewById(R.id.game_name);
        selectButton = itemView.findViewById(R.id.select_button);
        // Position and enabled state are read at click time, not bind time, so the callback
        // matches the item now in that slot.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION occurs while the row is being removed or the adapter's data awaits
                // layout; the click is dropped then.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // An enabled league reports onEnabledLeagueClicked and anything else reports
                // onDisabledLeagueClicked, each with the adapter position.
                if (games.get(getAdapterPosition()).isPredictionLeagueEnabled())
                    listener.onEnabledLeagueClicked(getAdapterPosition());
                else
                    listener.onDisabledLeagueClicked(getAdapterPosition());
            }
        });
    }

    public CircleImageView getGameIcon() {
        return gameIcon;
    }

    public TextView getGameName() {
        return gameName;
    }

    public AppCompatImageView getSelectButton() {
        return selectButton;
    }
}
