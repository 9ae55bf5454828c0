/*
 * Wires the activity's annotated view fields by looking up each id under the given root view and
 * casting it to the field's type. findRequiredViewAsType throws when a view is missing or of
 * another type, using the field name in the message. labelView is not bound here because it
 * carries no annotation. unbind clears every bound field and works once; a second call throws.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class TagPlayersTeamsNewPostActivity_ViewBinding implements Unbinder {
    private TagPlayersTeamsNewPostActivity target;

    /**
     * Runs the lookups in declaration order; any failure stops construction, so the activity is
     * never left with only some fields bound.
     */
    public TagPlayersTeamsNewPostActivity_ViewBinding(TagPlayersTeamsNewPostActivity target, View source) {
        this.target = target;
        target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", EditText.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", AppCompatImageView.class);
        target.listSuggested = Utils.findRequiredViewAsType(source, R.id.list_suggested, "field 'listSuggested'", RecyclerView.class);
        target.txtHeadPost = Utils.findRequiredViewAsType(source, R.id.head_post, "field 'txtHeadPost'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
        target.txtDone = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txtDone'", TextView.class);
        target.txtTagged = Utils.findRequiredViewAsType(source, R.id.txt_tagged, "field 'txtTagged'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
        target.txtSuggested = Utils.findRequiredViewAsType(source, R.id.txt_suggested, "field 'txtSuggested'", TextView.class);
        target.btnCloseSearch = Utils.findRequiredViewAsType(source, R.id.close_search, "field 'btnCloseSearch'", AppCompatImageView.class);
        target.viewNoResult = Utils.findRequiredViewAsType(source, R.id.view_no_result, "field 'viewNoResult'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeat unbind fail with IllegalStateException instead of
        // nulling fields twice.
        TagPlayersTeamsNewPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.txtSearch = null;
        target.imgSearch = null;
        target.listSuggested = null;
        target.txtHeadPost = null;
        target.imgBack = null;
        target.txtDone = null;
        target.txtTagged = null;
        target.progressBar = null;
        target.txtSuggested = null;
        target.btnCloseSearch = null;
        target.viewNoResult = null;
    }
}
