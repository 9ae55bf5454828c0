/*
 * Binds the main screen's views, toolbar buttons, tab layout, fragment container, drawer contents
 * and profile widgets, into MainActivity's fields, then releases them in unbind. The constructor
 * resolves each id within source and assigns the typed view straight to the matching field, so a
 * missing id or mismatched class stops binding with an exception naming the field. unbind nulls
 * the same fields the constructor set and refuses a second call.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Lookups search only inside source, so the view tree must already hold every id, including
   * those in the drawer, when the binding is made.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.settings_btn, "field 'settingsBtn'", AppCompatImageView.class);
    target.starButton = Utils.findRequiredViewAsType(source, R.id.star_btn, "field 'starButton'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerText'", TextView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
    // The app bar comes from R.id.tabanim_appbar although the field is named appBarLayout; the id,
    // not the field name, decides the lookup.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.tabanim_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.settingsHighlightIcon = Utils.findRequiredViewAsType(source, R.id.highlight_icon, "field 'settingsHighlightIcon'", ImageView.class);
    target.torrilorLogo = Utils.findRequiredViewAsType(source, R.id.torrilor_logo, "field 'torrilorLogo'", AppCompatImageView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", AppCompatImageView.class);
    target.editPencilButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editPencilButton'", AppCompatImageView.class);
    // mainLayout takes R.id.drawer_layout and must be a RelativeLayout, while drawerLayout below
    // takes R.id.main_layout as a DrawerLayout; keep these pairings when editing either layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mainLayout'", RelativeLayout.class);
    target.viewCountNotification = Utils.findRequiredViewAsType(source, R.id.view_count_notification, "field 'viewCountNotification'", RelativeLayout.class);
    target.txtCountNotification = Utils.findRequiredViewAsType(source, R.id.txt_count_notification, "field 'txtCountNotification'", TextView.class);
    target.imgTrophy = Utils.findRequiredViewAsType(source, R.id.img_trophy, "field 'imgTrophy'", AppCompatImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.imgEditProfile = Utils.findRequiredViewAsType(source, R.id.img_edit_profile, "field 'imgEditProfile'", AppCompatImageView.class);
    // FlagImageView comes from the flagkit library, so the layout must declare that class or a
    // subclass at img_flag.
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", FlagImageView.class);
    // overlay is looked up without a class check, so a view of any type is accepted here.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The games list is bound as a RecyclerView; binding sets neither its adapter nor its layout
    // manager.
    target.listGames = Utils.findRequiredViewAsType(source, R.id.list_games, "field 'listGames'", RecyclerView.class);
    target.txtCountPlayers = Utils.findRequiredViewAsType(source, R.id.count_players, "field 'txtCountPlayers'", TextView.class);
    target.txtCountTeams = Utils.findRequiredViewAsType(source, R.id.count_teams, "field 'txtCountTeams'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    // The profile picture must be a CircleImageView from the hdodenhof library.
    target.imgprofile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgprofile'", CircleImageView.class);
    target.viewSettings = Utils.findRequiredViewAsType(source, R.id.view_settings, "field 'viewSettings'", RelativeLayout.class);
    target.viewFavorites = Utils.findRequiredViewAsType(source, R.id.view_favorites, "field 'viewFavorites'", RelativeLayout.class);
    target.imgHat = Utils.findRequiredViewAsType(source, R.id.img_hat, "field 'imgHat'", AppCompatImageView.class);
    // hideResults must be a SwitchCompat, so a plain Switch at this id would fail the type check.
    target.hideResults = Utils.findRequiredViewAsType(source, R.id.hide_results_button, "field 'hideResults'", SwitchCompat.class);
    target.viewGuest = Utils.findRequiredViewAsType(source, R.id.guest_view, "field 'viewGuest'", RelativeLayout.class);
    target.viewUserDetail = Utils.findRequiredViewAsType(source, R.id.view_user_detail, "field 'viewUserDetail'", RelativeLayout.class);
    target.viewProfileImage = Utils.findRequiredViewAsType(source, R.id.view_profile_image, "field 'viewProfileImage'", RelativeLayout.class);
    target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'txtSignIn'", TextView.class);
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'txtSignUp'", TextView.class);
    target.txtFavorite = Utils.findRequiredViewAsType(source, R.id.txt_favorite, "field 'txtFavorite'", TextView.class);
    target.txtTeams = Utils.findRequiredViewAsType(source, R.id.txt_teams, "field 'txtTeams'", TextView.class);
    target.txtPlayers = Utils.findRequiredViewAsType(source, R.id.txt_players, "field 'txtPlayers'", TextView.class);
    target.txtHideSpoiler = Utils.findRequiredViewAsType(source, R.id.txt_hide_spoiler, "field 'txtHideSpoiler'", TextView.class);
    target.txtSettings = Utils.findRequiredViewAsType(source, R.id.txt_settings, "field 'txtSettings'", TextView.class);
    target.imgNavigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'imgNavigation'", AppCompatImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewTopProfile = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'viewTopProfile'", RelativeLayout.class);
    target.imgArrowProfile = Utils.findRequiredViewAsType(source, R.id.ic_arrow_profile, "field 'imgArrowProfile'", AppCompatImageView.class);
    // pageRefresh uses a camelCase id, unlike the others; the reference must match the layout id
    // exactly.
    target.pageRefresh = Utils.findRequiredViewAsType(source, R.id.pageRefresh, "field 'pageRefresh'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.settingsBtn = null;
    target.starButton = null;
    target.tabLayout = null;
    target.homeContainer = null;
    target.progressBar = null;
    target.spinnerText = null;
    target.spinnerLayout = null;
    target.appBarLayout = null;
    target.titleTxt = null;
    target.settingsHighlightIcon = null;
    target.torrilorLogo = null;
    target.searchBtn = null;
    target.editPencilButton = null;
    target.mainLayout = null;
    target.viewCountNotification = null;
    target.txtCountNotification = null;
    target.imgTrophy = null;
    target.fab = null;
    target.imgEditProfile = null;
    target.imgFlag = null;
    target.overlay = null;
    target.drawerLayout = null;
    target.listGames = null;
    target.txtCountPlayers = null;
    target.txtCountTeams = null;
    target.txtUsername = null;
    target.imgprofile = null;
    target.viewSettings = null;
    target.viewFavorites = null;
    target.imgHat = null;
    target.hideResults = null;
    target.viewGuest = null;
    target.viewUserDetail = null;
    target.viewProfileImage = null;
    target.txtSignIn = null;
    target.txtSignUp = null;
    target.txtFavorite = null;
    target.txtTeams = null;
    target.txtPlayers = null;
    target.txtHideSpoiler = null;
    target.txtSettings = null;
    target.imgNavigation = null;
    target.txtTitle = null;
    target.viewTopProfile = null;
    target.imgArrowProfile = null;
    target.pageRefresh = null;
  }
}
