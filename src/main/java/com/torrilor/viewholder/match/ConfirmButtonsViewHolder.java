/*
 * Hooks the two buttons of the rate card to the listener's rating callbacks. Binding text and
 * visibility is left to the adapter through the getters.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.PlayerListener;

/**
 * Home-tab rate-on-Google-Play card (layout_rate_on_google_play): rate records the review and opens the
 * Play store (onRateClick); no thanks records the refusal and drops the card (onRateNoThanksClick).
 */
public class ConfirmButtonsViewHolder extends RecyclerView.ViewHolder {
    private final TextView positiveButton;
    private final TextView negativeButton;

    /**
     * A null listener is allowed: both buttons then do nothing.
     */
    public ConfirmButtonsViewHolder(View itemView, final PlayerListener listener) {
        super(itemView);
        positiveButton = itemView.findViewById(R.id.btn_positive);
        negativeButton = itemView.findViewById(R.id.btn_negative);
        // The rate button always leads to onRateClick.
        positiveButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRateClick();
            }
        });
        // The no-thanks button always leads to onRateNoThanksClick.
        negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRateNoThanksClick();
            }
        });
    }

    /**
     * Exposed so the adapter can set the button text when it binds the card.
     */
    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }
}
