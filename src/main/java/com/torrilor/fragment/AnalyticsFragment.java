package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.app.Application;
import com.torrilor.model.searchscreen.SearchResultData;

import java.util.ArrayList;

/**
 * Base fragment that reports its own runtime class name as the analytics screen name, so each
 * subclass is logged under its own name without overriding onResume.
 */
public class AnalyticsFragment extends Fragment {

    private FirebaseAnalytics analytics;

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // analytics is set only here, so onResume relies on onAttach having run first with a non-null
        // context.
        if(getContext() != null){
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A null or empty list is ignored, so earlier stored results stay in place. The flag only
     * picks which store receives a non-empty list.
     */
    public void saveSearchResults(ArrayList<SearchResultData> searchResultData, boolean isSaveFilterList) {
        if(!isSaveFilterList) {
            if(searchResultData != null && searchResultData.size() != 0) {
                Application.getInstance().setSearchResults(searchResultData);
            }
        } else {
            if(searchResultData != null && searchResultData.size() != 0) {
                Application.getInstance().setFilteredResults(searchResultData);
            }
        }
    }

}
