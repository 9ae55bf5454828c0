package com.torrilor.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.R;

/**
 * This is a fragment that holds the Hat Shelf list
 */

public class HatShelfFragment extends Fragment {
    /**
     * Filled by HatShelfFragment_ViewBinding when bound.
     */
    @BindView(R.id.hatShelf)
    RecyclerView hatShelf;
}
