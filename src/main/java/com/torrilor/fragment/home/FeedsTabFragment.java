package com.torrilor.fragment.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab host fragment that also serves as a TabLayout listener through d_2. It holds the pager, the
 * tabs and the offline views.
 */
public class FeedsTabFragment extends Fragment implements TabLayout.d_2 {

    @BindView
    ViewPager viewPager;

    @BindView
    TabLayout tabLayout;

    @BindView
    TextView retryButton, noInternetText;

    @BindView
    RelativeLayout noInternetLayout, contentLayout;

}
