/*
 * Connects a PostdetailItemViewHolder to its row. ButterKnife.bind finds this class by name, and
 * its constructor fills the eight tweet-card fields by id, throwing if any id is missing or
 * belongs to another view class. Only these annotated fields are handled; the holder's other views
 * are looked up in its own constructor. unbind nulls the same eight fields and may run once.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostdetailItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks a binding already cleared.
     */
    private PostdetailItemViewHolder target;

    public PostdetailItemViewHolder_ViewBinding(PostdetailItemViewHolder target, View source) {
        this.target = target;

        // The quoted field text only appears in the exception message when the lookup fails.
        target.twitterUserImage = Utils.findRequiredViewAsType(source, R.id.twitterUserImage, "field 'twitterUserImage'", CircleImageView.class);
        target.twitterUserName = Utils.findRequiredViewAsType(source, R.id.twitterUserName, "field 'twitterUserName'", TextView.class);
        target.userTwitterId = Utils.findRequiredViewAsType(source, R.id.userTwitterId, "field 'userTwitterId'", TextView.class);
        target.twitterContent = Utils.findRequiredViewAsType(source, R.id.twitterContent, "field 'twitterContent'", TextView.class);
        target.twitterLike = Utils.findRequiredViewAsType(source, R.id.twitterLike, "field 'twitterLike'", ImageView.class);
        target.twitterLikeCount = Utils.findRequiredViewAsType(source, R.id.twitterLikeCount, "field 'twitterLikeCount'", TextView.class);
        target.twitterTimeAndDate = Utils.findRequiredViewAsType(source, R.id.twitterTimeAndDate, "field 'twitterTimeAndDate'", TextView.class);
        target.twitterRoot = Utils.findRequiredViewAsType(source, R.id.twitterRoot, "field 'twitterRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        PostdetailItemViewHolder target = this.target;
        // A second unbind reaches this throw, because the target is cleared on the first call
        // before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twitterUserImage = null;
        target.twitterUserName = null;
        target.userTwitterId = null;
        target.twitterContent = null;
        target.twitterLike = null;
        target.twitterLikeCount = null;
        target.twitterTimeAndDate = null;
        target.twitterRoot = null;
    }
}
