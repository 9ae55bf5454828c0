package com.torrilor.fragment.home;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.callback.RequestListener;

/**
 * Holds the views of the matches home tab: date pager, tabs, progress bar, offline layout with
 * retry, and content area.
 */
public class MatchesHomeTab extends Fragment implements RequestListener {
    @BindView
    ViewPager viewPager;
    @BindView
    TabLayout tabLayout;
    @BindView
    ProgressBar pBar;
    @BindView
    RelativeLayout noInternetLayout;
    @BindView
    TextView retryButton;
    @BindView
    TextView noInternetText;
    @BindView
    RelativeLayout contentLayout;
}
