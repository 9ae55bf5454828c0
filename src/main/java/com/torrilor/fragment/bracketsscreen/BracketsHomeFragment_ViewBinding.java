/*
 * Fills the three view fields of a BracketsHomeFragment from its inflated layout and clears them
 * later. Each lookup throws if its id is missing from source or the view has another type. unbind
 * nulls the fields, and a second call throws IllegalStateException.
 */
package com.torrilor.fragment.bracketsscreen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;
import com.torrilor.custombehavior.CustomViewPager;

public class BracketsHomeFragment_ViewBinding implements Unbinder {
  private BracketsHomeFragment target;

  public BracketsHomeFragment_ViewBinding(BracketsHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bracketsVP = Utils.findRequiredViewAsType(source, R.id.brackets_vp, "field 'bracketsVP'", CustomViewPager.class);
    target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BracketsHomeFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.bracketsVP = null;
    target.noContentTV = null;
  }
}
