/*
 * Fills every view field of AboutAppActivity from a root view and clears them again on unbind.
 * ButterKnife.bind in the activity finds this class by its name and constructs it with the
 * activity and its window's root view. Each id is looked up under that root, cast to the field's
 * declared type, and assigned directly to the package-visible field.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private AboutAppActivity target;

    /**
     * findRequiredViewAsType fails with an error naming the field when the id is absent or the
     * view has a different type, so a layout mismatch surfaces at bind time.
     */
    public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
        this.target = target;

        // All 16 @BindView fields of the activity are set here; a new field needs a matching line
        // here and in unbind.
        target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy_layout, "field 'privacyPolicy'", RelativeLayout.class);
        target.tosLayout = Utils.findRequiredViewAsType(source, R.id.tos_layout, "field 'tosLayout'", RelativeLayout.class);
        target.appVersionTV = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionTV'", TextView.class);
        target.newsPushLayout = Utils.findRequiredViewAsType(source, R.id.news_push_layout, "field 'newsPushLayout'", RelativeLayout.class);
        target.extrasLayout = Utils.findRequiredViewAsType(source, R.id.extras_layout, "field 'extrasLayout'", RelativeLayout.class);
        target.pushEnableDisableBtn = Utils.findRequiredViewAsType(source, R.id.push_enable_disable_btn, "field 'pushEnableDisableBtn'", SwitchCompat.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.teamItemLayout = Utils.findRequiredViewAsType(source, R.id.item_teams_layout, "field 'teamItemLayout'", RelativeLayout.class);
        target.tmntItemLayout = Utils.findRequiredViewAsType(source, R.id.item_tmnt_layout, "field 'tmntItemLayout'", RelativeLayout.class);
        target.playerItemLayout = Utils.findRequiredViewAsType(source, R.id.item_player_layout, "field 'playerItemLayout'", RelativeLayout.class);
        target.subscriptionLayout = Utils.findRequiredViewAsType(source, R.id.subscription_layout, "field 'subscriptionLayout'", RelativeLayout.class);
        target.teamCountTV = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCountTV'", TextView.class);
        target.tmntCountTV = Utils.findRequiredViewAsType(source, R.id.tmnt_count, "field 'tmntCountTV'", TextView.class);
        target.playerCountTV = Utils.findRequiredViewAsType(source, R.id.player_count, "field 'playerCountTV'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be nulled first, so a second unbind call throws
        // instead of clearing twice.
        AboutAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected; activity code that touches them
        // afterwards gets a NullPointerException.
        target.privacyPolicy = null;
        target.tosLayout = null;
        target.appVersionTV = null;
        target.newsPushLayout = null;
        target.extrasLayout = null;
        target.pushEnableDisableBtn = null;
        target.toolbar = null;
        target.title = null;
        target.teamItemLayout = null;
        target.tmntItemLayout = null;
        target.playerItemLayout = null;
        target.subscriptionLayout = null;
        target.teamCountTV = null;
        target.tmntCountTV = null;
        target.playerCountTV = null;
        target.imgBack = null;
    }
}
