/*
 * Abstract fragment base that declares, as package-visible fields, the views of a matches screen:
 * a date pager with its tabs, a progress bar, a no-internet layout with retry button and text, and
 * a content layout. ButterKnife fills them from the layout ids. It declares no RequestListener
 * methods itself, leaving them to subclasses.
 */
package com.torrilor.fragment.home;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

import app.callback.RequestListener;

public abstract class MatchesHomeTab extends Fragment implements RequestListener {
    /**
     * Fields stay package-private so MatchesHomeTab_ViewBinding, in this package, can assign and
     * clear them.
     */
    @BindView(R.id.date_vp)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.progress_bar)
    ProgressBar pBar;
    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.no_internet_txt)
    TextView noInternetText;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
}
