/*
 * Binds ProfileFavoritesFragment's three view fields. The constructor looks each id up inside the
 * inflated source view and assigns the result, and unbind sets the same fields back to null.
 * Binding must therefore happen first, and unbind may run at most once per binding.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ProfileFavoritesFragment_ViewBinding implements Unbinder {
  private ProfileFavoritesFragment target;

  public ProfileFavoritesFragment_ViewBinding(ProfileFavoritesFragment target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException naming the quoted field if the id is missing or
    // has another view type; fields assigned before the failure stay set.
    target.favListRV = Utils.findRequiredViewAsType(source, R.id.fav_list, "field 'favListRV'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'pBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfileFavoritesFragment target = this.target;
    // A second unbind finds target already null and throws here, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favListRV = null;
    target.rootLayout = null;
    target.pBar = null;
  }
}
