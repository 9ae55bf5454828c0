/*
 * Binds CommunityTabFragment's eight view fields to views under a given root view, and releases
 * them again. The constructor resolves every id with a required lookup, so the layout must contain
 * all eight ids or binding fails at once. unbind sets each field to null and clears the stored
 * target, so views are no longer reachable through the fragment. It may run only once per binding
 * instance. The target is typed as the abstract class, so a single binding serves any subclass
 * instance.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityTabFragment_ViewBinding implements Unbinder {
    private CommunityTabFragment target;

    public CommunityTabFragment_ViewBinding(CommunityTabFragment target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class; the quoted text names the field in
        // the error raised on a missing or mismatched view.
        target.communityRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_recycler_view, "field 'communityRecyclerView'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // Looked up without a type, matching the plain View field.
        target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
        target.imgTxtPost = Utils.findRequiredViewAsType(source, R.id.img_txt_post, "field 'imgTxtPost'", CircleImageView.class);
        target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", CircleImageView.class);
        target.imgUpload = Utils.findRequiredViewAsType(source, R.id.ic_image_upload, "field 'imgUpload'", CircleImageView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommunityTabFragment target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.communityRecyclerView = null;
        target.rootLayout = null;
        target.progressBar = null;
        target.overlay = null;
        target.imgTxtPost = null;
        target.imgLink = null;
        target.imgUpload = null;
        target.btnClose = null;
    }
}
