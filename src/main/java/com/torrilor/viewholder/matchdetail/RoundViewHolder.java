/*
 * Holds one round row: the round number text and two circular images, found once in the
 * constructor and handed to the adapter through getters to fill. It keeps no state and sets no
 * listeners.
 */
package com.torrilor.viewholder.matchdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoundViewHolder extends RecyclerView.ViewHolder {

    private TextView roundNumber;
    private CircleImageView itemOneImage,itemTwoImage;
    public RoundViewHolder(View itemView) {
        super(itemView);
        roundNumber=itemView.findViewById(R.id.round_number);
        itemOneImage=itemView.findViewById(R.id.rounds_item_one_image);
        itemTwoImage=itemView.findViewById(R.id.rounds_item_two_image);

    }

    public CircleImageView getItemOneImage() {
        return itemOneImage;
    }

    public TextView getRoundNumber() {
        return roundNumber;
    }

    public CircleImageView getItemTwoImage() {
        return itemTwoImage;
    }
}
