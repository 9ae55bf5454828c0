/*
 * Connects nineteen view fields of an OBFragment to views looked up by id under a root view, and
 * sets all of them back to null on unbind. The set covers a progress bar and heading, a list,
 * search widgets, a no-result view and the same offline overlay ids that OB1Fragment binds. These
 * fields must exist on OBFragment with compatible types for this class to compile.
 */
package com.torrilor.fragment.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class OBFragment_ViewBinding implements Unbinder {
  private OBFragment target;

  public OBFragment_ViewBinding(OBFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing
    // from the layout or the found view cannot be cast to the given type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'mProgressBar'", ProgressBar.class);
    target.textHeading = Utils.findRequiredViewAsType(source, R.id.text_heading, "field 'textHeading'", TextView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'categoryList'", RecyclerView.class);
    // search must be an androidx SearchView and searchText an EditText; a layout that swaps in
    // another widget class fails here at bind time rather than later.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.relSearchView = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearchView'", RelativeLayout.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", AppCompatImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchText'", EditText.class);
    target.searchCountText = Utils.findRequiredViewAsType(source, R.id.text_search_count, "field 'searchCountText'", TextView.class);
    // These ids and the overlay ids bound below match those in OB1Fragment_ViewBinding, so each
    // fragment's view must contain them.
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.imgSearchClose = Utils.findRequiredViewAsType(source, R.id.img_search_close, "field 'imgSearchClose'", AppCompatImageView.class);
    target.viewnoResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'viewnoResult'", RelativeLayout.class);
    target.txtNoResult = Utils.findRequiredViewAsType(source, R.id.txt_no_result, "field 'txtNoResult'", TextView.class);
    target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
    target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
    target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
    target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    OBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException
    // instead of nulling the fields again.
    this.target = null;

    // Every field bound in the constructor is nulled here, one for one; a field added above needs
    // a matching line below.
    target.mProgressBar = null;
    target.textHeading = null;
    target.categoryList = null;
    target.search = null;
    target.searchLayout = null;
    target.relSearchView = null;
    target.searchIcon = null;
    target.searchText = null;
    target.searchCountText = null;
    target.noInternetLayout = null;
    target.noInternetText = null;
    target.retryButton = null;
    target.imgSearchClose = null;
    target.viewnoResult = null;
    target.txtNoResult = null;
    target.imgTorrilor = null;
    target.viewNoInternet = null;
    target.viewRetry = null;
    target.txtOffline = null;
  }
}
