/*
 * Shows a team's statistics as a vertical list of TeamDetailStatus rows: a switch header, a block
 * of rate rows, then either two hero sections or a map section, and a final most-wins/most-losses
 * row. The three-month data comes from the fragment arguments, and bindStatistics turns it into
 * the list and a new adapter when the view is created. Choosing twelve months sends a request
 * tagged "12 month data". Its success handler stores twelveMonthTeamData and refills the same
 * statusList through buildStatisticsList, while choosing three months refills it from teamData.
 * isThreeMonthMode decides which of the two TeamData objects the competitor click handlers read.
 */
package com.torrilor.fragment.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.statistics.ExpandableMatchViewHolder;
import com.torrilor.adapter.statistics.TeamDetailAdapter;
import com.torrilor.model.teamdetail.PickedHero;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.model.teamdetail.TeamDetailOverview;
import com.torrilor.model.teamdetail.TeamDetailResponse;
import com.torrilor.model.teamdetail.TeamDetailResponseData;
import com.torrilor.model.teamdetail.TeamDetailStatus;
import com.torrilor.model.teamdetail.TeamStatisticsMap;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.BillingBaseFragment;
import app.network.FavoriteRequests;
import app.callback.RequestListener;
import app.ui.callback.media.ZoomListener;
import app.ui.callback.media.CastListener;
import app.ui.callback.media.AdapterToggleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TeamDetailStatisticsFragment extends BillingBaseFragment implements ZoomListener, RequestListener, AdapterToggleListener, CastListener {

    /**
     * Scene root for the delayed transitions that animate a row's detail layout when it is shown
     * or hidden.
     */
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Gets its layout manager, animator and adapter in setupStatisticsList, which only
     * bindStatistics calls.
     */
    @BindView(R.id.statistics_rv)
    RecyclerView statisticsRV;

    /**
     * Shown while a twelve-month request is running and hidden on success or error.
     * setupProgressBar tints it red and lifts it above its siblings.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Three-month data read from the "teamData" argument. The list is rebuilt from it when the
     * user switches back, and the click handlers read it while isThreeMonthMode is true.
     */
    private TeamData teamData;

    /**
     * Stays null until the first twelve-month response is accepted. While it is null, competitor
     * clicks in twelve-month mode do nothing.
     */
    private TeamData twelveMonthTeamData = null;

    /**
     * Read from the "isDota2" argument. True builds the radiant/dire rows and the picked and
     * banned hero sections; false builds the win-rate, KDR, CT, T and pistol rows and the map
     * section.
     */
    private boolean isDota2 = false;

    /**
     * Created once in readArguments. Both builders clear and refill this same instance.
     * buildStatisticsList only notifies the adapter built from it and never hands over a new list.
     */
    private ArrayList<TeamDetailStatus> statusList;

    /**
     * Created only by bindStatistics. buildStatisticsList dereferences it without a check, so a
     * twelve-month or three-month rebuild needs bindStatistics to have built an adapter first.
     */
    private TeamDetailAdapter statisticsAdapter;

    /**
     * Stored in onAttach and used for string lookups and as the adapter's context.
     */
    private Context context;

    /**
     * Only set when getContext() is non-null during onAttach; onResume reads it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Set from teamData.getId() in readArguments. While it is 0, requestTwelveMonthData sends
     * nothing.
     */
    private long teamId;

    /**
     * Starts true because the argument data is the three-month set. The selection callbacks change
     * it, and the success handler drops a twelve-month response that arrives after the user has
     * switched back.
     */
    private boolean isThreeMonthMode = true;

    private void setupViews(View view) {

    }

    @Override
    public void showPremiumPrompt(String message) {

    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public androidx.fragment.app.Fragment getViewModelOwner() {
        return this;
    }

    @Override
    public void onPremiumActivated() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_team_detail_statistics;
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Keeps the attaching context for later string lookups and creates the analytics instance
     * while a context is available.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * The progress bar is styled first, and then readArguments builds the list and attaches the
     * adapter at once. The three-month statistics therefore appear without any network request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupProgressBar();
        readArguments();

        // The views are set up only for non-premium users. The statistics list is built
        // regardless, in readArguments.
        if (!AppPreferences.isPremium(getContext())) {
            setupViews(view);
        }
    }

    private void readArguments() {

        // requireNonNull throws a NullPointerException when the fragment has no arguments at all.
        // A missing "teamData" entry only leaves teamData null.
        teamData = (TeamData) Objects.requireNonNull(getArguments()).getSerializable("teamData");
        isDota2 = getArguments().getBoolean("isDota2");

        // Must exist before either builder runs, because both call clear() or size() on it.
        statusList = new ArrayList<>();

        // Without teamData no adapter is built and teamId stays 0. Twelve-month requests are then
        // skipped, and onThreeMonthsSelected does nothing.
        if (teamData != null) {
            teamId = teamData.getId();
            bindStatistics(teamData, true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under the class's simple name, used as both the screen name and the
        // class override, each time the fragment resumes while it is attached to an activity.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), TeamDetailStatisticsFragment.class.getSimpleName(), TeamDetailStatisticsFragment.class.getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds the whole row list from scratch and then always creates a new adapter and sets up the
     * RecyclerView again. The row order is: switch header, rate rows (four or seven), hero or map
     * sections, then one win/lose row.
     */
    private void bindStatistics(TeamData teamData, boolean isThreeMonthsMode) {

        // Clearing first keeps a repeated call from appending a second copy of every row.
        statusList.clear();

        // Either early return leaves statusList empty and creates no adapter, so statisticsAdapter
        // stays as it was (null on the first call).
        if (teamData.getPBPstats() == null)
            return;

        if (teamData.getPBPstats().getStatistics() == null)
            return;

        // Each section title is a switch header row. The three-month flag is only ever set to
        // true, so a false argument leaves it at the row's default.
        TeamDetailStatus detailStatusHeader = new TeamDetailStatus();
        detailStatusHeader.setSwitchHeader(true);
        detailStatusHeader.setSwitchHeaderTxt(getResources().getString(R.string.team_stats));
        if (isThreeMonthsMode) {
            detailStatusHeader.setThreeMonthSelected(true);
        }
        statusList.add(detailStatusHeader);

        if (isDota2) {
            String radiantWinRate;
            if (teamData.getPBPstats().getStatistics().getRadiantWinRate() != 0) {

                // The rate is scaled to a whole percentage and the fraction dropped, so 0.634
                // becomes 63 and shows as "63%".
                int r = (int) (teamData.getPBPstats().getStatistics().getRadiantWinRate() * 100.0);

                radiantWinRate = r + "%";

            } else {
                // A rate of exactly zero skips the arithmetic and shows "0%"; the dire rate below
                // follows the same rule.
                radiantWinRate = "0%";
            }

            TeamDetailStatus status1 = new TeamDetailStatus(context.getString(R.string.radiant_win_rate), radiantWinRate);

            TeamDetailStatus status2;
            if (teamData.getPBPstats().getStatistics().getDireWinRate() != 0) {

                int d = (int) (teamData.getPBPstats().getStatistics().getDireWinRate() * 100.0);

                status2 = new TeamDetailStatus(context.getString(R.string.dire_win_rate), d + "%");
            } else {
                status2 = new TeamDetailStatus(context.getString(R.string.dire_win_rate), "0%");
            }

            // Concatenating with "" turns the match count into its plain string form, so 42 shows
            // as "42".
            TeamDetailStatus status3 = new TeamDetailStatus(context.getString(R.string.matches), teamData.getPBPstats().getStatistics().getMatches() + "");

            // In this branch the best-of row keeps empty text when BestOf is missing or its win
            // rate is zero. With format 3 and win rate 0.57f it reads "BO3 (57%)".
            String bestOf = "";
            if (teamData.getPBPstats().getStatistics().getBestOf() != null && teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() != 0) {
                // The float product is cut to a whole percentage, so 0.57f gives 57.000004 and
                // shows as "57%".
                String bo = (int) (teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() * 100) + "%";
                bestOf = "BO" + teamData.getPBPstats().getStatistics().getBestOf().getFormat() + " (" + bo + ")";
            }

            TeamDetailStatus status4 = new TeamDetailStatus(context.getString(R.string.best_match_format), bestOf);

            statusList.add(status1);
            statusList.add(status2);
            statusList.add(status3);
            statusList.add(status4);

        } else {

            // Here a missing overview shows the win rate as "0%", but an overview's win rate is
            // read without a null check. The statistics null checks above do not cover the
            // overview.
            String win = teamData.getPBPstats().getOverview() != null && teamData.getPBPstats().getOverview().getWinrate().floatValue() != 0
                    ? (int) (teamData.getPBPstats().getOverview().getWinrate().floatValue() * 100) + "%"
                    : "0%";
            TeamDetailStatus status1 = new TeamDetailStatus(context.getString(R.string.win_rate), win);

            TeamDetailStatus status2 = new TeamDetailStatus(context.getString(R.string.matches), teamData.getPBPstats().getStatistics().getMatches() + "");

            // The KDR value is shown in its type's default string form, with no scaling and no
            // percent sign.
            TeamDetailStatus status3 = new TeamDetailStatus("KDR", teamData.getPBPstats().getStatistics().getKDR() + "");

            // Here bestOf holds only the percentage, and status4 always wraps it. A BestOf with
            // format 3 and a zero win rate gives "BO3 (0%)", and a missing BestOf gives "BO0
            // (0%)".
            String bestOf = "";
            if (teamData.getPBPstats().getStatistics().getBestOf() != null && teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() != 0) {
                bestOf = (int) (teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() * 100) + "%";
            }
            TeamDetailStatus status4 = teamData.getPBPstats().getStatistics().getBestOf() != null
                    ? new TeamDetailStatus(context.getString(R.string.best_match_format), "BO" + teamData.getPBPstats().getStatistics().getBestOf().getFormat() + " (" + (!bestOf.equals("") ? bestOf : "0%") + ")")
                    : new TeamDetailStatus(context.getString(R.string.best_match_format), "BO0 (" + (!bestOf.equals("") ? bestOf : "0%") + ")");

            TeamDetailStatus status5;
            if (teamData.getPBPstats().getStatistics().getCtWinrate() != 0) {
                // The double product is cut to a whole percentage the same way, so 0.48 shows as
                // "48%".
                status5 = new TeamDetailStatus("CT " + context.getString(R.string.win_rate), (int) (teamData.getPBPstats().getStatistics().getCtWinrate() * 100.0) + "%");
            } else {
                status5 = new TeamDetailStatus("CT " + context.getString(R.string.win_rate), "0%");
            }

            // The T and pistol rows use the same zero check and whole-percentage truncation as the
            // CT row, so 0.519 shows as "51%".
            TeamDetailStatus status6;
            if (teamData.getPBPstats().getStatistics().gettWinrate() != 0) {
                status6 = new TeamDetailStatus("T " + context.getString(R.string.win_rate), (int) (teamData.getPBPstats().getStatistics().gettWinrate() * 100.0) + "%");
            } else {
                status6 = new TeamDetailStatus("T " + context.getString(R.string.win_rate), "0%");
            }

            TeamDetailStatus status7;
            if (teamData.getPBPstats().getStatistics().getPistolWinrate() != 0) {
                status7 = new TeamDetailStatus(context.getString(R.string.pistol_round_win_rate), (int) (teamData.getPBPstats().getStatistics().getPistolWinrate() * 100.0) + "%");
            } else {
                status7 = new TeamDetailStatus(context.getString(R.string.pistol_round_win_rate), "0%");
            }

            statusList.add(status1);
            statusList.add(status2);
            statusList.add(status3);
            statusList.add(status4);
            statusList.add(status5);
            statusList.add(status6);
            statusList.add(status7);
        }


        // The early returns above mean PBPstats and statistics are non-null here. Only the hero
        // lists decide whether each section appears.
        if (isDota2) {
            if (teamData.getPBPstats() != null) {
                if (teamData.getPBPstats().getStatistics() != null) {
                    if (teamData.getPBPstats().getStatistics().getPickedHeroes() != null) {
                        // A picked-heroes section is a switch header, then a column header row,
                        // then one row per hero. A null list skips the whole section; an empty
                        // list still adds both header rows with no hero rows under them.
                        TeamDetailStatus status7 = new TeamDetailStatus();
                        status7.setSwitchHeader(true);
                        if (isThreeMonthsMode) {
                            status7.setThreeMonthSelected(true);
                        }
                        status7.setSwitchHeaderTxt(getResources().getString(R.string.most_picked));
                        statusList.add(status7);

                        TeamDetailStatus checkStatus = new TeamDetailStatus();
                        checkStatus.setMostPickedHeader(true);
                        statusList.add(checkStatus);


                        // Picked hero list
                        List<PickedHero> pickedHeroList = new ArrayList<>(teamData.getPBPstats().getStatistics().getPickedHeroes());
                        for (PickedHero hero : pickedHeroList) {

                            TeamDetailStatus status = new TeamDetailStatus();
                            status.setPickedHero(true);
                            // setPickedHero is overloaded: the boolean call marks the row type,
                            // and this call attaches the hero shown in it.
                            status.setPickedHero(hero);
                            statusList.add(status);
                        }
                    }
                }
            }

            if (teamData.getPBPstats() != null) {
                if (teamData.getPBPstats().getStatistics() != null) {
                    // The banned section reuses the picked section's column header type and the
                    // PickedHero row type. Only setBanned(true) on each hero row tells the two
                    // lists apart.
                    if (teamData.getPBPstats().getStatistics().getBanneHeroes() != null) {
                        // Most banned heroes title
                        TeamDetailStatus status8 = new TeamDetailStatus();
                        status8.setSwitchHeader(true);
                        if (isThreeMonthsMode) {
                            status8.setThreeMonthSelected(true);
                        }
                        status8.setSwitchHeaderTxt(getResources().getString(R.string.most_banned_heroes));
                        statusList.add(status8);

                        TeamDetailStatus checkStatus2 = new TeamDetailStatus();
                        checkStatus2.setMostPickedHeader(true);
                        statusList.add(checkStatus2);


                        // Banned heroes list
                        List<PickedHero> bannedHeroList = new ArrayList<>(teamData.getPBPstats().getStatistics().getBanneHeroes());
                        for (PickedHero hero : bannedHeroList) {

                            TeamDetailStatus status = new TeamDetailStatus();
                            status.setPickedHero(true);
                            status.setBanned(true);
                            status.setPickedHero(hero);
                            statusList.add(status);
                        }
                    }
                }
            }
        } else {
            // Unlike the hero sections, the map section also needs a non-empty list. With zero
            // maps, neither its title nor its legend is added.
            if (teamData != null && teamData.getPBPstats() != null && teamData.getPBPstats().getStatistics() != null && teamData.getPBPstats().getStatistics().getMaps() != null && teamData.getPBPstats().getStatistics().getMaps().size() > 0) {

                // Maps title
                TeamDetailStatus status9 = new TeamDetailStatus();
                status9.setSwitchHeader(true);
                if (isThreeMonthsMode) {
                    status9.setThreeMonthSelected(true);
                }
                status9.setSwitchHeaderTxt(getResources().getString(R.string.maps));
                statusList.add(status9);

                // Map stats legend
                TeamDetailStatus checkStatus2 = new TeamDetailStatus();
                // The legend row sits between the maps title and the per-map rows.
                checkStatus2.setMapsLegend(true);
                statusList.add(checkStatus2);

                // Team map statistics list
                List<TeamStatisticsMap> mapList = new ArrayList<>(teamData.getPBPstats().getStatistics().getMaps());
                for (TeamStatisticsMap map : mapList) {

                    TeamDetailStatus status = new TeamDetailStatus();
                    status.setMapsStatistics(true);
                    status.setMap(map);
                    statusList.add(status);
                }
            }
        }

        // The win/lose row is added even when neither competitor exists; it then keeps its
        // defaults and the win-or-lose flag is not set. When both exist, one row carries both the
        // most-wins and the most-losses data.
        TeamDetailStatus lastStatus = new TeamDetailStatus();
        if (Objects.requireNonNull(teamData.getPBPstats()).getOverview() != null && teamData.getPBPstats().getOverview().getMostWins() != null && teamData.getPBPstats().getOverview().getMostWins().getCompetitor() != null) {
            lastStatus.setWinOrLose(true);
            lastStatus.setMostWins(teamData.getPBPstats().getOverview().getMostWins());
        }

        if (teamData.getPBPstats().getOverview() != null && teamData.getPBPstats().getOverview().getMostLosses() != null && teamData.getPBPstats().getOverview().getMostLosses().getCompetitor() != null) {
            lastStatus.setWinOrLose(true);
            lastStatus.setMostLosses(teamData.getPBPstats().getOverview().getMostLosses());
        }
        statusList.add(lastStatus);

        // Past the early returns the list holds at least the header and the win/lose row, so this
        // path always builds an adapter. The fragment itself is passed for each of the three
        // listener parameters.
        if (statusList != null && statusList.size() != 0) {
            statisticsAdapter = new TeamDetailAdapter(statusList, context, this, this, this);
            setupStatisticsList(statisticsRV, statisticsAdapter);
        }
    }

    // Refills the existing adapter's list instead of creating a new adapter
    private void buildStatisticsList(TeamData teamData, boolean isThreeMonth) {

        // The old size is captured before clearing so the removal notice covers the rows
        // that were on screen.
        int listItemCount = statusList.size();
        // Needs statisticsAdapter to be non-null. A list that is already empty skips the clear.
        // With 12 rows on screen, the list is emptied, notifyDataSetChanged runs, and then rows 0
        // to 11 are reported as removed.
        if (listItemCount != 0) {
            statusList.clear();
            statisticsAdapter.notifyDataSetChanged();
        }
        // The removal notice is sent before this method refills the list and sends its insert
        // notice. The adapter therefore gets the removal before the insertion.
        statisticsAdapter.notifyItemRangeRemoved(0, listItemCount);

        // The removal notice has already been sent, so returning here leaves an empty list on
        // screen and sends no insert notice.
        if (teamData.getPBPstats() == null)
            return;

        if (teamData.getPBPstats().getStatistics() == null)
            return;

        // From here the rows match bindStatistics row for row, with isThreeMonth marking the
        // switch headers. A row added to or changed in one builder needs the same change in the
        // other, or the two periods will lay out differently.
        TeamDetailStatus detailStatusHeader = new TeamDetailStatus();
        detailStatusHeader.setSwitchHeader(true);
        detailStatusHeader.setSwitchHeaderTxt(getResources().getString(R.string.team_stats));
        if (isThreeMonth) {
            detailStatusHeader.setThreeMonthSelected(true);
        }
        statusList.add(detailStatusHeader);

        if (isDota2) {
            String radiantWinRate;
            if (teamData.getPBPstats().getStatistics().getRadiantWinRate() != 0) {

                int r = (int) (teamData.getPBPstats().getStatistics().getRadiantWinRate() * 100.0);

                radiantWinRate = r + "%";
            } else {
                radiantWinRate = "0%";
            }

            TeamDetailStatus status1 = new TeamDetailStatus(context.getString(R.string.radiant_win_rate), radiantWinRate);

            TeamDetailStatus status2;
            if (teamData.getPBPstats().getStatistics().getDireWinRate() != 0) {

                int d = (int) (teamData.getPBPstats().getStatistics().getDireWinRate() * 100.0);

                status2 = new TeamDetailStatus(context.getString(R.string.dire_win_rate), d + "%");
            } else {
                status2 = new TeamDetailStatus(context.getString(R.string.dire_win_rate), "0%");
            }

            TeamDetailStatus status3 = new TeamDetailStatus(context.getString(R.string.matches), teamData.getPBPstats().getStatistics().getMatches() + "");

            String bestOf = "";
            if (teamData.getPBPstats().getStatistics().getBestOf() != null && teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() != 0) {
                // The best-of format and truncated percentage combine as in bindStatistics. Format
                // 5 with win rate 0.4f gives "BO5 (40%)".
                String bo = (int) (teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() * 100) + "%";
                bestOf = "BO" + teamData.getPBPstats().getStatistics().getBestOf().getFormat() + " (" + bo + ")";
            }

            TeamDetailStatus status4 = new TeamDetailStatus(context.getString(R.string.best_match_format), bestOf);

            statusList.add(status1);
            statusList.add(status2);
            statusList.add(status3);
            statusList.add(status4);

        } else {

            String win = teamData.getPBPstats().getOverview() != null && teamData.getPBPstats().getOverview().getWinrate().floatValue() != 0
                    ? (int) (teamData.getPBPstats().getOverview().getWinrate().floatValue() * 100) + "%"
                    : "0%";
            TeamDetailStatus status1 = new TeamDetailStatus(context.getString(R.string.win_rate), win);

            TeamDetailStatus status2 = new TeamDetailStatus(context.getString(R.string.matches), teamData.getPBPstats().getStatistics().getMatches() + "");

            TeamDetailStatus status3 = new TeamDetailStatus("KDR", teamData.getPBPstats().getStatistics().getKDR() + "");

            String bestOf = "";
            if (teamData.getPBPstats().getStatistics().getBestOf() != null && teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() != 0) {
                bestOf = (int) (teamData.getPBPstats().getStatistics().getBestOf().getWinrate().floatValue() * 100) + "%";
            }
            TeamDetailStatus status4 = teamData.getPBPstats().getStatistics().getBestOf() != null
                    ? new TeamDetailStatus(context.getString(R.string.best_match_format), "BO" + teamData.getPBPstats().getStatistics().getBestOf().getFormat() + " (" + (!bestOf.equals("") ? bestOf : "0%") + ")")
                    : new TeamDetailStatus(context.getString(R.string.best_match_format), "BO0 (" + (!bestOf.equals("") ? bestOf : "0%") + ")");

            TeamDetailStatus status5;
            if (teamData.getPBPstats().getStatistics().getCtWinrate() != 0) {
                status5 = new TeamDetailStatus("CT " + context.getString(R.string.win_rate), (int) (teamData.getPBPstats().getStatistics().getCtWinrate() * 100.0) + "%");
            } else {
                status5 = new TeamDetailStatus("CT " + context.getString(R.string.win_rate), "0%");
            }

            TeamDetailStatus status6;
            if (teamData.getPBPstats().getStatistics().gettWinrate() != 0) {
                status6 = new TeamDetailStatus("T " + context.getString(R.string.win_rate), (int) (teamData.getPBPstats().getStatistics().gettWinrate() * 100.0) + "%");
            } else {
                status6 = new TeamDetailStatus("T " + context.getString(R.string.win_rate), "0%");
            }

            TeamDetailStatus status7;
            if (teamData.getPBPstats().getStatistics().getPistolWinrate() != 0) {
                status7 = new TeamDetailStatus(context.getString(R.string.pistol_round_win_rate), (int) (teamData.getPBPstats().getStatistics().getPistolWinrate() * 100.0) + "%");
            } else {
                status7 = new TeamDetailStatus(context.getString(R.string.pistol_round_win_rate), "0%");
            }

            statusList.add(status1);
            statusList.add(status2);
            statusList.add(status3);
            statusList.add(status4);
            statusList.add(status5);
            statusList.add(status6);
            statusList.add(status7);
        }


        // Here the banned-section check sits inside the picked section's PBPstats check. Both
        // sections still appear under the same conditions as in bindStatistics, because PBPstats
        // is non-null past the early returns.
        if (isDota2) {
            if (teamData.getPBPstats() != null) {
                if (teamData.getPBPstats().getStatistics() != null) {
                    if (teamData.getPBPstats().getStatistics().getPickedHeroes() != null) {
                        TeamDetailStatus status7 = new TeamDetailStatus();
                        status7.setSwitchHeader(true);

                        if (isThreeMonth) {
                            status7.setThreeMonthSelected(true);
                        }
                        status7.setSwitchHeaderTxt(getResources().getString(R.string.most_picked));
                        statusList.add(status7);

                        TeamDetailStatus checkStatus = new TeamDetailStatus();
                        checkStatus.setMostPickedHeader(true);
                        statusList.add(checkStatus);


                        // Picked hero list
                        List<PickedHero> pickedHeroList = new ArrayList<>(teamData.getPBPstats().getStatistics().getPickedHeroes());
                        for (PickedHero hero : pickedHeroList) {

                            TeamDetailStatus status = new TeamDetailStatus();
                            status.setPickedHero(true);
                            status.setPickedHero(hero);
                            statusList.add(status);
                        }
                    }
                }

                if (teamData.getPBPstats() != null) {
                    if (teamData.getPBPstats().getStatistics() != null) {
                        if (teamData.getPBPstats().getStatistics().getBanneHeroes() != null) {
                            // Most banned heroes title
                            TeamDetailStatus status8 = new TeamDetailStatus();
                            status8.setSwitchHeader(true);

                            if (isThreeMonth) {
                                status8.setThreeMonthSelected(true);
                            }
                            status8.setSwitchHeaderTxt(getResources().getString(R.string.most_banned_heroes));
                            statusList.add(status8);

                            TeamDetailStatus checkStatus2 = new TeamDetailStatus();
                            checkStatus2.setMostPickedHeader(true);
                            statusList.add(checkStatus2);


                            // Banned heroes list
                            List<PickedHero> bannedHeroList = new ArrayList<>(teamData.getPBPstats().getStatistics().getBanneHeroes());
                            for (PickedHero hero : bannedHeroList) {

                                TeamDetailStatus status = new TeamDetailStatus();
                                status.setPickedHero(true);
                                status.setBanned(true);
                                status.setPickedHero(hero);
                                statusList.add(status);
                            }
                        }
                    }
                }
            }
        } else {
            // As in bindStatistics, the map section needs a non-null, non-empty maps list.
            if (teamData != null && teamData.getPBPstats() != null && teamData.getPBPstats().getStatistics() != null && teamData.getPBPstats().getStatistics().getMaps() != null && teamData.getPBPstats().getStatistics().getMaps().size() > 0) {

                // Maps title
                TeamDetailStatus status9 = new TeamDetailStatus();
                status9.setSwitchHeader(true);
                if (isThreeMonth) {
                    status9.setThreeMonthSelected(true);
                }
                status9.setSwitchHeaderTxt(getResources().getString(R.string.maps));
                statusList.add(status9);

                // Map stats legend
                TeamDetailStatus checkStatus2 = new TeamDetailStatus();
                checkStatus2.setMapsLegend(true);
                statusList.add(checkStatus2);

                // Team map statistics list
                List<TeamStatisticsMap> mapList = new ArrayList<>(teamData.getPBPstats().getStatistics().getMaps());
                for (TeamStatisticsMap map : mapList) {

                    TeamDetailStatus status = new TeamDetailStatus();
                    status.setMapsStatistics(true);
                    status.setMap(map);
                    statusList.add(status);
                }
            }
        }

        // The same always-added win/lose row is built from the twelve-month or three-month
        // overview passed in.
        TeamDetailStatus lastStatus = new TeamDetailStatus();
        if (Objects.requireNonNull(teamData.getPBPstats()).getOverview() != null && teamData.getPBPstats().getOverview().getMostWins() != null && teamData.getPBPstats().getOverview().getMostWins().getCompetitor() != null) {
            lastStatus.setWinOrLose(true);
            lastStatus.setMostWins(teamData.getPBPstats().getOverview().getMostWins());
        }

        if (teamData.getPBPstats().getOverview() != null && teamData.getPBPstats().getOverview().getMostLosses() != null && teamData.getPBPstats().getOverview().getMostLosses().getCompetitor() != null) {
            lastStatus.setWinOrLose(true);
            lastStatus.setMostLosses(teamData.getPBPstats().getOverview().getMostLosses());
        }
        statusList.add(lastStatus);

        // Insertion starts at position 0 because the list was fully cleared above. Seven rate rows
        // plus two maps give 1 + 7 + 1 + 1 + 2 + 1 = 13 inserted rows.
        int itemCount = statusList.size();

        statisticsAdapter.notifyItemRangeInserted(0, itemCount);
    }

    /**
     * Each call sets up a fresh vertical LinearLayoutManager and a DefaultItemAnimator, so the
     * later range notices animate. setHasFixedSize tells the RecyclerView that adapter changes do
     * not change its own size.
     */
    private void setupStatisticsList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
    }

    private void hideRowDetails(ExpandableMatchViewHolder holder) {

        // The labels are hidden at once, before the transition starts, so only the detail layout's
        // collapse is animated. INVISIBLE keeps their space until the layout goes GONE.
        holder.getRoundWinLabel().setVisibility(View.INVISIBLE);
        holder.getRoundWinText().setVisibility(View.INVISIBLE);

        holder.getTRoundWinLabel().setVisibility(View.INVISIBLE);
        holder.getTRoundWinText().setVisibility(View.INVISIBLE);

        TransitionManager.beginDelayedTransition(rootLayout);
        holder.getDetailLayout().setVisibility(View.GONE);
    }

    private void showRowDetails(ExpandableMatchViewHolder holder) {
        // The transition starts before the detail layout becomes visible, so the expansion is
        // animated. The labels are then made visible inside the expanded layout.
        TransitionManager.beginDelayedTransition(rootLayout);
        holder.getDetailLayout().setVisibility(View.VISIBLE);

        holder.getRoundWinLabel().setVisibility(View.VISIBLE);
        holder.getRoundWinText().setVisibility(View.VISIBLE);
        holder.getTRoundWinLabel().setVisibility(View.VISIBLE);
        holder.getTRoundWinText().setVisibility(View.VISIBLE);
    }

    private void openTeamDetail(long id) {
        // Opens another team's detail screen. It passes the id under "team_id" and sets the
        // "isTeamDetail" flag to true.
        Intent intent = new Intent(getContext(), TeamDetailActivity.class);
        intent.putExtra("team_id", id);
        intent.putExtra("isTeamDetail", true);

        startActivity(intent);
    }

    // Switches back to the three month statistics
    @Override
    public void onThreeMonthsSelected() {

        // Without teamData the mode is left unchanged and nothing is rebuilt. The isAdded check
        // matters because the builder calls getResources(), which throws when the fragment is not
        // attached. A twelve-month request still in flight is not cancelled; its response is
        // dropped because the mode is now true.
        if (teamData != null) {
            isThreeMonthMode = true;
            if (isAdded())
                buildStatisticsList(teamData, true);
        }
    }

    // Switches to the twelve month statistics, which are loaded from the server
    @Override
    public void onTwelveMonthsSelected() {
        // The mode is set before the request so that the success handler accepts the response.
        // Every selection sends a new request; an earlier twelve-month result is not reused.
        isThreeMonthMode = false;
        requestTwelveMonthData();
    }


    private void requestTwelveMonthData() {

        // With teamId 0 nothing is requested and the progress bar stays hidden. The mode has
        // already been switched to twelve months.
        if (teamId != 0) {
            progressBar.setVisibility(View.VISIBLE);
            final String apiUrl;
            // Logged-in users get the team endpoint, and everyone else gets the device endpoint.
            // The URL is passed with its %1$s placeholder still in place, alongside teamId and the
            // default time zone ID, such as "America/New_York".
            if (CommonUtils.isLoggedIn()) {
                apiUrl = "https://api.esports-data.example/v1/esports/team/%1$s/detail/info/?months_back=12";
            } else {
                apiUrl = "https://api.esports-data.example/v1/esports/device/team/%1$s/detail/info/?months_back=12";
            }

            FavoriteRequests favoriteRequests = new FavoriteRequests(this);
            // The tag "12 month data" must match the string that onRequestSuccess compares
            // against, or the response is only logged.
            favoriteRequests.fetchTournamentInfo(apiUrl, "12 month data", teamId, TimeZone.getDefault().getID());
        }
    }

    private void setupProgressBar() {
        // MULTIPLY with red tints the indeterminate drawable. bringToFront keeps the bar drawn
        // above sibling views such as the list.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        progressBar.bringToFront();
    }


    @Override
    public void onMostWinsTeamClick(long id) {

        // The id argument is ignored. The competitor id is read again from the data of the current
        // mode, so a click in twelve-month mode before any response arrives does nothing.
        if (isThreeMonthMode) {
            if (teamData != null && teamData.getPBPstats() != null && teamData.getPBPstats().getOverview() != null) {
                TeamDetailOverview overview = teamData.getPBPstats().getOverview();
                if (overview.getMostWins() != null && overview.getMostWins().getCompetitor() != null)
                    openTeamDetail(overview.getMostWins().getCompetitor().getId());
            }

        } else {
            if (twelveMonthTeamData != null && twelveMonthTeamData.getPBPstats() != null && twelveMonthTeamData.getPBPstats().getOverview() != null) {
                TeamDetailOverview overview = twelveMonthTeamData.getPBPstats().getOverview();

                if (overview.getMostWins() != null && overview.getMostWins().getCompetitor() != null)
                    openTeamDetail(overview.getMostWins().getCompetitor().getId());
            }

        }
    }

    @Override
    public void onMostLossesTeamClick(long id) {
        // This mirrors onMostWinsTeamClick, but opens the most-losses competitor.
        if (isThreeMonthMode) {
            if (teamData != null && teamData.getPBPstats() != null && teamData.getPBPstats().getOverview() != null) {
                TeamDetailOverview overview = teamData.getPBPstats().getOverview();

                if (overview.getMostLosses() != null && overview.getMostLosses().getCompetitor() != null)
                    openTeamDetail(overview.getMostLosses().getCompetitor().getId());
            }
        } else {
            // This does nothing until a twelve-month response has been stored in
            // twelveMonthTeamData.
            if (twelveMonthTeamData != null && twelveMonthTeamData.getPBPstats() != null && twelveMonthTeamData.getPBPstats().getOverview() != null) {
                TeamDetailOverview overview = twelveMonthTeamData.getPBPstats().getOverview();

                if (overview.getMostLosses() != null && overview.getMostLosses().getCompetitor() != null)
                    openTeamDetail(overview.getMostLosses().getCompetitor().getId());
            }
        }
    }


    @Override
    public void onRequestSuccess(String response, String tag, int id) {
        // Responses with any other tag are only logged. For the twelve-month tag, the progress bar
        // is hidden even when the response is then dropped.
        if ("12 month data".equals(tag)) {
            progressBar.setVisibility(View.GONE);
            Gson apiGSON = new Gson();
            TeamDetailResponse teamDetailResponse = apiGSON.fromJson(response, TeamDetailResponse.class);
            TeamDetailResponseData teamDetailData = teamDetailResponse.getData();

            // The response is dropped if the fragment is detached or the user has switched back to
            // three months. twelveMonthTeamData is stored only when the list is rebuilt, so clicks
            // read the same data the list shows.
            if (teamDetailData != null && isAdded() && !isThreeMonthMode) {
                twelveMonthTeamData = teamDetailData.getTeam();
                buildStatisticsList(teamDetailData.getTeam(), false);
            }
        } else {
            Log.d("RESPONSE TAG", "error");
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int id) {
        // On failure only the progress bar is hidden. The mode stays at twelve months, the list
        // keeps whatever rows it had, and twelve-month clicks use the last stored twelve-month
        // data, if any.
        if (getActivity() != null && isAdded())
            progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onRowToggle(ExpandableMatchViewHolder holder, boolean wasExpanded) {
        if (wasExpanded) {
            // An expanded row's toggle resets the arrow to 0 degrees and collapses the row. Any
            // other toggle turns it 90 degrees and expands the row.
            rotateArrow(holder.getArrowImage(), 0.0f);
            // Collapsing resets the arrow and hides the labels and detail layout. Expanding below
            // turns the arrow to 90 degrees before the details are shown.
            hideRowDetails(holder);
        } else {
            rotateArrow(holder.getArrowImage(), 90.0f);
            showRowDetails(holder);
        }
    }

    private void rotateArrow(AppCompatImageView appCompatImageView, float degree) {
        // The rotation always starts at 0 and pivots on the image's centre. A target of 90 turns
        // the arrow a quarter turn, and a target of 0 is a 0-to-0 rotation that resets it.
        RotateAnimation rotate = new RotateAnimation(0, degree, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // With zero duration and fillAfter, the arrow jumps to the end angle and keeps it after
        // the animation ends.
        rotate.setDuration(0);
        rotate.setFillAfter(true);
        appCompatImageView.startAnimation(rotate);
    }
}
