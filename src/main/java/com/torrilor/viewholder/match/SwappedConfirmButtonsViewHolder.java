/*
 * Hooks the yes and no buttons of the review card to the listener's review callbacks. Binding text
 * and visibility is left to the adapter through the getters.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.PlayerListener;

/**
 * Home-tab "enjoying the app?" card (layout_review_app): yes leads on to the rate-on-Google-Play card
 * (onReviewYesClick), no to the send-feedback card (onReviewNoClick).
 */
public class SwappedConfirmButtonsViewHolder extends RecyclerView.ViewHolder {
    private final TextView positiveButton;
    private final TextView negativeButton;

    /**
     * A null listener is allowed: both buttons then do nothing.
     */
    public SwappedConfirmButtonsViewHolder(View itemView, final PlayerListener listener) {
        super(itemView);
        positiveButton = itemView.findViewById(R.id.btn_positive);
        negativeButton = itemView.findViewById(R.id.btn_negative);
        // Yes always leads to onReviewYesClick.
        positiveButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onReviewYesClick();
            }
        });
        // No always leads to onReviewNoClick.
        negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onReviewNoClick();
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
