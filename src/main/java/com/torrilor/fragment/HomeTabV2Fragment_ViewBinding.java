/*
 * Connects HomeTabV2Fragment's annotated view fields to the inflated layout and disconnects them
 * again. The constructor looks up each of the eight views by id, checks its type and assigns it to
 * the fragment's package-private field; unbind nulls the same fields and the stored target.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;
import com.torrilor.utils.OnlyVerticalSwipeRefreshLayout;

public class HomeTabV2Fragment_ViewBinding implements Unbinder {
   /**
    * The bound fragment, which is null once unbind has run.
    */
   private HomeTabV2Fragment target;

   /**
    * findRequiredViewAsType throws, naming the field, if an id is missing or has another type, so
    * the layout must contain all eight views.
    */
   public HomeTabV2Fragment_ViewBinding(HomeTabV2Fragment fragment, View view) {
      this.target = fragment;
      fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      fragment.errorTorrilor = Utils.findRequiredViewAsType(view, R.id.errorTorrilor, "field 'errorTorrilor'", ImageView.class);
      fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      fragment.txtOffline = Utils.findRequiredViewAsType(view, R.id.txt_offline, "field 'txtOffline'", TextView.class);
      fragment.viewRetry = Utils.findRequiredViewAsType(view, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
      fragment.viewNoInternet = Utils.findRequiredViewAsType(view, R.id.viewNoInternet, "field 'viewNoInternet'", RelativeLayout.class);
      fragment.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
      fragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swipeRefresh'", OnlyVerticalSwipeRefreshLayout.class);
   }

   /**
    * Only one unbind is allowed: target is cleared first, so a second call throws.
    */
   @Override // butterknife.Unbinder
   public void unbind() {
      HomeTabV2Fragment homeTabV2Fragment = this.target;
      if (homeTabV2Fragment == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      homeTabV2Fragment.recyclerView = null;
      homeTabV2Fragment.errorTorrilor = null;
      homeTabV2Fragment.progressBar = null;
      homeTabV2Fragment.txtOffline = null;
      homeTabV2Fragment.viewRetry = null;
      homeTabV2Fragment.viewNoInternet = null;
      homeTabV2Fragment.rootLayout = null;
      homeTabV2Fragment.swipeRefresh = null;
   }
}
