package com.torrilor.adapter.matches2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t;

public class TabFragmentAdapter extends t {

    /**
     * Hands the fragment manager to the superclass unchanged; this adapter keeps no state of its
     * own.
     */
    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        super.b(container, position, object);
        Fragment fragment = (Fragment) object;
    }
}
