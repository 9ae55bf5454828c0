/*
 * Hosts a tab strip and a ViewPager whose pages come from PickerPagerAdapter, and keeps the
 * selected tab and the visible page in step in both directions.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.PickerPagerAdapter;

public class GalleryAndGifPickerFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.container)
    ViewPager mViewPager;

    private FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_and_gif_picker, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        setupViewPager();
        return rootView;
    }


    private void setupViewPager() {
        if (getActivity() != null && isAdded()) {
            // Uses the child fragment manager, so the pages are nested fragments owned by this
            // one. The two listeners below make a swipe select the matching tab and a tab tap move
            // the pager.
            PickerPagerAdapter mSectionsPagerAdapter = new PickerPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mSectionsPagerAdapter);
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tabs and mViewPager, because the fragment instance can outlive its view; the next
        // onCreateView binds them again and calls setupViewPager.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(),
                    GalleryAndGifPickerFragment.class.getSimpleName(),
                    GalleryAndGifPickerFragment.class.getSimpleName());
        }
    }
}
