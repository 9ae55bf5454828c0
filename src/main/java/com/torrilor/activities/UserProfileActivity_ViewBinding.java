/*
 * Connects UserProfileActivity's back button, name text, flag image and edit icon fields to the
 * views with ids back_button, profile_name, img_flag and edit_profile under source. A missing
 * view, or one of another type, fails at once with a message naming the field. unbind clears the
 * four fields and the target reference, and it throws if called a second time.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
    private UserProfileActivity target;

    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
        target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", FlagImageView.class);
        target.imgEditProfile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'imgEditProfile'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A null target means unbind already ran, so each binding allows exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.profileName = null;
        target.imgFlag = null;
        target.imgEditProfile = null;
    }
}
