package com.torrilor.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

/**
 * Binds tabLayout from the inflated view and clears it on unbind.
 */
public class SearchHomeTabFragment_ViewBinding implements Unbinder {
    private SearchHomeTabFragment target;

    @UiThread
    public SearchHomeTabFragment_ViewBinding(SearchHomeTabFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType looks up R.id.tabs in the source view and casts it to TabLayout; the quoted
        // field name is used in its error message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SearchHomeTabFragment target = this.target;
        // A second unbind throws, because target has already been cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tabLayout = null;
    }
}
