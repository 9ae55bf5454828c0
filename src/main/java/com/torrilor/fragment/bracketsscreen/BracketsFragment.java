/*
 * Shows one tournament substage's brackets: it requests the substage by id, parses the JSON reply
 * with Gson, and pages the series columns through a ViewPager with one child page fragment per
 * column. setUserVisibleHint starts the request once the page is visible and nothing has loaded
 * yet. onRequestSuccess then hands the reply to parseSubstageResponse, which picks a layout from
 * the substage type string. The parsed BracketsData stays in a field so the winners, losers and
 * grand-final buttons can rebuild the pager without another request. While the user swipes,
 * onPageScrolled resizes rows on the page being left and the page being entered, using the
 * currentPage and scrollState fields that it shares with onPageScrollStateChanged.
 */
package com.torrilor.fragment.bracketsscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.brackets.BracketsPagerAdapter;
import com.torrilor.custombehavior.WrapContentHeightViewPager;
import com.torrilor.model.bracketsscreen.BracketsData;
import com.torrilor.model.bracketsscreen.GroupStandingData;
import com.torrilor.model.bracketsscreen.RulesData;
import com.torrilor.model.bracketsscreen.SubstageResponseData;
import com.torrilor.model.bracketsscreen.SubstageResponseModel;
import com.torrilor.model.bracketsscreen.UBBracketsData;
import com.torrilor.model.bracketsscreen.UBSeriesColumnData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.MatchRequests;
import app.callback.RequestListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own network listener, page-change listener and click listener, so each callback
 * below runs on this one instance and shares its fields.
 */
public class BracketsFragment extends Fragment implements RequestListener, ViewPager.OnPageChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every view field is bound by ButterKnife in onCreateView and stays null until then, so
     * nothing that touches a view may run before that call.
     */
    @BindView(R.id.winners_bracket)
    Button winnerBracketBtn;

    @BindView(R.id.losers_bracket)
    Button losersBracketBtn;

    @BindView(R.id.grand_finale)
    Button grandFinaleBtn;

    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;

    @BindView(R.id.rel_top)
    RelativeLayout relTop;

    @BindView(R.id.format_layout)
    LinearLayout formatLayout;

    @BindView(R.id.text_tournament)
    TextView textTournament;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.text_sub_stage)
    TextView textSubStage;

    @BindView(R.id.text_stage)
    TextView textStage;

    /**
     * Host for the child standings fragment; it replaces the scroll view only when the substage
     * type is "GF".
     */
    @BindView(R.id.gf_container)
    RelativeLayout gfContainer ;

    @BindView(R.id.no_content_tv)
    TextView noContentTV;

    /**
     * Set by the last successful parse; loadWinnersBracket, loadLosersBracket and loadGrandFinale
     * read it instead of asking the server again.
     */
    private BracketsData bracketsData;
    private BracketsPagerAdapter pagerAdapter;
    /**
     * Taken from the parsed substage and passed on to each pager adapter built by a button
     * handler.
     */
    private String competitorType;
    /**
     * Becomes true only after a successful parse, so a failed request lets the next
     * setUserVisibleHint(true) call read the arguments and request again.
     */
    private boolean dataLoaded = false;
    /**
     * Read from the "staging_id" argument, which defaults to 0 when the key is missing; it fills
     * the placeholder in the request URL format.
     */
    private int stagingId;
    private String status;
    /**
     * scrollState holds the last value given to onPageScrollStateChanged. currentPage is the page
     * position that onPageScrolled last settled on, and it starts at 0.
     */
    private int scrollState, currentPage;
    private boolean isFromSeries;
    /**
     * The list last handed to showSeriesPager; clearSeries empties this same object and notifies
     * the adapter before a button builds a new pager.
     */
    private ArrayList<UBSeriesColumnData[]> seriesColumns;
    /**
     * Read from the "series_data" argument; setupViews and openTournamentDetail take the substage
     * title and the tournament details from it.
     */
    private MatchDetailBody matchDetail;

    private FirebaseAnalytics analytics;

    /**
     * Reports a fixed screen name; analytics is only set in onAttach, which runs earlier in the
     * fragment lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), BracketsFragment.class.getSimpleName(), BracketsFragment.class.getSimpleName());
        }
    }

    /**
     * Inflates the layout and binds the annotated view fields to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brackets, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * readArguments runs here as well as in onViewCreated, so stagingId holds the argument value
     * if this call comes before the view is created. The request repeats on each visible call
     * until a parse succeeds.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded) {
            // load the data here
            readArguments();
            requestSubstageDetail();
        }
    }

    /**
     * Each bracket button first clears the old columns and then rebuilds the pager from the stored
     * bracketsData. It marks the chosen button with the gray drawable and white text, and the
     * other two with the opaque drawable and 30 percent alpha white text. The title and the arrow
     * both open the tournament detail screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.winners_bracket:
                clearSeries();
                loadWinnersBracket();
                losersBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                winnerBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_gray_brackets));
                grandFinaleBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                losersBracketBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.thirty_percent_alpha_white));
                winnerBracketBtn.setTextColor(getActivity().getResources().getColor(R.color.white));
                grandFinaleBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                break;

            case R.id.losers_bracket:
                clearSeries();
                loadLosersBracket();
                losersBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_gray_brackets));
                winnerBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                grandFinaleBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                losersBracketBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.white));
                winnerBracketBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                grandFinaleBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                break;

            case R.id.grand_finale:
                clearSeries();
                loadGrandFinale();
                grandFinaleBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_gray_brackets));
                winnerBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                losersBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                losersBracketBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.thirty_percent_alpha_white));
                winnerBracketBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                grandFinaleBtn.setTextColor(getActivity().getResources().getColor(R.color.white));
                break;

            case R.id.text_tournament:
            case R.id.img_arrow:
                openTournamentDetail();
                break;
        }
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//this method invokes when page scrolled either from right to left or left to right
        // position is the left page of the pair on screen, and positionOffset runs from 0 to 1 as
        // the next page slides in.
        int currentPosition = position; //page position i.e. the current fragment in a ViewPager

        // The winners and non-winners branches take the same steps; the flag is only read from the
        // page at position.
        if (getPageFragment(currentPosition).isWinnerBracket()) {
            //this is winner bracket , getting the bracket fragment related with a current position in the ViewPager
            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                // getItemList().get(0) needs each page to hold at least one row; the first row's
                // height stands for the whole page, so a page whose first row is already 131dp is
                // left alone.
                if (positionOffset > 0.5) {// It means current position fragment going to hide from left to right by fragment next to it
                    if ((currentPosition + 1) != currentPage) {
                        //it means current page is changed from last time(previous page)
                        //updating currentPage with the current fragment position in the ViewPager
                        currentPage = currentPosition + 1;
                        //checking current page fragment is collapsed or not
                        if(getPageFragment(currentPosition).getItemList().get(0).getHeight() != CommonUtils.dpToPx(131))
                            getPageFragment(currentPosition).updateItemHeights(CommonUtils.dpToPx(131));// if current page fragment is expanded then making it collapsed
                        //checking next page fragment is collapsed or not
                        if(getPageFragment(currentPosition+1).getItemList().get(0).getHeight() != CommonUtils.dpToPx(131))
                        getPageFragment(currentPosition + 1).updateItemHeights(CommonUtils.dpToPx(131));// if next page fragment is expanded then making it collapsed
                    }
                } else if (currentPosition != currentPage) {//if current page is changed from last time(previous page)
                    // Reached when less than half of the next page is shown and currentPage still
                    // points elsewhere, for example after dragging back. Trace: currentPage is 1
                    // after passing the half-way mark, the user drags back to offset 0.3 at
                    // position 0, so currentPage becomes 0 and page 1 is checked.
                    currentPage = currentPosition;//updating currentPage with the current fragment position in the ViewPager
                    // When the next page has as many rows as the section before it, both pages
                    // collapse to 131dp; otherwise the next page's rows are refreshed at 262dp,
                    // twice the collapsed height, and the current page collapses.
                    if (getPageFragment(currentPage + 1).getItemCount() == getPageFragment(currentPage + 1).getPreviousSectionSize()) {// Means all items previous page fragment present on next page fragment

                        getPageFragment(currentPage + 1).updateItemHeights(CommonUtils.dpToPx(131));
                        getPageFragment(currentPage).updateItemHeights(CommonUtils.dpToPx(131));

                    } else if (getPageFragment(currentPage + 1).getItemCount() != getPageFragment(currentPage + 1).getPreviousSectionSize()) {
                        getPageFragment(currentPage + 1).refreshItemHeights(CommonUtils.dpToPx(262));
                        getPageFragment(currentPage).updateItemHeights(CommonUtils.dpToPx(131));
                    }
                }
            } else {
                // While the pager is settling, only currentPage is tracked and no row heights
                // change, so the animation to the resting page does not trigger resizing.
                if (positionOffset > 0.5) {
                    if ((currentPosition + 1) != currentPage) {
                        currentPage = currentPosition + 1;
                    }
                } else if (currentPosition != currentPage) {
                    currentPage = currentPosition;

                }
            }
        } else if (!getPageFragment(currentPosition).isWinnerBracket()) {
            // Same as the winners branch: once the offset passes 0.5, both visible pages collapse
            // the first time currentPage moves to position + 1.
            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                if (positionOffset > 0.5) {
                    if ((currentPosition + 1) != currentPage) {
                        currentPage = currentPosition + 1;
                        if(getPageFragment(currentPosition).getItemList().get(0).getHeight() != CommonUtils.dpToPx(131))
                            getPageFragment(currentPosition).updateItemHeights(CommonUtils.dpToPx(131));
                        if(getPageFragment(currentPosition+1).getItemList().get(0).getHeight() != CommonUtils.dpToPx(131))
                            getPageFragment(currentPosition + 1).updateItemHeights(CommonUtils.dpToPx(131));
                    }
                } else if (currentPosition != currentPage) {
                    currentPage = currentPosition;
                    // The next page is compared with its previous section size to choose between
                    // collapsing it and refreshing it at 262dp.
                    if (getPageFragment(currentPage + 1).getItemCount() == getPageFragment(currentPage + 1).getPreviousSectionSize()) {
                        getPageFragment(currentPage + 1).updateItemHeights(CommonUtils.dpToPx(131));
                        getPageFragment(currentPage).updateItemHeights(CommonUtils.dpToPx(131));


                    } else if (getPageFragment(currentPage + 1).getItemCount() != getPageFragment(currentPage + 1).getPreviousSectionSize()) {
                        getPageFragment(currentPage + 1).refreshItemHeights(CommonUtils.dpToPx(262));
                        getPageFragment(currentPage).updateItemHeights(CommonUtils.dpToPx(131));


                    }
                }
            } else {
                // Settling again only updates currentPage, with the same half-way rule.
                if (positionOffset > 0.5) {
                    if ((currentPosition + 1) != currentPage) {
                        currentPage = currentPosition + 1;
                    }
                } else if (currentPosition != currentPage) {
                    currentPage = currentPosition;

                }
            }

        }

    }

    @Override
    public void onPageSelected(int i) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // The state is kept for onPageScrolled; the current page's bracket list, if it has been
        // created, is scrolled back to its first row.
        scrollState = state;
        // pagerAdapter is built in showSeriesPager before this listener is added there, so it
        // exists whenever this callback runs.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment != null) {
            // Depends on the adapter returning BracketsViewPagerItemFragment pages; any other
            // fragment type would fail the cast.
            BracketsViewPagerItemFragment viewPagerItemFragment = (BracketsViewPagerItemFragment) fragment;
            if (viewPagerItemFragment.getBracketsRecyclerView() != null)
                viewPagerItemFragment.getBracketsRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * readArguments must come before setupViews, which reads isFromSeries and matchDetail. The
     * progress bar is raised above its siblings so the pager cannot cover it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar.bringToFront();
        readArguments();
        setupViews();
        bindClickListeners();
    }

    /**
     * A missing key leaves the Bundle default: 0 for the id, null for the status and series data,
     * and false for the series flag.
     */
    private void readArguments() {
        if (getArguments() != null) {
            stagingId = getArguments().getInt("staging_id");
            status = getArguments().getString("status");
            isFromSeries = getArguments().getBoolean("is_from_series", false);
            matchDetail = (MatchDetailBody) getArguments().getSerializable("series_data");
        }
    }

    /**
     * All five views share onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        winnerBracketBtn.setOnClickListener(this);
        losersBracketBtn.setOnClickListener(this);
        grandFinaleBtn.setOnClickListener(this);
        textTournament.setOnClickListener(this);
        imgArrow.setOnClickListener(this);
    }

    /**
     * The tag passed here is the one onRequestSuccess compares against; stagingId is formatted
     * into the URL's placeholder.
     */
    private void requestSubstageDetail() {
        MatchRequests matchRequests = new MatchRequests(this);
        matchRequests.fetchMatchDetail("https://api.bracketsapp.example/v1/esports/substage/%1$s/detail/info/", stagingId, "brackets_substage_detail");
    }

    /**
     * The indeterminate spinner is tinted red. When isFromSeries is true, matchDetail and its
     * series must be non-null, because getSeries() is called on them without a check.
     */
    private void setupViews() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        if (isFromSeries) {
            relTop.setVisibility(View.VISIBLE);
            if (matchDetail.getSeries().getSubstage() != null) {
                String substageTitle = matchDetail.getSeries().getSubstage().getTitle();
                textSubStage.setText(substageTitle);
            }
        }
    }

    /**
     * If any link in the chain from matchDetail to tournament and game is null, the click does
     * nothing.
     */
    private void openTournamentDetail() {
        if(matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getTournament() != null && matchDetail.getSeries().getGame() != null) {
            Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
            intent.putExtra("tournament_id", matchDetail.getSeries().getTournament().getId());
            intent.putExtra("tournament_name", matchDetail.getSeries().getTournament().getTitle());
            intent.putExtra("game_name", matchDetail.getSeries().getGame().getTitle());
            startActivity(intent);
        }
    }

    /**
     * Sets analytics for onResume, using the context the fragment was attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * The progress bar is hidden one second after every successful response, whatever its tag.
     */
    @Override
    public void onRequestSuccess(final String response, String tag, int apiRequestCode) {
        new Handler().postDelayed(() -> progressBar.setVisibility(View.GONE), 1000);
        if ("brackets_substage_detail".equals(tag)) {
            // The isAdded() check returns before any view is touched, so a late response does not reach
            // the bound views.
            if (!isAdded())
                return;

            // dataLoaded is set only after parsing returns, so an exception in the parse leaves it
            // false and the next visible call sends the request again.
            parseSubstageResponse(response);
            dataLoaded = true;
        }
    }

    /**
     * Hides the spinner at once; dataLoaded stays false, so the next time the page becomes visible
     * the request is retried.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int apiRequestCode) {
        if (getActivity() == null || !isAdded())
            return;

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the reply has no data or no substage. Otherwise it sets the empty message,
     * stores the competitor type and brackets, and branches on the type string; a type not listed
     * in the switch leaves the layout unchanged.
     */
    private void parseSubstageResponse(String response) {
        Gson gson = new Gson();
        SubstageResponseModel model = gson.fromJson(response, SubstageResponseModel.class);
        SubstageResponseData data = model.getData();

        if(data != null && data.getSubstage() != null) {
            // The message appears only when a brackets object exists but all four of its parts
            // (GF, LB, LF, UB) are null; a null brackets object hides it.
            if ((data.getSubstage().getBrackets() != null) && (data.getSubstage().getBrackets().getGF() == null && data.getSubstage().getBrackets().getLB() == null && data.getSubstage().getBrackets().getLF() == null && data.getSubstage().getBrackets().getUB() == null)) {
                noContentTV.setText("No matches scheduled yet");
                noContentTV.setVisibility(View.VISIBLE);
            } else {
                noContentTV.setVisibility(View.GONE);
            }

            competitorType = data.getSubstage().getCompetitorType();

            bracketsData = data.getSubstage().getBrackets();

            if (data.getSubstage().getTypeString() != null) {
                switch (data.getSubstage().getTypeString()) {
                    // "SE" has no separate lower bracket to show, so the lower final is folded
                    // into the upper bracket's pages and the format buttons stay hidden.
                    case "SE":
                        mergeLowerFinalIntoUpper(data.getSubstage().getBrackets(), data.getSubstage().getStatus(), data.getSubstage().getCompetitorType());


                        break;
                    case "DE":
                    case "GSL":
                        // The losers button is hidden when no losers bracket exists, but the
                        // format row is shown either way.
                        if (data.getSubstage().getBrackets() == null || data.getSubstage().getBrackets().getLB() == null)
                            losersBracketBtn.setVisibility(View.GONE);
                        formatLayout.setVisibility(View.VISIBLE);
                        // The stored preference picks the first bracket shown: "LB" and "GF"
                        // restyle the buttons to match, and any other value loads the upper
                        // bracket with the default button styles.
                        String defaultBracket = AppPreferences.getDefaultBracket();
                        if (defaultBracket.equals("LB")) {
                            losersBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_gray_brackets));
                            winnerBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                            grandFinaleBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                            losersBracketBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.white));
                            winnerBracketBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                            grandFinaleBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                            loadBracketsByType(data.getSubstage().getBrackets(), "LB", data.getSubstage().getStatus(), data.getSubstage().getCompetitorType());
                        } else if (defaultBracket.equals("GF")) {
                            grandFinaleBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_gray_brackets));
                            winnerBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                            losersBracketBtn.setBackground(getResources().getDrawable(R.drawable.rounded_button_opaque_corner_brackets));
                            losersBracketBtn.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.thirty_percent_alpha_white));
                            winnerBracketBtn.setTextColor(getActivity().getResources().getColor(R.color.thirty_percent_alpha_white));
                            grandFinaleBtn.setTextColor(getActivity().getResources().getColor(R.color.white));
                            loadBracketsByType(data.getSubstage().getBrackets(), "GF", data.getSubstage().getStatus(), data.getSubstage().getCompetitorType());
                        } else {
                            loadBracketsByType(data.getSubstage().getBrackets(), "UB", data.getSubstage().getStatus(), data.getSubstage().getCompetitorType());
                        }
                        break;
                    case "GF":
                        // This type shows standings instead of a bracket: the scroll view is
                        // hidden and the container is shown, and the standings load only when the
                        // list is not empty.
                        scrollView.setVisibility(View.GONE);
                        gfContainer.setVisibility(View.VISIBLE);
                        if(data.getSubstage().getGroupStandings() != null && data.getSubstage().getGroupStandings().size() != 0) {
                            // This branch passes the status read from the arguments, while the
                            // bracket branches pass the substage's own status.
                            showGroupStandings(data.getSubstage().getGroupStandings(), status, competitorType, data.getSubstage().getRules());
                        }
                        break;

                }

            }
        }
    }

    /**
     * The rules entry is added to the bundle only when rules exist, so the standings fragment must
     * accept a missing "rules_data" key.
     */
    private void showGroupStandings(ArrayList<GroupStandingData> groupStandingData, String status, String competitorType, RulesData rules) {
        if(groupStandingData.size() != 0) {
            Fragment fragment = new GFStandingsFragment();
            Bundle bundle = new Bundle();
            if(rules != null) {
                bundle.putSerializable("rules_data", rules);
            }
            bundle.putSerializable("gf_standings", groupStandingData);
            bundle.putString("status", status);
            bundle.putString("competitortype", competitorType);
            fragment.setArguments(bundle);
            showFragment(fragment, "GF_STANDINGS_FRAGMENT");
        }
    }

    /**
     * Runs only while the activity exists and is not finishing. The tag is looked up in the
     * activity's fragment manager, and a fragment found there is reused instead of f. The replace
     * is committed on the child manager with commitAllowingStateLoss, so a commit after state has
     * been saved does not throw.
     */
    private void showFragment(Fragment f, String tag) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction t = getChildFragmentManager().beginTransaction();

            Fragment existingFrag = fragmentManager.findFragmentByTag(tag);
            if (existingFrag != null) {
                t.replace(R.id.gf_container, existingFrag, tag);
            } else {
                if (f != null) {
                    t.replace(R.id.gf_container, f, tag);
                }
            }
            if (!getActivity().isFinishing()) {
                t.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }
    }

    /**
     * The grand-final button is hidden whenever the brackets have no GF part, before the type is
     * chosen. Only "UB" builds the pager with winnersBracket true; "LB" and "GF" pass false. A
     * null brackets object shows a toast instead.
     */
    private void loadBracketsByType(BracketsData brackets, String type, String status, String competitorType) {
        if (brackets != null) {
            if (brackets.getGF() == null)
                grandFinaleBtn.setVisibility(View.GONE);


            switch (type) {
                case "UB":
                    if (brackets.getUB() != null) {
                        UBBracketsData ubBracketsData = brackets.getUB();
                        if (ubBracketsData != null) {
                            UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                            // The fixed-size Arrays.asList view is copied into an ArrayList, so
                            // clearSeries can later call clear() on it.
                            ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                            showSeriesPager(ubSeriesColumnData, true, status, competitorType);
                        }
                    }
                    break;

                case "LB":
                    if (brackets.getLB() != null) {
                        UBBracketsData ubBracketsData = brackets.getLB();
                        if (ubBracketsData != null) {
                            UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                            ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                            showSeriesPager(ubSeriesColumnData, false, status, competitorType);
                        }
                    }
                    break;

                case "GF":
                    if (brackets.getGF() != null) {
                        UBBracketsData ubBracketsData = brackets.getGF();
                        if (ubBracketsData != null) {
                            UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                            ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                            showSeriesPager(ubSeriesColumnData, false, status, competitorType);
                        }
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "brackets data is null", Toast.LENGTH_SHORT).show();
        }
    }

    //when formatString is single elimination , only winner's bracket is present. So lower final is merged upper bracket
    private void mergeLowerFinalIntoUpper(BracketsData brackets, String status, String competitorType) {
        if (brackets == null)
            return;
        // Every lower-final column is flattened into one list of series; an LF part with no series
        // leaves it empty, and then nothing is merged.
        ArrayList<UBSeriesColumnData> lowerFinalCompleteSeries = new ArrayList<>();
        UBBracketsData ubBracketsData = brackets.getUB();
        UBSeriesColumnData[][] lowerFinalSeries = null;
        if (brackets.getLF() != null) {
            lowerFinalSeries = brackets.getLF().getSeries();
            for (UBSeriesColumnData[] lowerFinalSery : lowerFinalSeries) {
                lowerFinalCompleteSeries.addAll(Arrays.asList(lowerFinalSery));
            }
        }
        if (ubBracketsData != null) {
            UBSeriesColumnData[][] series = ubBracketsData.getSeries();
            ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));

            if (lowerFinalSeries != null && lowerFinalCompleteSeries.size() != 0) {//it means lower final is present
                //current columns in upper bracket, we find the last column i.e.the last fragment in upper bracket
                UBSeriesColumnData[] lastFragmentIndex = ubSeriesColumnData.get(ubSeriesColumnData.size() - 1);
                // copyOf adds one empty slot at the end, which is then filled with the first
                // lower-final series; any further lower-final series are not added.
                UBSeriesColumnData[] tempList = Arrays.copyOf(lastFragmentIndex, lastFragmentIndex.length + 1);
                tempList[tempList.length - 1] = lowerFinalCompleteSeries.get(0);
                // The old last column is removed and the longer copy is appended, which keeps the
                // column order.
                ubSeriesColumnData.remove(ubSeriesColumnData.size() - 1);
                ubSeriesColumnData.add(tempList);
            }
            showSeriesPager(ubSeriesColumnData, true, status, competitorType);
        }

    }


    /**
     * Works like the "UB" case of loadBracketsByType but reads the stored bracketsData and never
     * hides the grand-final button.
     */
    private void loadWinnersBracket() {
        if (bracketsData != null && bracketsData.getUB() != null) {
            UBBracketsData ubBracketsData = bracketsData.getUB();
            if (ubBracketsData != null) {
                UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                showSeriesPager(ubSeriesColumnData, true, status, competitorType);
            }
        }
    }

    /**
     * Rebuilds the pager from the stored losers bracket with winnersBracket false; it does nothing
     * when there is no LB part.
     */
    private void loadLosersBracket() {
        if (bracketsData != null && bracketsData.getLB() != null) {
            UBBracketsData ubBracketsData = bracketsData.getLB();
            if (ubBracketsData != null) {
                UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                showSeriesPager(ubSeriesColumnData, false, status, competitorType);
            }
        }
    }

    /**
     * Rebuilds from the stored grand final with winnersBracket false; it does nothing if no parse
     * has stored brackets yet.
     */
    private void loadGrandFinale() {
        if (bracketsData != null && bracketsData.getGF() != null) {
            UBBracketsData ubBracketsData = bracketsData.getGF();
            if (ubBracketsData != null) {
                UBSeriesColumnData[][] series = ubBracketsData.getSeries();
                ArrayList<UBSeriesColumnData[]> ubSeriesColumnData = new ArrayList<>(Arrays.asList(series));
                showSeriesPager(ubSeriesColumnData, false, status, competitorType);
            }
        }
    }

    /**
     * Before the first pager is built, seriesColumns is null and this does nothing; afterwards the
     * shared list is emptied so the old pages go away before a new adapter replaces the old one.
     */
    private void clearSeries() {
        if (seriesColumns != null) {//clearing the old brackets before new brackets are added
            seriesColumns.clear();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early without building the pager if there is no activity or the fragment is not
     * added, which keeps the earlier columns.
     */
    private void showSeriesPager(ArrayList<UBSeriesColumnData[]> seriesColumns, boolean winnersBracket, String status, String competitorType) {
        // Returns without building the pager if the fragment has no activity or isAdded() is false. The
        // earlier tab state is then kept.
        if (getActivity() == null || !isAdded())
            return;
        this.seriesColumns = seriesColumns;
        // Builds a new adapter on the child fragment manager on every call; getPageFragment relies
        // on this, because it finds the pages among the child fragments.
        pagerAdapter = new BracketsPagerAdapter(viewPager, getChildFragmentManager(), this.seriesColumns, winnersBracket, status, competitorType);
        // With up to 10 pages kept alive on each side, the neighbouring pages that onPageScrolled
        // resizes stay in the child manager.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        // The negative margin of 200 pixels makes the side pages overlap the current one.
        viewPager.setPageMargin(-200);
        viewPager.setHorizontalFadingEdgeEnabled(true);
        viewPager.setFadingEdgeLength(50);
        // Returns to the first column after a 100 ms delay, once the new adapter has laid out its
        // pages.
        viewPager.postDelayed(() -> viewPager.setCurrentItem(0), 100);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Scans the child fragments for a page whose section number matches position. If none matches,
     * it returns the last page fragment seen, or null when the child manager holds no page
     * fragments. Example: with pages 0 to 2 and position 5, the last page in the list is returned.
     */
    private BracketsViewPagerItemFragment getPageFragment(int position) {
        getChildFragmentManager();
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        BracketsViewPagerItemFragment pagesFragment = null;
        for (Fragment f : fragmentList) {
            if (f instanceof BracketsViewPagerItemFragment) {
                pagesFragment = (BracketsViewPagerItemFragment) f;
                if (pagesFragment.getSectionNumber() == position) {
                    break;
                }
            }
        }
        return pagesFragment;
    }
}
