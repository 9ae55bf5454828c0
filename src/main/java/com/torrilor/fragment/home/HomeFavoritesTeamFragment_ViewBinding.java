/*
 * Finds each view that the fragment's ButterKnife-bound fields need by resource id and assigns it,
 * then clears those fields again on unbind. The constructor fills all fourteen fields in one pass
 * from the inflated view, and ButterKnife throws if a required view is missing or of another type.
 * unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.torrilor.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind.
 */
public class HomeFavoritesTeamFragment_ViewBinding implements Unbinder {
    private HomeFavoritesTeamFragment target;

    public HomeFavoritesTeamFragment_ViewBinding(HomeFavoritesTeamFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message when the view is missing, naming
        // the field that could not be filled.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.torrilor.R.id.teams_rv, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.torrilor.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, com.torrilor.R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.viewNoFavorite = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_no_favorite, "field 'viewNoFavorite'", RelativeLayout.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, com.torrilor.R.id.img_favorite, "field 'imgFavorite'", AppCompatImageView.class);
        target.txtNoFavorite = Utils.findRequiredViewAsType(source, com.torrilor.R.id.txt_no_favorite, "field 'txtNoFavorite'", TextView.class);
        target.viewAddTeams = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_add_teams, "field 'viewAddTeams'", RelativeLayout.class);
        target.txtAddTeams = Utils.findRequiredViewAsType(source, com.torrilor.R.id.txt_add_teams, "field 'txtAddTeams'", TextView.class);
        target.viewAddTeamTop = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_add_teams_top, "field 'viewAddTeamTop'", RelativeLayout.class);
        target.txtAddTeamsTop = Utils.findRequiredViewAsType(source, com.torrilor.R.id.txt_add_teams_top, "field 'txtAddTeamsTop'", TextView.class);
        target.imgTorrilor = Utils.findRequiredViewAsType(source, com.torrilor.R.id.img_torrilor_large, "field 'imgTorrilor'", AppCompatImageView.class);
        target.viewNoInternet = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_no_internet, "field 'viewNoInternet'", RelativeLayout.class);
        target.viewRetry = Utils.findRequiredViewAsType(source, com.torrilor.R.id.view_retry, "field 'viewRetry'", RelativeLayout.class);
        target.txtOffline = Utils.findRequiredViewAsType(source, com.torrilor.R.id.txt_offline, "field 'txtOffline'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFavoritesTeamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied and the field cleared before the views are, so any later unbind
        // call hits the check above.
        this.target = null;

        // After this, every bound view field of the fragment is null, so fragment code that
        // touches them afterwards throws a NullPointerException.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.rootLayout = null;
        target.viewNoFavorite = null;
        target.imgFavorite = null;
        target.txtNoFavorite = null;
        target.viewAddTeams = null;
        target.txtAddTeams = null;
        target.viewAddTeamTop = null;
        target.txtAddTeamsTop = null;
        target.imgTorrilor = null;
        target.viewNoInternet = null;
        target.viewRetry = null;
        target.txtOffline = null;
    }
}
