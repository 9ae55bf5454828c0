/*
 * Looks up each @BindView view of PBPPlayerDetailFragment in an inflated layout and assigns it to
 * the matching fragment field, then clears those fields on unbind. ButterKnife.bind in
 * onCreateView creates it, so this field list has to match the fragment's @BindView fields and the
 * ids in its layout.
 */
package com.torrilor.fragment.playerdetailscreen;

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

public class PBPPlayerDetailFragment_ViewBinding implements Unbinder {
  private PBPPlayerDetailFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * is not of the given type, so a layout mismatch shows up at bind time.
   */
  public PBPPlayerDetailFragment_ViewBinding(PBPPlayerDetailFragment target, View source) {
    this.target = target;

    target.playerLogo = Utils.findRequiredViewAsType(source, R.id.player_logo, "field 'playerLogo'", CircleImageView.class);
    target.gameLogo = Utils.findRequiredViewAsType(source, R.id.game_logo, "field 'gameLogo'", CircleImageView.class);
    target.playerNickName = Utils.findRequiredViewAsType(source, R.id.player_nick_name, "field 'playerNickName'", TextView.class);
    target.followerCountTV = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'followerCountTV'", TextView.class);
    target.teamLogoLayout = Utils.findRequiredViewAsType(source, R.id.team_logo_layout, "field 'teamLogoLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'", TabLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    target.notifyBell = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notifyBell'", ImageView.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favIcon'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.htab_maincontent, "field 'scrollLayout'", CoordinatorLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tmnt_title, "field 'title'", TextView.class);
    target.toolbarTop = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'toolbarTop'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar_2, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PBPPlayerDetailFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the inflated views; any use of these
    // fields after unbind sees null.
    target.playerLogo = null;
    target.gameLogo = null;
    target.playerNickName = null;
    target.followerCountTV = null;
    target.teamLogoLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.backButton = null;
    target.notifyBell = null;
    target.favIcon = null;
    target.rootLayout = null;
    target.scrollLayout = null;
    target.title = null;
    target.toolbarTop = null;
    target.appBarLayout = null;
  }
}
