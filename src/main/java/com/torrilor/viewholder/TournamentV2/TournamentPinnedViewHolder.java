/*
 * Holds one row for a pinned tournament: a banner, game and upl icons, five team icons, name,
 * date, prize text and a follow button. ButterKnife fills these fields, and getters expose them
 * for the adapter to fill. The constructor wires two clicks that find the row's Pinned item in the
 * shared list by current adapter position. The follow button reports a pin toggle and flips its
 * own look, while a tap elsewhere on the row opens the tournament. The follow state lives only in
 * the button's text.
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
import com.torrilor.model.TournementTabV2.Pinned;
import com.torrilor.model.TournementTabV2.TournamentDatum;

import app.callback.ScoreListener;

import java.util.List;

public class TournamentPinnedViewHolder extends RecyclerView.ViewHolder {


    public Button getFollow() {
        return follow;
    }

    @BindView(R.id.bannerImage)
    ImageView bannerImage;

    @BindView(R.id.gameIcon)
    ImageView gameIcon;

    @BindView(R.id.teamIconOne)
    ImageView teamIconOne;

    @BindView(R.id.teamIconTwo)
    ImageView teamIconTwo;

    @BindView(R.id.teamIconThree)
    ImageView teamIconThree;

    /**
     * The field is named follow but bound to the followBtn id, while the others row binds
     * R.id.follow.
     */
    @BindView(R.id.followBtn)
    Button follow;

    @BindView(R.id.teamIconFour)
    ImageView teamIconFour;

    @BindView(R.id.uplIcon)
    ImageView uplIcon;


    @BindView(R.id.teamIconFive)
    ImageView teamIconFive;

    @BindView(R.id.tournamentName)
    TextView tournamentName;

    @BindView(R.id.dateTv)
    TextView dateTv;

    @BindView(R.id.priceAmountTv)
    TextView priceAmountTv;


    public ImageView getBannerImage() {
        return bannerImage;
    }


    public TournamentPinnedViewHolder(View itemView, final ScoreListener listener, final Context context, final List<TournamentDatum> tournamentDataList) {
        super(itemView);
        // This fills every annotated field and must come before follow gets its listener, or that
        // call would hit a null field.
        ButterKnife.bind(this,itemView);


        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Pinned pinnedItem = tournamentDataList.get(pos).getPinnedItem();
                        // The flag sent here comes from getFavorite, whereas the others row sends
                        // getPinned. Only the button changes, not the Pinned item.
                        listener.onPinToggle(pinnedItem.getTournamentId(), pinnedItem.getAbiosGameId(), pinnedItem.getFavorite());
                        updateFollowButton(context);
                    }
                }
            }
        });

        // Uses the same click-time position lookup as the follow button, so a row that is being
        // removed never indexes the list with -1.
        itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Pinned pinnedItem = tournamentDataList.get(pos).getPinnedItem();
                        listener.onTournamentClick(pinnedItem.getTournamentId(), pinnedItem.getTitle(), pinnedItem.getGame().getName());
                    }
                }
        });


    }

    public TextView getDateTv() {
        return dateTv;
    }

    public ImageView getGameIcon() {
        return gameIcon;
    }

    public TextView getPriceAmountTv() {
        return priceAmountTv;
    }

    public ImageView getTeamIconOne() {
        return teamIconOne;
    }

    public ImageView getTeamIconTwo() {
        return teamIconTwo;
    }

    public ImageView getTeamIconThree() {
        return teamIconThree;
    }

    public ImageView getTeamIconFour() {
        return teamIconFour;
    }

    public ImageView getTeamIconFive() {
        return teamIconFive;
    }

    public TextView getTournamentName() {
        return tournamentName;
    }

    public ImageView getUplIcon() {
        return uplIcon;
    }

    /**
     * Switches on the current label alone. The follow label becomes unfollow on the grey drawable
     * with light grey text, and any other label, including unfollow, goes back to follow on blue
     * with white text.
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
}
