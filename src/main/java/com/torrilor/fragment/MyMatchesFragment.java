/*
 * Abstract fragment base declaring four bound views for a matches screen: an ExpandableListView, a
 * RecyclerView, a progress bar and a no-content panel. It implements RequestListener and
 * TimerCallbacks while leaving their methods to subclasses.
 */
package com.torrilor.fragment;

import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.R;

import app.callback.RequestListener;
import app.ui.callback.timer.TimerCallbacks;

public abstract class MyMatchesFragment extends Fragment implements RequestListener, TimerCallbacks {


    @BindView(R.id.mainList)
    ExpandableListView matchesList;
    @BindView(R.id.p_bar)
    ProgressBar progressBar;
    @BindView(R.id.rel_no_content)
    RelativeLayout textNoMatches;
    @BindView(R.id.match_list)
    RecyclerView matchList;


    /**
     * Android re-creates fragments through a public no-argument constructor, so subclasses rely on
     * this one being reachable.
     */
    public MyMatchesFragment() {
        // Required empty public constructor
    }


}
