/*
 * Fills PremiumFragment's ten view fields from an inflated layout and later clears them. Each
 * lookup matches a field to the view with the same id and type, and fails at once if that view is
 * missing, so the premium layout must hold every one of these views. unbind resets all of them to
 * null and detaches the target, and a second unbind then throws.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class PremiumFragment_ViewBinding implements Unbinder {
    private PremiumFragment target;

    public PremiumFragment_ViewBinding(PremiumFragment target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which field could not
        // be bound.
        target.getPremiumBtn = Utils.findRequiredViewAsType(source, R.id.getPremium, "field 'getPremiumBtn'", Button.class);
        target.bannerMessage = Utils.findRequiredViewAsType(source, R.id.bannerMessage, "field 'bannerMessage'", TextView.class);
        target.naviDrawer = Utils.findRequiredViewAsType(source, R.id.naviDrawer, "field 'naviDrawer'", ImageView.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'tabTitle'", TextView.class);
        target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", AppCompatImageView.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", ImageView.class);
        target.signUpMessage = Utils.findRequiredViewAsType(source, R.id.signUpMessage, "field 'signUpMessage'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.signUpCount = Utils.findRequiredViewAsType(source, R.id.signUpCount, "field 'signUpCount'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PremiumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so the binding cannot reach the
        // fragment again afterwards.
        this.target = null;

        target.getPremiumBtn = null;
        target.bannerMessage = null;
        target.naviDrawer = null;
        target.tabTitle = null;
        target.searchButton = null;
        target.notification = null;
        target.signUpMessage = null;
        target.scrollView = null;
        target.signUpCount = null;
        target.progressBar = null;
    }
}
