/*
 * Holds the favorites screen's root layout, list and progress bar as package-private fields so
 * ProfileFavoritesFragment_ViewBinding, in the same package, can assign and clear them. Concrete
 * subclasses must implement the RequestListener and EventLogListener methods.
 */
package com.torrilor.fragment.profilescreen;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.R;

import app.callback.RequestListener;
import ui.favorites.EventLogListener;

public abstract class ProfileFavoritesFragment extends Fragment implements RequestListener, EventLogListener {

    @BindView(R.id.root_layout) RelativeLayout rootLayout;
    @BindView(R.id.fav_list) RecyclerView favListRV;
    @BindView(R.id.pbar) ProgressBar pBar;

}
