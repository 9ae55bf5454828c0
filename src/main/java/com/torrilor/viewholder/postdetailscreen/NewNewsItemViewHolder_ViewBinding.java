/*
 * Connects a NewNewsItemViewHolder to its row layout. ButterKnife.bind finds this class by name
 * and calls the constructor, which looks up each of the 18 views by id in source, casts it to the
 * field's type and stores it straight into the holder's package-private field. unbind sets the
 * same 18 fields back to null, drops the holder, and can run only once per binding.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class NewNewsItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its marker that the bindings
     * are already cleared.
     */
    private NewNewsItemViewHolder target;

    public NewNewsItemViewHolder_ViewBinding(NewNewsItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from source or the view is not of the given class, so a layout lacking any of
        // these ids fails at bind time rather than later.
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
        target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
        target.postTime = Utils.findRequiredViewAsType(source, R.id.postTime, "field 'postTime'", TextView.class);
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
        target.textSummary = Utils.findRequiredViewAsType(source, R.id.textSummary, "field 'textSummary'", TextView.class);
        target.textFullStory = Utils.findRequiredViewAsType(source, R.id.text_full_story, "field 'textFullStory'", TextView.class);
        target.readMore = Utils.findRequiredViewAsType(source, R.id.rel_full_screen, "field 'readMore'", ConstraintLayout.class);
        target.imgBtnUpnvote = Utils.findRequiredViewAsType(source, R.id.img_btn_upnvote, "field 'imgBtnUpnvote'", ImageButton.class);
        target.txtVote = Utils.findRequiredViewAsType(source, R.id.txt_vote, "field 'txtVote'", TextView.class);
        target.upvoteLayout = Utils.findRequiredViewAsType(source, R.id.upvote_layout, "field 'upvoteLayout'", RelativeLayout.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", AppCompatImageView.class);
        target.cmmentCountLayout = Utils.findRequiredViewAsType(source, R.id.cmment_count_layout, "field 'cmmentCountLayout'", RelativeLayout.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
        target.viewBottomPost = Utils.findRequiredViewAsType(source, R.id.view_bottom_post, "field 'viewBottomPost'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared so the holder's fields can still be nulled
        // below.
        NewNewsItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the check above and throws
        // instead of running again.
        this.target = null;

        // Each field assigned in the constructor is cleared here, so the two lists must stay in
        // step when a bound view is added or removed.
        target.newsTitle = null;
        target.gameIcon = null;
        target.authorName = null;
        target.postTime = null;
        target.newsImage = null;
        target.textSummary = null;
        target.textFullStory = null;
        target.readMore = null;
        target.imgBtnUpnvote = null;
        target.txtVote = null;
        target.upvoteLayout = null;
        target.commentCount = null;
        target.imgComment = null;
        target.cmmentCountLayout = null;
        target.imgShare = null;
        target.txtShare = null;
        target.shareLayout = null;
        target.viewBottomPost = null;
    }
}
