/*
 * Holds a date header row: the constructor looks up the game_date view once and sets its typeface,
 * and the getter hands that same view to binding code.
 */
package com.torrilor.adapter.matches2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

public class DateViewHolder extends RecyclerView.ViewHolder {

    private TextView gameDateText;

    public DateViewHolder(View itemView) {
        super(itemView);
        gameDateText = (TextView) itemView.findViewById(R.id.game_date);
        gameDateText.setTypeface(Fonts.nunitoSemiBold());
    }

    public TextView getGameDateText() {
        return gameDateText;
    }

}
