package com.torrilor.fragment.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

/**
 * Holds a single bound view.
 */
public class FeedsHomeFragment extends Fragment {

    @BindView
    View view;

}
