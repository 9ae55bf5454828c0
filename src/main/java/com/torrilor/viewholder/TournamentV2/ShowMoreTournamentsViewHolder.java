/*
 * Holds a single clickable card that asks the ScoreListener to show more tournaments for the row
 * it sits in. On click, the holder's current adapter position indexes the shared tournament list,
 * and that item's map key is sent along with the position.
 */
package com.torrilor.viewholder.TournamentV2;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.model.TournementTabV2.TournamentDatum;

import app.callback.ScoreListener;

import java.util.List;

public class ShowMoreTournamentsViewHolder extends RecyclerView.ViewHolder {


    private CardView showMoreCard;

    public ShowMoreTournamentsViewHolder(View itemView, final ScoreListener listener, Context context, final List<TournamentDatum> tournamentDataList) {
        super(itemView);
        this.showMoreCard = itemView.findViewById(R.id.showMoreTournaments);
        ButterKnife.bind(this,itemView);
        showMoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not at bind time. NO_POSITION, which
                    // occurs while the row is being removed or laid out, is skipped so the list is
                    // never indexed with -1.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        TournamentDatum tournamentDatum = tournamentDataList.get(pos);
                        listener.onShowMoreClick(tournamentDatum.getOtherMapKey(),pos);
                    }
                }
            }
        });
    }
}
