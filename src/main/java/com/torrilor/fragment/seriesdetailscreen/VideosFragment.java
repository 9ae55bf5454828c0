/*
 * Shows a vertical list of videos taken from the fragment's arguments and opens a video's URL when
 * a row is clicked. onViewCreated first replaces videoList with a new empty list. setupVideos then
 * fills it from the "video_data" argument and attaches a VideosAdapter, which calls back
 * onVideoClick through WidthListener with the row position. The click handler reads the same
 * videoList the adapter was built from.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.esports2.VideosAdapter;
import com.torrilor.model.matchdetailscreen.YoutubeVideoData;
import com.torrilor.utils.CommonUtils;

import ui.notify.WidthListener;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideosFragment extends Fragment implements WidthListener {

    @BindView(R.id.videos_rv)
    RecyclerView videosRV;
    private VideosAdapter adapter;
    /**
     * Replaced on every view creation; the adapter and onVideoClick both read this list, so
     * positions reported by the adapter index into it.
     */
    private ArrayList<YoutubeVideoData> videoList;
    private FirebaseAnalytics analytics;

    public VideosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // This uses the analytics instance set in onAttach; the null check covers only the
        // activity, not analytics.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), VideosFragment.class.getSimpleName(), VideosFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Setup VideoList
     */
    private void setupVideos() {
        if (getArguments() != null) {
            // Unchecked cast: the bundle entry must hold an ArrayList of YoutubeVideoData; a list
            // of another element type passes here and fails only when an item is read.
            ArrayList<YoutubeVideoData> list = (ArrayList<YoutubeVideoData>) getArguments().getSerializable("video_data");
            if (list != null)
                videoList = list;
        }
        // Nothing is attached to the list when there are no videos. If the bundle has no
        // "video_data" entry, the reset empty list is kept.
        if (videoList.size() != 0) {
            adapter = new VideosAdapter(getContext(), videoList, this);
            setupRecyclerView(videosRV, adapter);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (getContext() != null)
            CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    @Override
    public void onVideoClick(int position) {
        // Clicks are ignored when the position is at or past the end, the entry is null, or its
        // URL is null or empty.
        if (position < videoList.size() && videoList.get(position) != null) {
            if (!TextUtils.isEmpty(videoList.get(position).getUrl()))
                CommonUtils.openYoutubeVideo(videoList.get(position).getUrl(), true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reset must come first, because setupVideos calls size() on videoList, which is still
        // null on the first view without it.
        resetVideoList();
        setupVideos();

    }

    private void resetVideoList() {
        videoList = new ArrayList<>();

    }
}
