/*
 * Turns a list of home tabs into a horizontal carousel of match series. The constructor takes the
 * first tab's series list, picks the item to start on, and then builds the inner list. That list
 * uses a SeriesAdapter given the context, the series, the first tab's getAmPm value and the player
 * listener. Only the first tab is read.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.SeriesAdapter;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.NewMatchSeries;

import app.callback.PlayerListener;

import java.util.ArrayList;
import java.util.List;

public class MatchesCarouselViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView recyclerView;
    /**
     * Starts empty, so an empty tab list leaves nothing to show. It becomes null if the first
     * tab's getMatchesList returns null.
     */
    private ArrayList<NewMatchSeries> matches = new ArrayList<>();
    private final Context context;
    private final List<HomeTabV2BaseResponse> tabs;
    private int defaultPosition=0;
    private final PlayerListener listener;
    public MatchesCarouselViewHolder(View view, Context context, List<HomeTabV2BaseResponse> list, PlayerListener listener) {
        super(view);
        this.context=context;
        this.tabs=list;
        this.listener=listener;
        recyclerView=view.findViewById(R.id.recycler_view);
        if (tabs.size()>0){
            matches=tabs.get(0).getMatchesList();
        }
        if (matches!=null){
                // The loop does not stop at the first match, so the last flagged series wins.
                // Flags at indexes 1 and 3 give defaultPosition 3, and with no flag it stays 0.
                for (int j = 0; j < matches.size(); j++) {
                    if (matches.get(j).isDefault()) {

                        defaultPosition = j;
                    }
                }
        }
        setupRecyclerView();

    }

    private void setupRecyclerView(){
        // A non-empty matches list means tabs had an entry, so tabs.get(0) below cannot fail. With
        // no matches, the inner list gets no adapter or layout manager.
        if (matches!=null && matches.size()>0){
            SeriesAdapter adapter = new SeriesAdapter(context, matches, tabs.get(0).getAmPm(),
                    listener);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // scrollToPosition jumps without animation, so the carousel opens already showing the
            // default series.
            recyclerView.scrollToPosition(defaultPosition);}
    }
}
