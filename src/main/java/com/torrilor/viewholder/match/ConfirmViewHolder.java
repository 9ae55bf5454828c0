/*
 * Routes the two buttons of the hide-results row through one click handler that tells them apart
 * by view id. The listener is called without a null check, so it must be set.
 */
package com.torrilor.viewholder.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.listeners.MatchListener;

/**
 * Header row asking whether results should be hidden: one button hides them, the other keeps
 * them shown. The choice is left to the listener.
 */
public class ConfirmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Must be non-null: onClick calls it unchecked for both buttons.
     */
    private MatchListener listener;
    private TextView hideResultsButton;
    private TextView showResultsButton;

    public ConfirmViewHolder(View itemView, MatchListener listener) {
        super(itemView);
        this.listener = listener;
        hideResultsButton = (TextView) itemView.findViewById(R.id.hide_results_button);
        showResultsButton = (TextView) itemView.findViewById(R.id.show_results_button);
        // Both buttons share this holder's onClick, which is why the handler compares view ids.
        hideResultsButton.setOnClickListener(this);
        showResultsButton.setOnClickListener(this);
    }

    public TextView getHideResultsButton() {
        return hideResultsButton;
    }

    public TextView getShowResultsButton() {
        return showResultsButton;
    }

    @Override
    public void onClick(View view) {
        // onHideResultsClick hides the results, onShowResultsClick keeps them displayed.
        if (view.getId() == R.id.hide_results_button) {
            listener.onHideResultsClick();
        } else if (view.getId() == R.id.show_results_button) {
            listener.onShowResultsClick();
        }
    }
}
