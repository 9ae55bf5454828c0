/*
 * Fragment holding one bound View field, filled by FeedsHomeFragment_ViewBinding; it overrides no
 * lifecycle method.
 */
package com.torrilor.fragment.home;

import com.torrilor.R;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class FeedsHomeFragment extends Fragment {

    @BindView(R.id.view)
    View view;

}
