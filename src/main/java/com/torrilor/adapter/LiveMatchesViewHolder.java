/*
 * Shows a horizontally scrolling, snapping list of match series inside one row of an outer
 * RecyclerView, with an overflow page indicator under it. All wiring happens once, in the
 * constructor: an inner MatchesAdapter gets the given fragment, context, list and listener, the
 * list gets a horizontal layout manager, and the indicator and snap helper are both bound to that
 * same list.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torrilor.R;
import com.torrilor.model.matchestabv2.MatchSeriesData;

import cz.intik.overflowindicator.OverflowPagerIndicator;
import cz.intik.overflowindicator.SimpleSnapHelper;

import app.network.ApiRequestListener;

import java.util.ArrayList;

public class LiveMatchesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private RecyclerView liveList;
    private OverflowPagerIndicator pageIndicator;
    private MatchesAdapter liveAdapter;

    public LiveMatchesViewHolder(View itemView, Context context, FragmentManager fragmentManager, ArrayList<MatchSeriesData> matchList, Fragment fragment, ApiRequestListener listener) {
        super(itemView);
        liveList = (RecyclerView) itemView.findViewById(R.id.list_live);
        pageIndicator = (OverflowPagerIndicator) itemView.findViewById(R.id.view_pager_indicator);
        liveAdapter = new MatchesAdapter(fragment, context, matchList, listener);
        // Horizontal and not reversed, so the items page sideways across the row.
        liveList.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
        liveList.setAdapter(liveAdapter);
        // The indicator is bound to the list first, and the snap helper is built with the same
        // indicator, so both work on the one list.
        pageIndicator.attachToRecyclerView(liveList);
        new SimpleSnapHelper(pageIndicator).attachToRecyclerView(liveList);
    }




    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
