/*
 * Holds the single text view of the no-fav row, looked up once by id in the constructor and
 * reached through getNoFavText.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class NoFavViewHolder extends RecyclerView.ViewHolder{
    private TextView noFavText;
    public NoFavViewHolder(View itemView) {
        super(itemView);
        noFavText = itemView.findViewById(R.id.no_fav_tv);
    }

    public TextView getNoFavText() {
        return noFavText;
    }
}
