/*
 * Holds one row for a tournament from the other section: name, logo, game and upl icons, date and
 * a follow button, all filled by ButterKnife. The constructor attaches two handlers that find the
 * row's TournamentDatum in the shared list by current adapter position. The follow button reports
 * a pin toggle and then flips its own look, and a tap on the row opens the tournament. The follow
 * state is kept only in the button's displayed text.
 */
package com.torrilor.viewholder.TournamentV2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.model.TournementTabV2.Other;
import com.torrilor.model.TournementTabV2.TournamentDatum;

import app.callback.ScoreListener;

import java.util.List;

public class TournamentOthersViewHolder extends RecyclerView.ViewHolder {

    public Button getFollow() {
        return follow;
    }


    @BindView(R.id.follow)
    Button follow;

    @BindView(R.id.tournamentName)
    TextView tournamentName;

    @BindView(R.id.tournamentLogo)
    ImageView tournamentLogo;

    @BindView(R.id.gameIcon)
    ImageView gameIcon;

    @BindView(R.id.uplIcon)
    ImageView uplIcon;

    @BindView(R.id.date)
    TextView date;



    public ImageView getGameIcon() {
        return gameIcon;
    }

    public ImageView getTournamentLogo() {
        return tournamentLogo;
    }



    public TextView getTournamentName() {
        return tournamentName;
    }


    public TournamentOthersViewHolder(View itemView, final ScoreListener listener, final Context context, final List<TournamentDatum> items) {
        super(itemView);
        // This must run before follow gets its listener, because it fills every annotated field. A
        // missing view id fails here and not later.
        ButterKnife.bind(this,itemView);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Other otherItem = items.get(pos).getOtherItem();
                        // The pinned flag sent is the item's stored value. This handler changes
                        // only the button, not the item.
                        listener.onPinToggle(otherItem.getTournamentId(), otherItem.getAbiosGameId(), otherItem.getPinned());
                        updateFollowButton(context);
                    }
                }
            }

        });



        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Other otherItem = items.get(pos).getOtherItem();
                        listener.onTournamentClick(otherItem.getTournamentId(), otherItem.getTitle(), otherItem.getGame().getName());
                    }
                }
            }
        });
    }


    public ImageView getUplIcon() {
        return uplIcon;
    }

    /**
     * Decides the direction from the visible label alone. The follow label switches to unfollow on
     * the grey drawable with light grey text, and any other label goes back to follow on blue with
     * white text. For example, one tap turns follow into unfollow, and a second tap restores it.
     */
    private void updateFollowButton(Context context) {

        if (follow.getText().toString().equals(context.getString(R.string.follow))){
            follow.setText(context.getString(R.string.unFollow));
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_rectangular_edge));
            follow.setTextColor(ContextCompat.getColor(context, R.color.light_whitie_grey));


        }else {
            follow.setText(context.getString(R.string.follow));
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_rectangular_edge));
            follow.setTextColor(ContextCompat.getColor(context, R.color.white));

        }
    }

    public TextView getDate() {
        return date;
    }
}
