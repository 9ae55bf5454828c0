/*
 * Holds a section header row: the constructor finds the header TextView once and sets its semibold
 * typeface, leaving the text to callers through getHeaderText.
 */
package com.torrilor.viewholder.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        headerText = itemView.findViewById(R.id.header_text);

        headerText.setTypeface(Fonts.proximaNovaSemibold());
    }

    public TextView getHeaderText() {
        return headerText;
    }
}
