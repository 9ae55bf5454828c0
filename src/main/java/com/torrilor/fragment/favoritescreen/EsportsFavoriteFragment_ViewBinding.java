/*
 * Connects the four views of the esports favorites layout to the fragment's @BindView fields when
 * ButterKnife.bind runs in onCreateView. unbind nulls those fields again.
 */
package com.torrilor.fragment.favoritescreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class EsportsFavoriteFragment_ViewBinding implements Unbinder {
    private EsportsFavoriteFragment target;

    public EsportsFavoriteFragment_ViewBinding(EsportsFavoriteFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or wrong view type throws, and the quoted field
        // name identifies which one.
        target.favoriteRV = Utils.findRequiredViewAsType(source, R.id.fav_RV, "field 'favoriteRV'", RecyclerView.class);
        target.suggestionRV = Utils.findRequiredViewAsType(source, R.id.suggestion_RV, "field 'suggestionRV'", RecyclerView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
        target.moreText = Utils.findRequiredViewAsType(source, R.id.suggestion_txt, "field 'moreText'", TextView.class);
    }

    @Override
    public void unbind() {
        EsportsFavoriteFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favoriteRV = null;
        target.suggestionRV = null;
        target.pBar = null;
        target.moreText = null;
    }
}
