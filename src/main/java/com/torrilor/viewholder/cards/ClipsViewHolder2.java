/*
 * Shows one series entry's clips as a horizontal list inside a card row. The constructor finds the
 * clips RecyclerView and takes the entry at clipsPosition from the shared series list. It wraps
 * that entry's clips in a ClipsAdapter2 with the fragment, context and listener, then hands the
 * pair to CommonUtils for horizontal setup; nothing rebinds the holder afterwards.
 */
package com.torrilor.viewholder.cards;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.statistics.ClipsAdapter2;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;

import app.callback.NavigationListener;

import java.util.ArrayList;

public class ClipsViewHolder2 extends RecyclerView.ViewHolder {

    private RecyclerView clipsRecycler;
    private ClipsAdapter2 clipsAdapter;


    /**
     * clipsPosition is used as an index into seriesList, not as an id.
     */
    public ClipsViewHolder2(View itemView, Fragment fragment, ArrayList<UpcomingMatchesSeriesData> seriesList, Context context, int clipsPosition, NavigationListener statsListener) {
        super(itemView);

        clipsRecycler = itemView.findViewById(R.id.clips_rv);

        // An out-of-range index, such as -1, or 0 with an empty list, skips creating and attaching
        // an adapter altogether.
        if (clipsPosition >= 0 && clipsPosition < seriesList.size()) {
            clipsAdapter = new ClipsAdapter2(seriesList.get(clipsPosition).getClipsOfFeeds(), fragment, context, statsListener);
            bindAdapter(clipsRecycler, clipsAdapter);
        }

    }

    private void bindAdapter(RecyclerView rv, RecyclerView.Adapter adapter) {
        CommonUtils.setupHorizontalList(rv, adapter, true);
    }
}
