/*
 * Holds one row of an outer list that contains a nested, horizontally scrolling list of clips. The
 * constructor finds the row's views and wires a ClipsAdapter over the given media, so the nested
 * list is set up once per holder and not on each bind.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.feeds.ClipsAdapter;
import com.torrilor.model.feeds.ClipsOfFeeds;

import app.callback.NavigationListener;

import java.util.ArrayList;

// Viewholder for clips feeds screen

class ClipsViewHolder2 extends RecyclerView.ViewHolder {

    private TextView headingText;
    private RecyclerView recyclerView;
    private ClipsAdapter clipsAdapter;


    public ClipsViewHolder2(View layout, Fragment fragment, ArrayList<ClipsOfFeeds> media, NavigationListener listener) {
        super(layout);

        headingText = layout.findViewById(R.id.text_heading);
        recyclerView = layout.findViewById(R.id.recycler_view);

        clipsAdapter = new ClipsAdapter(fragment, media, listener);

        // The layout manager is built from the fragment's activity, so the fragment must be
        // attached when this holder is created.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(clipsAdapter);


    }


}
