/*
 * Assigns the eight bound view fields of ExploreTeamsActivity from views found by id under a
 * source view, and nulls them all in unbind. Each lookup names its field in the message, so a
 * missing view or one of the wrong type is reported by field name. The target reference is cleared
 * on the first unbind, so unbind can succeed only once.
 */
package com.torrilor.activities.explorescreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ExploreTeamsActivity_ViewBinding implements Unbinder {
    private ExploreTeamsActivity target;

    public ExploreTeamsActivity_ViewBinding(ExploreTeamsActivity target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must contain all eight ids with matching view
        // types, or binding fails at this step.
        target.popularRv = Utils.findRequiredViewAsType(source, R.id.popular_rv, "field 'popularRv'", RecyclerView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
        // The field names do not match the ids here: teams_players_head fills title, and below,
        // spinner fills spinnerTxt.
        target.title = Utils.findRequiredViewAsType(source, R.id.teams_players_head, "field 'title'", TextView.class);
        target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
        target.spinnerTxt = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerTxt'", TextView.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", AppCompatImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExploreTeamsActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields after unbind drops the activity's references to these views.
        target.popularRv = null;
        target.backButton = null;
        target.pBar = null;
        target.title = null;
        target.spinnerLayout = null;
        target.spinnerTxt = null;
        target.searchBtn = null;
        target.swipeRefreshLayout = null;
    }
}
