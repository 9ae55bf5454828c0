/*
 * Hosts a tabbed pager of substages for one brackets stage. onCreateView inflates the layout and
 * binds the views with ButterKnife. Later, onActivityCreated reads the substage list and a status
 * string from the arguments and either shows a not-started message for an empty list or builds a
 * SubstagesPagerAdapter that drives both the view pager and the tab strip. onAttach keeps the
 * context used for strings and the analytics instance that onResume reports the screen name to.
 */
package com.torrilor.fragment.bracketsscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.brackets.SubstagesPagerAdapter;
import com.torrilor.custombehavior.CustomViewPager;
import com.torrilor.model.bracketsscreen.BracketsSubstageDetailModel;

import java.util.ArrayList;

public class BracketsHomeFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    private FirebaseAnalytics analytics;
    private Context context;
    private String status;
    private SubstagesPagerAdapter pagerAdapter;
    /**
     * Replaced by the list from the arguments, and setupContent calls size() on it, so a bundle
     * without "staging_data" leaves it null and that call throws.
     */
    private ArrayList<BracketsSubstageDetailModel> stagingData;

    @BindView(R.id.brackets_vp)
    CustomViewPager bracketsVP;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.no_content_text)
    TextView noContentTV;

    public BracketsHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Runs from onActivityCreated, and it dereferences noContentTV, so the views must already
     * be bound by the time it runs.
     */
    private void readArguments() {
        noContentTV.bringToFront();
        stagingData = new ArrayList<>();
        getArguments().getString("staging_id");
        status = getArguments().getString("status");
        // The cast is unchecked, so the bundle must hold an ArrayList of
        // BracketsSubstageDetailModel under this key. getArguments() is also used without a check,
        // so the fragment must be created with arguments.
        stagingData = (ArrayList<BracketsSubstageDetailModel>) getArguments().getSerializable("staging_data");
    }

    /**
     * For an empty list, only the message is set, and it is skipped when no context was attached;
     * the pager gets no adapter and the tabs stay empty. For a non-empty list, the pager is set up
     * first and then the tab listener is added.
     */
    private void setupContent(){
        if (stagingData.size() == 0) {
            if (context != null) {
                noContentTV.setText(context.getString(R.string.stage_not_started));
            }
        } else {
            setupViewPager();
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    private void setupViewPager() {
        // Create an adapter that knows which fragment should be shown on each page
        pagerAdapter = new SubstagesPagerAdapter(getChildFragmentManager(), stagingData, status);
        // Set the adapter onto the view pager
        bracketsVP.setOffscreenPageLimit(10);
        bracketsVP.setAdapter(pagerAdapter);
        // Must run after setAdapter, because the tab strip takes its tabs from the adapter that is
        // already attached to the pager.
        tabLayout.setupWithViewPager(bracketsVP);
        bracketsVP.setCurrentItem(0);
        bracketsVP.setPagingEnabled(true);
    }

    /**
     * These three callbacks are registered in setupContent but do nothing, so switching tabs works
     * only through the link that setupWithViewPager makes between tabs and pager.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), BracketsHomeFragment.class.getSimpleName(),
                    BracketsHomeFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // analytics is set only when getContext() is non-null; onResume then uses it without a null check, so a
        // null getContext() here leads to a failure there.
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // readArguments must run before setupContent, which depends on stagingData and status
        // being loaded.
        readArguments();
        setupContent();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                  final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View rootView = inflater.inflate(R.layout.fragment_brackets_home, container,
                false);
        // Fills tabLayout, bracketsVP and noContentTV. The returned Unbinder is not kept, so
        // nothing here clears these fields later.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
