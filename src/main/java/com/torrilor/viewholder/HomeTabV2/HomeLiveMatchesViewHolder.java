/*
 * Holds one live-matches row's views. ButterKnife fills the dot tab strip through the binding
 * class, the pager is found by id, and the adapter reads both through the getters.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

public class HomeLiveMatchesViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field is not annotated, so the binding class never sets or clears it; only the
     * constructor assigns it.
     */
    ViewPager viewPager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    public HomeLiveMatchesViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        viewPager = itemView.findViewById(R.id.pager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TabLayout getTabDots() {
        return tabDots;
    }
}
