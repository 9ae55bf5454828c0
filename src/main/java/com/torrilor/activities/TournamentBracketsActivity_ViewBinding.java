/*
 * Finds the title, back button and progress bar by id in the given root view and assigns them to
 * the activity's fields; unbind clears those fields and is allowed only once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentBracketsActivity_ViewBinding implements Unbinder {
    private TournamentBracketsActivity target;

    public TournamentBracketsActivity_ViewBinding(TournamentBracketsActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is of the wrong type, and the
        // message quotes the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_appbar, "field 'title'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TournamentBracketsActivity target = this.target;
        // Guards against a repeated unbind, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.backButton = null;
        target.progressBar = null;
    }
}
