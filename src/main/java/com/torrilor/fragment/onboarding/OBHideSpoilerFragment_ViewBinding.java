/*
 * Connects each view field of OBHideSpoilerFragment to the view with the matching id inside the
 * inflated layout, and clears those fields again on unbind. The constructor looks up every view by
 * id and checks its type, so one missing or wrong view stops the whole binding. unbind can run
 * only once: it drops the target first, and a second call throws.
 */
package com.torrilor.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class OBHideSpoilerFragment_ViewBinding implements Unbinder {
    /**
     * This field stays non-null from construction until unbind. A null value marks the bindings as
     * cleared.
     */
    private OBHideSpoilerFragment target;

    /**
     * Each lookup searches the given root view for the id and casts the result to the given class.
     * It fails when the view is absent or has another type, and the quoted field description
     * appears in that error message.
     */
    public OBHideSpoilerFragment_ViewBinding(OBHideSpoilerFragment target, View source) {
        this.target = target;

        target.hideSpoilerIcon = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_icon, "field 'hideSpoilerIcon'", AppCompatImageView.class);
        target.hideSpoilerSelectBtn = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_select_btn, "field 'hideSpoilerSelectBtn'", AppCompatImageView.class);
        target.showSpoilerSelectBtn = Utils.findRequiredViewAsType(source, R.id.show_spoiler_select_btn, "field 'showSpoilerSelectBtn'", AppCompatImageView.class);
        target.showSpoilerLayout = Utils.findRequiredViewAsType(source, R.id.show_spoiler_layout, "field 'showSpoilerLayout'", RelativeLayout.class);
        target.hideSpoilerLayout = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_layout, "field 'hideSpoilerLayout'", RelativeLayout.class);
        // The competitor logos in the show-results layout use ids without a prefix, while those in
        // the hide-results layout use ids with a "hide_spoiler_" prefix.
        target.showSpoilerFirstCompetitorLogo = Utils.findRequiredViewAsType(source, R.id.first_competitor_logo, "field 'showSpoilerFirstCompetitorLogo'", ImageView.class);
        target.showSpoilerSecondCompetitorLogo = Utils.findRequiredViewAsType(source, R.id.second_competitor_logo, "field 'showSpoilerSecondCompetitorLogo'", ImageView.class);
        target.hideSpoilerFirstCompetitorLogo = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_first_competitor_logo, "field 'hideSpoilerFirstCompetitorLogo'", ImageView.class);
        target.hideSpoilerSecondCompetitorLogo = Utils.findRequiredViewAsType(source, R.id.hide_spoiler_second_competitor_logo, "field 'hideSpoilerSecondCompetitorLogo'", ImageView.class);
        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.no_internet_layout, "field 'noInternetLayout'", RelativeLayout.class);
        target.noInternetText = Utils.findRequiredViewAsType(source, R.id.no_internet_txt, "field 'noInternetText'", TextView.class);
        target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.txtSpoiler = Utils.findRequiredViewAsType(source, R.id.txt_spoiler, "field 'txtSpoiler'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled before the fields are cleared,
        // so a repeated call hits the null check and throws.
        OBHideSpoilerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the view hierarchy once it is no
        // longer in use.
        target.hideSpoilerIcon = null;
        target.hideSpoilerSelectBtn = null;
        target.showSpoilerSelectBtn = null;
        target.showSpoilerLayout = null;
        target.hideSpoilerLayout = null;
        target.showSpoilerFirstCompetitorLogo = null;
        target.showSpoilerSecondCompetitorLogo = null;
        target.hideSpoilerFirstCompetitorLogo = null;
        target.hideSpoilerSecondCompetitorLogo = null;
        target.noInternetLayout = null;
        target.noInternetText = null;
        target.retryButton = null;
        target.contentLayout = null;
        target.txtSpoiler = null;
    }
}
