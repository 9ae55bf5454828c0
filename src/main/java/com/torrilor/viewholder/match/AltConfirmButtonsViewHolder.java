/*
 * Hooks the two buttons of the send-feedback card to the listener's feedback callbacks. Binding
 * text and visibility is left to the adapter through the getters.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.PlayerListener;

/**
 * Home-tab send-feedback card (layout_send_feedback): send records it and opens the feedback screen
 * (onSendFeedbackClick); not now records the refusal and drops the card (onFeedbackNotNowClick).
 */
public class AltConfirmButtonsViewHolder extends RecyclerView.ViewHolder {
    private final TextView positiveButton;
    private final TextView negativeButton;

    /**
     * A null listener is allowed: both buttons then do nothing.
     */
    public AltConfirmButtonsViewHolder(View itemView, final PlayerListener listener) {
        super(itemView);
        positiveButton = itemView.findViewById(R.id.btn_positive);
        negativeButton = itemView.findViewById(R.id.btn_negative);
        // The send button always leads to onSendFeedbackClick.
        positiveButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSendFeedbackClick();
            }
        });
        // The not-now button always leads to onFeedbackNotNowClick.
        negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onFeedbackNotNowClick();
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
