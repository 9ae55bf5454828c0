package com.torrilor.fragment.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torrilor.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab host fragment that also serves as a TabLayout listener through OnTabSelectedListener. It holds the pager, the
 * tabs and the offline views.
 */
public class FeedsTabFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.favorites_vp)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.retry_button)
    TextView retryButton;

    @BindView(R.id.no_internet_txt)
    TextView noInternetText;

    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;

    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tapped tab shows its page.
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
