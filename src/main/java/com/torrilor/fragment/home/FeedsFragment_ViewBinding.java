/*
 * Fills FeedsFragment's eighteen bound view fields from an inflated layout and clears them in
 * unbind. Each lookup goes through ButterKnife's Utils, which throws when an id is missing, and
 * all but one also check the view's type. unbind works once, then throws IllegalStateException.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedsFragment_ViewBinding implements Unbinder {
  private FeedsFragment target;

  public FeedsFragment_ViewBinding(FeedsFragment target, View source) {
    this.target = target;

    // Ids are looked up in the view passed in, so the layout it came from must contain all of
    // them.
    target.feedsProductListRV = Utils.findRequiredViewAsType(source, R.id.my_feeds_recycler_view, "field 'feedsProductListRV'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.go_to_top_button, "field 'goToTopBtn'", ImageView.class);
    target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    // These use CircleImageView from the hdodenhof library, so the layout must declare that class
    // for the type check to pass.
    target.imgTxtPost = Utils.findRequiredViewAsType(source, R.id.img_txt_post, "field 'imgTxtPost'", CircleImageView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", CircleImageView.class);
    target.headNewPost = Utils.findRequiredViewAsType(source, R.id.head_new_post, "field 'headNewPost'", TextView.class);
    target.txtPost = Utils.findRequiredViewAsType(source, R.id.txt_post, "field 'txtPost'", TextView.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    // findRequiredView returns a plain View, so overlay gets no type check.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.ic_image_upload, "field 'imgUpload'", CircleImageView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txt_image, "field 'txtImage'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    // Clearing every field releases the views after the fragment's view is gone.
    target.feedsProductListRV = null;
    target.swipeLayout = null;
    target.emptyTV = null;
    target.progressBar = null;
    target.goToTopBtn = null;
    target.noInternetLayout = null;
    target.retryButton = null;
    target.noInternetText = null;
    target.rootLayout = null;
    target.btnClose = null;
    target.imgTxtPost = null;
    target.imgLink = null;
    target.headNewPost = null;
    target.txtPost = null;
    target.txtLink = null;
    target.overlay = null;
    target.imgUpload = null;
    target.txtImage = null;
  }
}
