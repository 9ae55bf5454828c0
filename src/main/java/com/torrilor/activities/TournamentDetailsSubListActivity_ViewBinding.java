/*
 * Connects TournamentDetailsSubListActivity's five annotated view fields to the views with
 * matching ids under source, and clears them again on unbind. Each lookup fails at once, naming
 * the field, when its view is missing or is of another type.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentDetailsSubListActivity_ViewBinding implements Unbinder {
    private TournamentDetailsSubListActivity target;

    public TournamentDetailsSubListActivity_ViewBinding(TournamentDetailsSubListActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error message, so a layout that lacks an id reports
        // which field needed it.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textTitle'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TournamentDetailsSubListActivity target = this.target;
        // Clearing target makes a second unbind throw, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imgBack = null;
        target.textTitle = null;
        target.list = null;
        target.progress = null;
    }
}
