/*
 * Holds a ViewPager field that its binding helper fills from the viewpager layout id.
 */
package com.torrilor.fragment.tournamentinfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torrilor.R;

public class SubStageFragment extends Fragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

}
