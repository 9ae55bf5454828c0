/*
 * Connects a PlayerDetailFragment to the views of an inflated layout and later detaches them, in
 * the ButterKnife binder style. The constructor looks up each view by id inside the given source
 * view and writes it straight into the fragment's fields, so those fields must be visible from
 * this package. unbind undoes the work by nulling the same fields. The binder holds its target
 * only between the constructor and the first unbind.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance covers one bind/unbind cycle: constructing it does the binding, and the returned
 * Unbinder is the only handle for releasing those views again.
 */
public class PlayerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads a null value here as proof
   * that the bindings were already cleared.
   */
  private PlayerDetailFragment target;

  /**
   * Every lookup is required. If the source hierarchy lacks an id, or the view found is not of the
   * named class, Utils.findRequiredViewAsType throws, and the quoted field description appears in
   * the message. Assignments run top to bottom, so a failure part way leaves the earlier fields
   * set and the later ones untouched.
   */
  public PlayerDetailFragment_ViewBinding(PlayerDetailFragment target, View source) {
    this.target = target;

    // Lookups search source and its descendants, so source must be the root of the inflated
    // layout, or at least contain every id bound below.
    target.statsHeader = Utils.findRequiredViewAsType(source, R.id.stats_header, "field 'statsHeader'", TextView.class);
    target.winstreakDropdownBtn = Utils.findRequiredViewAsType(source, R.id.winstreak_dropdown_btn, "field 'winstreakDropdownBtn'", ImageView.class);
    target.overallCurrentStreak = Utils.findRequiredViewAsType(source, R.id.overall_current_streak_txt, "field 'overallCurrentStreak'", TextView.class);
    target.streakExpandableLayout = Utils.findRequiredViewAsType(source, R.id.streak_expandable_layout, "field 'streakExpandableLayout'", RelativeLayout.class);
    target.bestStreak = Utils.findRequiredViewAsType(source, R.id.best_streak, "field 'bestStreak'", TextView.class);
    target.worstStreak = Utils.findRequiredViewAsType(source, R.id.worst_streak, "field 'worstStreak'", TextView.class);
    target.streakParentLayout = Utils.findRequiredViewAsType(source, R.id.winstreak_layout, "field 'streakParentLayout'", LinearLayout.class);
    target.bestMatchFormat = Utils.findRequiredViewAsType(source, R.id.best_match_format, "field 'bestMatchFormat'", TextView.class);
    target.upcomingCard = Utils.findRequiredViewAsType(source, R.id.upcoming_matches_card, "field 'upcomingCard'", CardView.class);
    target.upcomingMatchesRV = Utils.findRequiredViewAsType(source, R.id.upcoming_matchesRV, "field 'upcomingMatchesRV'", RecyclerView.class);
    target.latMatchCard = Utils.findRequiredViewAsType(source, R.id.latest_matches, "field 'latMatchCard'", CardView.class);
    target.latestMatchRV = Utils.findRequiredViewAsType(source, R.id.recent_matchesRV, "field 'latestMatchRV'", RecyclerView.class);
    target.statsCardView = Utils.findRequiredViewAsType(source, R.id.stats_card_view, "field 'statsCardView'", CardView.class);
    target.layoutWithoutSubmenu = Utils.findRequiredViewAsType(source, R.id.layout_without_submenu, "field 'layoutWithoutSubmenu'", RelativeLayout.class);
    target.teamsRV = Utils.findRequiredViewAsType(source, R.id.teams_RV, "field 'teamsRV'", RecyclerView.class);
    // Generic ids such as logo, team_name and team_date resolve to whichever matching view
    // findViewById reaches first under source. If another view with the same id is added to the
    // layout, the field may be bound to that one instead.
    target.ownTeamLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ownTeamLogo'", CircleImageView.class);
    target.ownTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'ownTeamName'", TextView.class);
    target.ownTeamDate = Utils.findRequiredViewAsType(source, R.id.team_date, "field 'ownTeamDate'", TextView.class);
    target.teamsLoadMoreTxt = Utils.findRequiredViewAsType(source, R.id.teams_loadmore_txt, "field 'teamsLoadMoreTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'parentLayout'", RelativeLayout.class);
    target.teamsHead = Utils.findRequiredViewAsType(source, R.id.teams_heading, "field 'teamsHead'", TextView.class);
    target.upcomingTxt = Utils.findRequiredViewAsType(source, R.id.upcoming_matches_heading, "field 'upcomingTxt'", TextView.class);
    target.latestTxt = Utils.findRequiredViewAsType(source, R.id.recent_matches_heading, "field 'latestTxt'", TextView.class);
    target.winrateTxt = Utils.findRequiredViewAsType(source, R.id.winrate_txt, "field 'winrateTxt'", TextView.class);
    target.currentStreakTxt = Utils.findRequiredViewAsType(source, R.id.currentStreakTxt, "field 'currentStreakTxt'", TextView.class);
    target.bestStreakTxt = Utils.findRequiredViewAsType(source, R.id.best_streak_title, "field 'bestStreakTxt'", TextView.class);
    target.worstStreakTxt = Utils.findRequiredViewAsType(source, R.id.worst_streak_title, "field 'worstStreakTxt'", TextView.class);
    target.bestOfTxt = Utils.findRequiredViewAsType(source, R.id.best_of_txt, "field 'bestOfTxt'", TextView.class);
    target.teamFavIcon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'teamFavIcon'", ImageView.class);
    target.ownTeamLayout = Utils.findRequiredViewAsType(source, R.id.own_team_layout, "field 'ownTeamLayout'", RelativeLayout.class);
    target.teamsCardView = Utils.findRequiredViewAsType(source, R.id.teams_card_view, "field 'teamsCardView'", CardView.class);
    target.overallWinate = Utils.findRequiredViewAsType(source, R.id.overall_winrate_txt, "field 'overallWinate'", TextView.class);
    // The scroll view is bound as NestedScrollView, so the layout must declare that class or a
    // subclass of it; the same type rule holds for every class argument here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mostWinsCompImage = Utils.findRequiredViewAsType(source, R.id.most_wins_comp_image, "field 'mostWinsCompImage'", ImageView.class);
    target.mostWinsTeamName = Utils.findRequiredViewAsType(source, R.id.most_wins_team_name, "field 'mostWinsTeamName'", TextView.class);
    target.mostWinsCount = Utils.findRequiredViewAsType(source, R.id.most_wins_count, "field 'mostWinsCount'", TextView.class);
    target.mostLossesCompImage = Utils.findRequiredViewAsType(source, R.id.most_losses_comp_image, "field 'mostLossesCompImage'", ImageView.class);
    target.mostLossesTeamName = Utils.findRequiredViewAsType(source, R.id.most_losses_team_name, "field 'mostLossesTeamName'", TextView.class);
    target.mostLossesCount = Utils.findRequiredViewAsType(source, R.id.most_losses_count, "field 'mostLossesCount'", TextView.class);
    target.mostLossesTxt = Utils.findRequiredViewAsType(source, R.id.most_losses_txt, "field 'mostLossesTxt'", TextView.class);
    target.mostWinsTxt = Utils.findRequiredViewAsType(source, R.id.most_wins_txt, "field 'mostWinsTxt'", TextView.class);
    target.matchesTxt = Utils.findRequiredViewAsType(source, R.id.matches_txt, "field 'matchesTxt'", TextView.class);
    target.totalMatches = Utils.findRequiredViewAsType(source, R.id.total_matches, "field 'totalMatches'", TextView.class);
    // Both stats range buttons are bound as RadioButton; grouping them or toggling their checked
    // state is left to the fragment.
    target.stats3MButton = Utils.findRequiredViewAsType(source, R.id.stats_btn_3M, "field 'stats3MButton'", RadioButton.class);
    target.stats1YrButton = Utils.findRequiredViewAsType(source, R.id.stats_btn_1yr, "field 'stats1YrButton'", RadioButton.class);
    target.dominatingLayout = Utils.findRequiredViewAsType(source, R.id.dominating_layout, "field 'dominatingLayout'", RelativeLayout.class);
    target.nemesisLayout = Utils.findRequiredViewAsType(source, R.id.nemesis_layout, "field 'nemesisLayout'", RelativeLayout.class);
    // This is the last binding. Any field added to the fragment must get a line here and a
    // matching line in unbind, or it stays null or keeps a stale view.
    target.submenuRootLayout = Utils.findRequiredViewAsType(source, R.id.submenu_root_layout, "field 'submenuRootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // fragment while the binder itself no longer refers to it.
    PlayerDetailFragment target = this.target;
    // Any call after the first throws instead of doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the fragment keeps no views once its
    // view is torn down. If the fragment touches these fields after unbind, it gets null.
    target.statsHeader = null;
    target.winstreakDropdownBtn = null;
    target.overallCurrentStreak = null;
    target.streakExpandableLayout = null;
    target.bestStreak = null;
    target.worstStreak = null;
    target.streakParentLayout = null;
    target.bestMatchFormat = null;
    target.upcomingCard = null;
    target.upcomingMatchesRV = null;
    target.latMatchCard = null;
    target.latestMatchRV = null;
    target.statsCardView = null;
    target.layoutWithoutSubmenu = null;
    target.teamsRV = null;
    target.ownTeamLogo = null;
    target.ownTeamName = null;
    target.ownTeamDate = null;
    target.teamsLoadMoreTxt = null;
    target.progressBar = null;
    target.parentLayout = null;
    target.teamsHead = null;
    target.upcomingTxt = null;
    target.latestTxt = null;
    target.winrateTxt = null;
    target.currentStreakTxt = null;
    target.bestStreakTxt = null;
    target.worstStreakTxt = null;
    target.bestOfTxt = null;
    target.teamFavIcon = null;
    target.ownTeamLayout = null;
    target.teamsCardView = null;
    target.overallWinate = null;
    target.scrollView = null;
    target.mostWinsCompImage = null;
    target.mostWinsTeamName = null;
    target.mostWinsCount = null;
    target.mostLossesCompImage = null;
    target.mostLossesTeamName = null;
    target.mostLossesCount = null;
    target.mostLossesTxt = null;
    target.mostWinsTxt = null;
    target.matchesTxt = null;
    target.totalMatches = null;
    target.stats3MButton = null;
    target.stats1YrButton = null;
    target.dominatingLayout = null;
    target.nemesisLayout = null;
    target.submenuRootLayout = null;
  }
}
