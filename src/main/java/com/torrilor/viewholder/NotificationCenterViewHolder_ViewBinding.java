/*
 * Wires a NotificationCenterViewHolder to the views of one inflated row, and later releases them.
 * The constructor looks up each required view by id under the source view and stores it in the
 * holder's matching field. unbind clears those fields again. The instance keeps the holder in
 * target between the two calls, so unbind can succeed only once after construction.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationCenterViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding filled. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private NotificationCenterViewHolder target;

    /**
     * Each lookup throws IllegalStateException, naming the field from its description string, if
     * the id is absent under source or the view found is not of the given class. A failure partway
     * through leaves the earlier fields already assigned.
     */
    public NotificationCenterViewHolder_ViewBinding(NotificationCenterViewHolder target, View source) {
        this.target = target;

        target.readDot = Utils.findRequiredViewAsType(source, R.id.readDot, "field 'readDot'", ImageView.class);
        target.notificationTypeIcon = Utils.findRequiredViewAsType(source, R.id.notificationTypeIcon, "field 'notificationTypeIcon'", ImageView.class);
        target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notificationTime, "field 'notificationTime'", TextView.class);
        // The notificationContent field is filled from the view with id commentContent, not from
        // an id named after the field.
        target.notificationContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'notificationContent'", TextView.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", Flow.class);
        target.userProfileImage6 = Utils.findRequiredViewAsType(source, R.id.userProfileImage6, "field 'userProfileImage6'", CircleImageView.class);
        target.userProfileImage7 = Utils.findRequiredViewAsType(source, R.id.userProfileImage7, "field 'userProfileImage7'", CircleImageView.class);
        target.userProfileImage8 = Utils.findRequiredViewAsType(source, R.id.userProfileImage8, "field 'userProfileImage8'", CircleImageView.class);
        target.userProfileImage9 = Utils.findRequiredViewAsType(source, R.id.userProfileImage9, "field 'userProfileImage9'", CircleImageView.class);
        target.userProfileImage10 = Utils.findRequiredViewAsType(source, R.id.userProfileImage10, "field 'userProfileImage10'", CircleImageView.class);
        target.userProfileImage1 = Utils.findRequiredViewAsType(source, R.id.userProfileImage1, "field 'userProfileImage1'", CircleImageView.class);
        target.userProfileImage2 = Utils.findRequiredViewAsType(source, R.id.userProfileImage2, "field 'userProfileImage2'", CircleImageView.class);
        target.userProfileImage3 = Utils.findRequiredViewAsType(source, R.id.userProfileImage3, "field 'userProfileImage3'", CircleImageView.class);
        target.userProfileImage4 = Utils.findRequiredViewAsType(source, R.id.userProfileImage4, "field 'userProfileImage4'", CircleImageView.class);
        target.userProfileImage5 = Utils.findRequiredViewAsType(source, R.id.userProfileImage5, "field 'userProfileImage5'", CircleImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NotificationCenterViewHolder target = this.target;
        // A second call finds target already null and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference means the holder no longer points at the views of a row that has
        // been unbound.
        target.readDot = null;
        target.notificationTypeIcon = null;
        target.notificationTime = null;
        target.notificationContent = null;
        target.flow = null;
        target.userProfileImage6 = null;
        target.userProfileImage7 = null;
        target.userProfileImage8 = null;
        target.userProfileImage9 = null;
        target.userProfileImage10 = null;
        target.userProfileImage1 = null;
        target.userProfileImage2 = null;
        target.userProfileImage3 = null;
        target.userProfileImage4 = null;
        target.userProfileImage5 = null;
        target.rootView = null;
    }
}
