/*
 * Binds the full-screen image activity's views to its fields by id and clears them again. The
 * constructor looks each view up inside source and stores it straight into the target's fields,
 * failing if a view is missing or of the wrong class. unbind drops the target reference and nulls
 * every field it set, and can succeed only once.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class ImageFullScreenActivity_ViewBinding implements Unbinder {
  private ImageFullScreenActivity target;

  /**
   * Each lookup passes a field description that Utils uses in its error message when the id is
   * absent or the view is not of the given class.
   */
  public ImageFullScreenActivity_ViewBinding(ImageFullScreenActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.imgFullView = Utils.findRequiredViewAsType(source, R.id.full_img_view, "field 'imgFullView'", AppCompatImageView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", AppCompatImageView.class);
    target.txtCommentcount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'txtCommentcount'", TextView.class);
    target.imgBtnUpvote = Utils.findRequiredViewAsType(source, R.id.img_btn_upnvote, "field 'imgBtnUpvote'", ImageButton.class);
    target.txtVote = Utils.findRequiredViewAsType(source, R.id.txt_vote, "field 'txtVote'", TextView.class);
    target.upvoteLayout = Utils.findRequiredViewAsType(source, R.id.upvote_layout, "field 'upvoteLayout'", RelativeLayout.class);
    target.viewShare = Utils.findRequiredViewAsType(source, R.id.view_share, "field 'viewShare'", RelativeLayout.class);
    target.commentCountLayout = Utils.findRequiredViewAsType(source, R.id.cmment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageFullScreenActivity target = this.target;
    // A second call throws here, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFullView = null;
    target.imgGif = null;
    target.txtCommentcount = null;
    target.imgBtnUpvote = null;
    target.txtVote = null;
    target.upvoteLayout = null;
    target.viewShare = null;
    target.commentCountLayout = null;
  }
}
