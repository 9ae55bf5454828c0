/*
 * Assigns the activity's three bound view fields from views found by id under a source view, and
 * clears them again. The constructor fills the fields, and unbind nulls them and can succeed only
 * once.
 */
package com.torrilor.activities.editprediction.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class EditPredictionActivity_ViewBinding implements Unbinder {
    private EditPredictionActivity target;

    public EditPredictionActivity_ViewBinding(EditPredictionActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has another view type, and the quoted field
        // name says which field could not be bound.
        target.gamesRV = Utils.findRequiredViewAsType(source, R.id.games_rv, "field 'gamesRV'", RecyclerView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EditPredictionActivity target = this.target;
        // Clearing target first makes any second unbind call throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gamesRV = null;
        target.backButton = null;
        target.progressBar = null;
    }
}
