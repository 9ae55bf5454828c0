/*
 * Connects PBPTeamDetailFragment to its layout. The constructor looks up sixteen views by id in
 * the inflated root and assigns each to the matching field, and unbind releases them.
 * ButterKnife.bind in the fragment's onCreateView creates this binding, so the fields are usable
 * only from onViewCreated onward, and the fragment's helpers depend on them being set.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PBPTeamDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private PBPTeamDetailFragment target;

  public PBPTeamDetailFragment_ViewBinding(PBPTeamDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the source
    // view lacks the id or the view has another type. Every one of these ids must therefore exist
    // in any layout bound to this fragment.
    target.playerLogo = Utils.findRequiredViewAsType(source, R.id.player_logo, "field 'playerLogo'", ImageView.class);
    target.gameLogo = Utils.findRequiredViewAsType(source, R.id.game_logo, "field 'gameLogo'", CircleImageView.class);
    target.textTeamName = Utils.findRequiredViewAsType(source, R.id.player_nick_name, "field 'textTeamName'", TextView.class);
    target.followerCountTV = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'followerCountTV'", TextView.class);
    target.teamLogoLayout = Utils.findRequiredViewAsType(source, R.id.team_logo_layout, "field 'teamLogoLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    target.notifyBell = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notifyBell'", ImageView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favIcon'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tmnt_title, "field 'title'", TextView.class);
    target.textNoLogo = Utils.findRequiredViewAsType(source, R.id.no_logo_text, "field 'textNoLogo'", TextView.class);
    target.toolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'toolbarTop'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar_2, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.htab_maincontent, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PBPTeamDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the view tree can be
    // released while the fragment lives on. Any later use of these fields fails with
    // NullPointerException.
    target.playerLogo = null;
    target.gameLogo = null;
    target.textTeamName = null;
    target.followerCountTV = null;
    target.teamLogoLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.backButton = null;
    target.notifyBell = null;
    target.favIcon = null;
    target.rootLayout = null;
    target.title = null;
    target.textNoLogo = null;
    target.toolbarTop = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
  }
}
