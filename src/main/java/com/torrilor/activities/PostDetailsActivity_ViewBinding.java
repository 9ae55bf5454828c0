/*
 * Assigns twenty-nine view fields of PostDetailsActivity from a source view and clears them in
 * unbind, following the same pattern as the player detail binding. The constructor looks each view
 * up by id and type, failing with an exception that names the field if any is missing or of
 * another type; unbind resets the stored activity so it can run only once, then nulls every field.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailsActivity_ViewBinding implements Unbinder {
    private PostDetailsActivity activity;

    /**
     * Lookups run in declaration order, so the first missing id stops binding and the fields
     * listed after it stay unassigned.
     */
    public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
        this.activity = target;

        // imgLogo must be a CircleImageView from the hdodenhof library, not a plain ImageView.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        target.imgSettings = Utils.findRequiredViewAsType(source, R.id.img_settings, "field 'imgSettings'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // listComments must be an androidx RecyclerView and swipeLayout an androidx
        // SwipeRefreshLayout; any other class under these ids fails the type check.
        target.listComments = Utils.findRequiredViewAsType(source, R.id.list_comments, "field 'listComments'", RecyclerView.class);
        target.relNoComments = Utils.findRequiredViewAsType(source, R.id.rel_no_comment, "field 'relNoComments'", RelativeLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // This offline layout, with its own retry text and message, is bound alongside the
        // view_no_internet overlay further down; both sets of ids must exist in the layout.
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
        target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.ic_share_btn, "field 'shareBtn'", AppCompatImageView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_post, "field 'btnEdit'", AppCompatImageView.class);
        // txtComment is taken from the txt_username id and must be an EditText there, while
        // imgSend comes from img_comment.
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtComment'", EditText.class);
        target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgSend'", AppCompatImageView.class);
        target.txtViewComment = Utils.findRequiredViewAsType(source, R.id.txt_view_comment, "field 'txtViewComment'", TextView.class);
        target.liComment = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'liComment'", LinearLayout.class);
        // The gif and close image views are plain ImageView fields, so an AppCompatImageView in
        // the layout also passes, being a subclass.
        target.imagGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imagGif'", ImageView.class);
        target.gifFiles = Utils.findRequiredViewAsType(source, R.id.gif_files, "field 'gifFiles'", ImageView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.txtTopBar = Utils.findRequiredViewAsType(source, R.id.txt_top_bar, "field 'txtTopBar'", TextView.class);
        // These four use the same ids and types as the player detail binding, so the shared
        // offline overlay must be present in this layout too.
        target.imgTorrilor = Utils.findRequiredViewAsType(source, R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, R.id.txt_offline, "field 'txtOffline'", TextView.class);
        // The capitalised id is used exactly as declared in the resources; renaming it in the
        // layout breaks this reference at build time.
        target.galleryAndGifPickerFragmentRoot = Utils.findRequiredViewAsType(source, R.id.GalleryAndGifPickerFragmentRoot, "field 'galleryAndGifPickerFragmentRoot'", RelativeLayout.class);
        target.tableMenu = Utils.findRequiredViewAsType(source, R.id.m_table_menu, "field 'tableMenu'", TableLayout.class);
        // root and commentLayout are both RelativeLayout; tableMenu must be a TableLayout.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'commentLayout'", RelativeLayout.class);
        target.seriesTitle = Utils.findRequiredViewAsType(source, R.id.series_title, "field 'seriesTitle'", TextView.class);
    }

    /**
     * Calling unbind a second time throws IllegalStateException because the stored activity is
     * already null.
     */
    @Override
    public void unbind() {
        PostDetailsActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Each field set in the constructor is nulled here, so a field added there must be cleared
        // here as well.
        target.imgLogo = null;
        target.imgSettings = null;
        target.imgBack = null;
        target.listComments = null;
        target.relNoComments = null;
        target.progress = null;
        target.swipeLayout = null;
        target.noInternetLayout = null;
        target.retryButton = null;
        target.noInternetText = null;
        target.shareBtn = null;
        target.btnEdit = null;
        target.txtComment = null;
        target.imgSend = null;
        target.txtViewComment = null;
        target.liComment = null;
        target.imagGif = null;
        target.gifFiles = null;
        target.imgClose = null;
        target.txtTopBar = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
        target.galleryAndGifPickerFragmentRoot = null;
        target.tableMenu = null;
        target.root = null;
        target.commentLayout = null;
        target.seriesTitle = null;
    }
}
