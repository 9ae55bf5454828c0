/*
 * Binds the four view fields of TournamentsFragment to views found by id in its inflated layout,
 * and nulls them on unbind. Each lookup uses ButterKnife's required-view helper, so a missing id
 * or a wrong view type fails the binding. unbind works only once, because the cleared target
 * reference makes a second call throw.
 */
package com.torrilor.fragment.tournamentsscreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TournamentsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value means the bindings were already cleared.
     */
    private TournamentsFragment fragment;

    public TournamentsFragment_ViewBinding(TournamentsFragment target, View source) {
        super();
        this.fragment = target;
        target.tournamentsRV = Utils.findRequiredViewAsType(source, R.id.tournaments_RV, "field \'tournamentsRV\'", RecyclerView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field \'pBar\'", ProgressBar.class);
        target.pBarBottom = Utils.findRequiredViewAsType(source, R.id.prograss_bar_bottom, "field \'pBarBottom\'", ProgressBar.class);
        target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field \'noContentTV\'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentsFragment target = this.fragment;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;
        target.tournamentsRV = null;
        target.pBar = null;
        target.pBarBottom = null;
        target.noContentTV = null;
    }
}
