/*
 * Wires one language row so that a tap on the row or on its check box reports the row's adapter
 * position to the listener; the adapter sets the text and check state through the getters.
 */
package com.torrilor.viewholder.language;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.volume.VolumeListener;

import com.torrilor.R;

/**
 * One row of the language dialog: a check box and the language name. Tapping the row or the box
 * reports the row position to the listener, which then checks that language.
 */
public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckBox checkBox;
    private final TextView label;
    /**
     * Notified with the row position on every tap, through its onLanguageSelected method.
     */
    private final VolumeListener selectionListener;

    public LanguageViewHolder(View itemView, VolumeListener selectionListener) {
        super(itemView);
        this.selectionListener = selectionListener;
        checkBox = itemView.findViewById(R.id.language_check_box);
        label = itemView.findViewById(R.id.language_name);
        itemView.setOnClickListener(this);
        // The box gets the same handler as the row, so both taps report the same position.
        checkBox.setOnClickListener(this);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getLabel() {
        return label;
    }

    @Override
    public void onClick(View view) {
        // During a pending layout or a removal the position is NO_POSITION and the tap is dropped.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && selectionListener != null) {
            selectionListener.onLanguageSelected(position);
        }
    }
}
