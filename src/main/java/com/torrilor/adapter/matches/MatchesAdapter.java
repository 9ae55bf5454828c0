/*
 * Turns a flat list of MatchesListData rows into one scrolling list of mixed cells. These include
 * tournament heads, head-to-head series cells, battle-royale series cells, section headers, filter
 * and sort buttons, blank spacers, a live-stream pager and a clips strip. getItemViewType picks a
 * numeric view type from the first flag that is set on a row. onCreateViewHolder turns that number
 * into an inflated layout and a holder, and onBindViewHolder dispatches on the holder's class to
 * the private bind methods. Every bind method reads the shared matches list plus two display
 * switches, twelveHour and hideUnrevealed. Series cells are filled in a fixed order (names, logos,
 * scores, then forfeit labels), because later steps read back or override what earlier steps
 * wrote.
 */
package com.torrilor.adapter.matches;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.LiveMatchesViewHolder;
import com.torrilor.adapter.StoriesHeaderViewHolder;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.matchestabv2.MatchesListData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.MatchSeriesViewHolder;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.match.ConfirmViewHolder;
import com.torrilor.viewholder.match.MatchCountViewHolder;
import com.torrilor.viewholder.match.MatchFilterViewHolder;
import com.torrilor.viewholder.match.MatchHeaderViewHolder;
import com.torrilor.viewholder.match.MatchViewHolder;
import com.torrilor.viewholder.match.OtherEventViewHolder;
import com.torrilor.viewholder.match.SortViewHolder;
import com.torrilor.viewholder.match.TournamentViewHolder;
import com.torrilor.viewholder.explore.HeaderViewHolder;

import app.network.ApiRequestListener;
import app.ui.listeners.IconListener;
import app.ui.listeners.ItemMarker;
import app.ui.listeners.MatchActionListener;
import app.ui.listeners.MatchListener;
import app.ui.listeners.MatchMarker;
import app.ui.listeners.MatchUpdateListener;
import app.ui.listeners.TimeListener;
import app.ui.listeners.ViewCallbacks;
import app.ui.listeners.WarningListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * RecyclerView reuses holders across rows, so any view property that a bind method leaves
 * untouched keeps whatever the previously bound row set on it. Before removing a set-visible or
 * set-gone call, check that another path still resets that view for recycled cells.
 */
public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row list that drives the whole adapter. getItemCount reads its size directly, so it must
     * be non-null even though the bind methods check for null. The same reference is handed to
     * several holder constructors, so edits to this list and notify calls on this adapter must be
     * made together.
     */
    private ArrayList<MatchesListData> matches;
    /**
     * Passed to the series holders (view types 1, 25, 27, 28) and to the clips holder (77). This
     * adapter never calls it; only those holders receive it.
     */
    private MatchUpdateListener favoriteListener;
    private Context context;
    /**
     * Holds the start-time parse pattern. It is rebuilt at the top of each time bind, so no value
     * carries from one row to the next.
     */
    private SimpleDateFormat startTimeFormat;
    /**
     * Shared by both event-header holders, the recommended header (type 5) and the other-events
     * header (type 10).
     */
    private WarningListener recommendedListener;
    private ViewCallbacks sortByTimeListener;
    private MatchActionListener liveHeaderListener;
    private IconListener tournamentListener;
    private TimeListener seriesListener;
    private MatchListener hideResultListener;
    /**
     * Package-private, unlike the other fields. It is read only when the live-stream pager holder
     * (type 88) is created.
     */
    FragmentManager fragmentManager;
    /**
     * Series data for the live-stream pager only. The pager holder receives it once at creation,
     * not per bind.
     */
    private ArrayList<MatchSeriesData> matchSeries;
    private Fragment fragment;
    /**
     * Stories for the clips strip (type 77). They are given to the holder at creation together
     * with autoPlayClips.
     */
    private List<Result> stories;
    private ApiRequestListener liveStreamListener;

    /**
     * When false, times are shown in 24-hour form, "HH:mm". When true, times use "h:mm a" with
     * English AM/PM markers. bindStartTime and bindBattleRoyaleTime read this flag on every bind.
     */
    private boolean twelveHour = false;
    /**
     * When true, completed or live series whose results are not marked revealed have their scores
     * or winner hidden behind the spoiler view.
     */
    private boolean hideUnrevealed = false;
    /**
     * These three counters are scratch fields that only bindBattleRoyaleCell uses. They are reset
     * and recomputed for each row that has favorite data, so they only ever hold the counts of the
     * last such row that was bound.
     */
    private int favoriteCount;
    private int playerFavoriteCount = 0;
    private int teamFavoriteCount = 0;
    private boolean autoPlayClips = false;

    /**
     * Stores the arguments as given and does no binding; cells are built only when RecyclerView
     * calls back.
     */
    public MatchesAdapter(Context context,
                          ArrayList<MatchesListData> matches,
                          MatchUpdateListener favoriteListener,
                          WarningListener recommendedListener,
                          ViewCallbacks sortByTimeListener,
                          MatchActionListener liveHeaderListener,
                          MatchListener hideResultListener,
                          IconListener tournamentListener,
                          MatchMarker matchMarker,
                          TimeListener seriesListener,
                          ItemMarker itemMarker,
                          FragmentManager fragmentManager, ArrayList<MatchSeriesData> matchSeries,
                          List<Result> stories,
                          Fragment fragment,
                          boolean autoPlayClips,
                          ApiRequestListener liveStreamListener) {
        this.hideResultListener = hideResultListener;
        this.context = context;
        this.matches = matches;
        this.favoriteListener = favoriteListener;
        this.recommendedListener = recommendedListener;
        this.sortByTimeListener = sortByTimeListener;
        this.liveHeaderListener = liveHeaderListener;
        this.tournamentListener = tournamentListener;
        this.seriesListener = seriesListener;
        this.fragmentManager = fragmentManager;
        this.matchSeries = matchSeries;
        this.stories = stories;
        this.autoPlayClips = autoPlayClips;
        this.liveStreamListener = liveStreamListener;
        this.fragment = fragment;
    }

    /**
     * Does not refresh any row. The caller must notify the adapter afterwards, or already-bound
     * cells keep the old time format until they are bound again.
     */
    public void setTwelveHour(boolean twelveHour) {
        this.twelveHour = twelveHour;
    }

    /**
     * Like setTwelveHour, this only changes the flag. Visible cells re-read it only when they are
     * bound again.
     */
    public void setHideUnrevealed(boolean hideUnrevealed) {
        this.hideUnrevealed = hideUnrevealed;
    }

    @Override
    public int getItemCount() {
        // One cell per row. Headers, spacers and the pager are rows in the same list as the
        // matches.
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The flags are tested in a fixed order and the first true one wins. For example, a row
        // flagged both isLiveHeader and isShowMatchCount gets type 8, never 9. Each number
        // returned here must have a matching branch in onCreateViewHolder.
        if (matches.get(position).isTournamentHeader()) {
            return 0;
        }

        if (matches.get(position).isMatchSeries()) {
            return 1;
        }

        if (matches.get(position).isEmpty()) {
            return 4;
        }

        // Event-type headers split on a second flag: recommended headers get 5 and other-event
        // headers get 10. The two are bound by different methods, each of which re-checks
        // isOtherEventHeader.
        if (matches.get(position).isEventTypeHeader()) {
            if (!matches.get(position).isOtherEventHeader()) {
                return 5;
            }

            return 10;
        }

        if (matches.get(position).isSortByTimeHeader()) {
            return 6;
        }

        if (matches.get(position).isNoMatchesHeader()) {
            return 7;
        }

        if (matches.get(position).isLiveHeader()) {
            return 8;
        }


        if (matches.get(position).isShowMatchCount()) {
            return 9;
        }

        if (matches.get(position).isHideResultHeader()){
            return 15;
        }

        if (matches.get(position).isBottomCell()){
            return 20;
        }

        // Type 25 marks a head-to-head series shown with its own tournament strip, for the live or
        // sort-by-time list. It uses the same layout and holder as type 1, and bindSeriesCell
        // tells them apart through isLiveOrSortBytimeSeries.
        if (matches.get(position).isLiveOrSortBytimeSeries()) {
            return 25;
        }

        if (matches.get(position).isReviewAppHeader()) {
            return 30;
        }

        if (matches.get(position).isRateGooglePlayHeader()) {
            return 35;
        }

        if (matches.get(position).isFeedbackHeader()) {
            return 40;
        }

        // Battle-royale rows are tested only after every header flag. A row carrying a header flag
        // as well is therefore rendered as that header.
        if (matches.get(position).isBattleRoyaleSeries()){
            return 27;
        }

        if (matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
            return 28;
        }

        if (matches.get(position).isLiveStreamPager()) {
            return 88;
        }

        if (matches.get(position).isClipFeeds()) {
            return 77;
        }

        // A row with none of the flags set falls back to the tournament-head type, the same as an
        // explicit tournament header.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OtherEventViewHolder) {
            bindOtherEventHeader((OtherEventViewHolder) holder, position);
        }

        if (holder instanceof HeaderViewHolder) {
            bindNoMatchHeader((HeaderViewHolder) holder, position);
        }

        if (holder instanceof MatchCountViewHolder) {
            bindLiveMatchesCount((MatchCountViewHolder) holder, position);
        }

        if (holder instanceof MatchFilterViewHolder) {
            bindLiveHeaderButtons((MatchFilterViewHolder) holder, position);
        }

        if (holder instanceof TournamentViewHolder) {
            bindTournamentHead((TournamentViewHolder) holder, position);
        }

        if (holder instanceof MatchViewHolder) {
            bindSeriesCell((MatchViewHolder) holder, position);
        }

        if (holder instanceof MatchSeriesViewHolder){
            bindBattleRoyaleCell((MatchSeriesViewHolder) holder, position);
        }

        // SimpleViewHolder backs types 4, 9 and 20; all three get the same no-op bind.
        if (holder instanceof SimpleViewHolder) {
            bindEmptyCell((SimpleViewHolder) holder, position);
        }

        if (holder instanceof MatchHeaderViewHolder) {
            bindRecommendedHeader((MatchHeaderViewHolder) holder, position);
        }


        // ConfirmViewHolder (15), LiveMatchesViewHolder (88) and StoriesHeaderViewHolder (77) have
        // no branch here. They get no per-position bind from this method, only what their
        // constructors received.
        if (holder instanceof SortViewHolder) {
            bindSortButton((SortViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with the parent's context, while the holders are given the context
        // stored in the field. Both are used side by side below.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        if (viewType == 0) {
            view = inflater.inflate(R.layout.layout_matches_list_tournament_head, parent, false);
            return new TournamentViewHolder(view, context, matches, tournamentListener);
        }

        // Types 1 and 25 build identical holders from the same layout. The difference between them
        // is applied only at bind time.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.layout_sort_by_time_live_cell, parent, false);
            return new MatchViewHolder(view, context, matches, favoriteListener, this, seriesListener);
        }

        // Types 4 and 9 inflate the same blank cell; type 20 uses a different blank layout.
        if (viewType == 4) {
            view = inflater.inflate(R.layout.layout_empty_cell, parent, false);
            return new SimpleViewHolder(view);
        }

        if (viewType == 5) {
            view = inflater.inflate(R.layout.layout_recommended_events_header, parent, false);
            return new MatchHeaderViewHolder(view, recommendedListener, matches);
        }

        if (viewType == 6) {
            view = inflater.inflate(R.layout.layout_sort_by_time_header_cell, parent, false);
            return new SortViewHolder(view, sortByTimeListener, matches, context);
        }


        if (viewType == 7) {
            view = inflater.inflate(R.layout.layout_no_match_header, parent, false);
            return new HeaderViewHolder(view);
        }

        if (viewType == 8) {
            view = inflater.inflate(R.layout.layout_live_header_cell, parent, false);
            return new MatchFilterViewHolder(view, liveHeaderListener, matches);
        }

        if (viewType == 9) {
            view = inflater.inflate(R.layout.layout_empty_cell, parent, false);
            return new SimpleViewHolder(view);
        }

        if (viewType == 10) {
            view = inflater.inflate(R.layout.layout_other_events_header, parent, false);
            return new OtherEventViewHolder(view, recommendedListener, matches);
        }

        // This holder gets only the hide-result listener and no data list, so it depends on
        // nothing in the row.
        if (viewType == 15 ){
            view = inflater.inflate(R.layout.layout_hide_results_header, parent, false);
            return new ConfirmViewHolder(view, hideResultListener);
        }

        if (viewType == 20) {
            view = inflater.inflate(R.layout.layout_player_detail_empty_cell, parent, false);
            return new SimpleViewHolder(view);
        }

        if (viewType == 25) {
            view = inflater.inflate(R.layout.layout_sort_by_time_live_cell, parent, false);
            return new MatchViewHolder(view, context, matches, favoriteListener, this, seriesListener);
        }

        if (viewType == 27){
            view = inflater.inflate(R.layout.layout_sort_by_time_battle_royale, parent, false);
            return new MatchSeriesViewHolder(view, context, matches, favoriteListener, this, seriesListener);
        }

        if (viewType == 28){
            view = inflater.inflate(R.layout.layout_sort_by_time_battle_royale, parent, false);
            return new MatchSeriesViewHolder(view, context, matches, favoriteListener, this, seriesListener);
        }

        // The pager receives the fragment manager, the fragment and the series list so it can host
        // its own content.
        if (viewType == 88){
            view = inflater.inflate(R.layout.layout_live, parent, false);
            return new LiveMatchesViewHolder(view,context,fragmentManager,matchSeries,fragment,liveStreamListener);
        }

        // The clips strip receives the stories list, the auto-play switch and the match list in
        // its constructor.
        if (viewType == 77) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_clips_matches,
                    parent,
                    false);
            return new StoriesHeaderViewHolder(view, stories, fragment,
                    favoriteListener, matches, autoPlayClips, context);
        }

        // An unknown type number lands here and builds a tournament head, matching the fallback in
        // getItemViewType.
        view = inflater.inflate(R.layout.layout_matches_list_tournament_head, parent, false);
        return new TournamentViewHolder(view, context, matches, tournamentListener);


    }

    /**
     * Replaces the header text only when the row supplies a non-empty string; an empty string
     * keeps the text already in the view. getNoMatchHeaderTxt must not return null, since equals
     * is called on it.
     */
    private void bindNoMatchHeader(HeaderViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {
            if (!matches.get(position).getNoMatchHeaderTxt().equals("")) {
                holder.getMatchCount().setText(matches.get(position).getNoMatchHeaderTxt());
            }
        }
    }

    /**
     * Fills a battle-royale cell in this order: the top tournament strip for live or sort-by-time
     * rows, then the favorites badge, title and winner line, then a state block chosen from the
     * series' complete and live flags. Nothing after the strip runs when the series is null.
     */
    private void bindBattleRoyaleCell(final MatchSeriesViewHolder holder, final int position) {
        if (matches != null && matches.size() != 0) {
            holder.getCommentCount().setTypeface(Fonts.nunitoSemiBold());

            //Tournament Name
            if (matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
                // The strip carries the short tournament title, the game's square image and the
                // start time. It is drawn only for rows flagged for the live or sort-by-time list.
                holder.getTopBattleRoyaleLayout().setVisibility(View.VISIBLE);

                if (matches.get(position).getTournament() != null) {
                    holder.getTournamentName().setText(matches.get(position).getTournament().getShort_title());
                    if (matches.get(position).getTournament().isPinned()) {
                        holder.getPinIcon().setVisibility(View.GONE);
                    } else {
                        holder.getPinIcon().setVisibility(View.GONE);
                    }

                }
                if (matches.get(position).getGame() != null) {
                    CommonUtils.loadImageDirect(matches.get(position).getGame().getImages().getSquare(), holder.getRoyaleTournamentLogo());

                }

                // The start time in the strip is written here through bindBattleRoyaleTime, which
                // also hides the plain time text for these rows.
                bindBattleRoyaleTime(holder, position);
            } else {
                holder.getTopBattleRoyaleLayout().setVisibility(View.GONE);
                holder.getPinIcon().setVisibility(View.GONE);
            }

            // Without series data, the favorites, title, winner and state views keep whatever the
            // recycled holder last showed.
            if (matches.get(position).getSeries() != null) {

                if (matches.get(position).getSeries().getFavoriteCompetitor() != null) {

                    // Both counters are reset before counting. A list that is null counts as zero,
                    // so a row with favorite data but no lists reaches the hidden branch.
                    playerFavoriteCount = 0;
                    teamFavoriteCount = 0;
                    if (matches.get(position).getSeries().getFavoriteCompetitor().getPlayers() != null) {
                        playerFavoriteCount = matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().size();
                    }
                    if (matches.get(position).getSeries().getFavoriteCompetitor().getTeams() != null) {
                        teamFavoriteCount = matches.get(position).getSeries().getFavoriteCompetitor().getTeams().size();
                    }

                    favoriteCount = teamFavoriteCount + playerFavoriteCount;
                    // Two or more favorites show a count, e.g. 2 players plus 1 team gives "3
                    // Favorites". Exactly one favorite shows that player's or team's name instead
                    // of a number.
                    if (favoriteCount > 1) {
                        holder.getFavoriteRoyaleLayout().setVisibility(View.VISIBLE);
                        holder.getFavoriteText().setText(favoriteCount + " Favorites");
                    } else if (favoriteCount == 1) {
                        holder.getFavoriteRoyaleLayout().setVisibility(View.VISIBLE);
                        // With one favorite in total, either the player count or the team count is
                        // 1. Player is checked first, so the name comes from whichever list holds
                        // the single entry.
                        if (playerFavoriteCount == 1) {
                            if (matches.get(position).getSeries().getFavoriteCompetitor().getPlayers() != null && matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().size() == 1) {
                                holder.getFavoriteText().setText(matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().get(0).getName());
                            }
                        } else if (teamFavoriteCount == 1) {
                            if (matches.get(position).getSeries().getFavoriteCompetitor().getTeams() != null && matches.get(position).getSeries().getFavoriteCompetitor().getTeams().size() == 1) {
                                holder.getFavoriteText().setText(matches.get(position).getSeries().getFavoriteCompetitor().getTeams().get(0).getName());
                            }
                        } else {
                            holder.getFavoriteRoyaleLayout().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getFavoriteRoyaleLayout().setVisibility(View.GONE);
                    }
                }

                //Match Title
                if (matches.get(position).getSeries().getTitle() != null) {
                    holder.getMatchName().setText(matches.get(position).getSeries().getTitle());
                }
                holder.getMatchName().setTypeface(Fonts.asapRegular());


                //First Name Text
                if (matches.get(position).getSeries().getBrData() != null && matches.get(position).getSeries().getBrData().getWinner() != null && matches.get(position).getSeries().getBrData().getWinner().getName() != null) {
                    holder.getFirstNameText().setVisibility(View.VISIBLE);
                    holder.getFirstNameText().setText("1st: " + matches.get(position).getSeries().getBrData().getWinner().getName());
                    holder.getFirstNameText().setTypeface(Fonts.asapRegular());
                } else {
                    holder.getFirstNameText().setVisibility(View.GONE);

                }
                // Completed and not live: the comment count is shown, and the time, bell and live
                // icon are hidden.
                if (matches.get(position).getSeries().isComplete() && !matches.get(position).getSeries().isLive()) {
                    holder.getCommentCountLayout().setVisibility(View.VISIBLE);
                    holder.getTimeText().setVisibility(View.GONE);
                    holder.getNotifyBellLayout().setVisibility(View.GONE);
                    holder.getLiveIcon().setVisibility(View.GONE);

                    // A result is only covered when the series is not revealed and the user has
                    // turned hiding on. Otherwise the winner line is shown when the series has a
                    // winner name.
                    if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealed) {
                        holder.getFirstNameText().setVisibility(View.GONE);
                        holder.getHideSpoiler().setVisibility(View.VISIBLE);
                    } else {
                        holder.getHideSpoiler().setVisibility(View.GONE);
                        if (matches.get(position).getSeries().getBrData() != null && matches.get(position).getSeries().getBrData().getWinner() != null && matches.get(position).getSeries().getBrData().getWinner().getName() != null) {
                            holder.getFirstNameText().setVisibility(View.VISIBLE);
                        }
                    }
                    //Comment Count
                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentCountLayout().setVisibility(View.GONE);
                        }
                    }
                } else if (matches.get(position).getSeries().isLive()) {
                    holder.getLiveIcon().setVisibility(View.VISIBLE);
                    holder.getLiveIcon().setImageResource(R.drawable.ic_live_new);
                    holder.getNotifyBellLayout().setVisibility(View.GONE);
                    holder.getTimeText().setVisibility(View.GONE);
                    holder.getCommentCountLayout().setVisibility(View.VISIBLE);
                    //Comment Count
                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentCountLayout().setVisibility(View.GONE);
                        }
                    }
                } else if (!matches.get(position).getSeries().isLive() && !matches.get(position).getSeries().isComplete()) {
                    holder.getCommentCountLayout().setVisibility(View.VISIBLE);
                    holder.getLiveIcon().setVisibility(View.GONE);
                    holder.getHideSpoiler().setVisibility(View.GONE);
                    // Rows with the top strip already show their start time there, so the plain
                    // time text is hidden for them to avoid showing it twice.
                    if (!matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
                        holder.getTimeText().setVisibility(View.VISIBLE);
                    } else {
                        holder.getTimeText().setVisibility(View.GONE);

                    }

                    holder.getNotifyBellLayout().setVisibility(View.VISIBLE);

                    // A postponed series shows the postponed string in place of a time and skips
                    // the time bind. For strip rows, the same string also goes into the strip's
                    // start-time view.
                    if (!matches.get(position).getSeries().isPostponed()) {
                        //===============================================================================
                        //Bind Series Time
                        //================================================================================
                        bindBattleRoyaleTime(holder, position);
                    } else {
                        if (context.getResources() != null) {
                            holder.getTimeText().setText(context.getResources().getString(R.string.postponed));
                            if (matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
                                holder.getStartTime().setText(context.getResources().getString(R.string.postponed));
                            }
                        }
                    }

                    //===============================================================================
                    //Bind Notification Status
                    //================================================================================
                    bindBattleRoyaleBell(holder, position);


                    //Comment Count
                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentCountLayout().setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.getLiveIcon().setVisibility(View.GONE);
                    holder.getHideSpoiler().setVisibility(View.GONE);
                    holder.getTimeText().setVisibility(View.GONE);
                    holder.getCommentCountLayout().setVisibility(View.GONE);
                    holder.getNotifyBellLayout().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds the other-events header. The switch mirrors isOtherEventEnabled, and the header text
     * and match count come from the row. The whole body runs only when the row is flagged as an
     * other-event header.
     */
    private void bindOtherEventHeader(OtherEventViewHolder holder, int position) {
        holder.getLiveSeriesCountView().setTypeface(Fonts.asapRegular());
        if (matches != null && matches.get(position).isOtherEventHeader()) {
            holder.getOtherEventToggle().setVisibility(View.VISIBLE);
            String headerText = matches.get(position).getEventHeaderTxt();
            holder.getHeaderView().setText(headerText);
            if (matches.get(position).isOtherEventEnabled()) {
                holder.getOtherEventToggle().setChecked(true);
            } else {
                holder.getOtherEventToggle().setChecked(false);
            }
            // The live count picks a singular or plural string: 1 gives "1 " plus live_match, and
            // 3 gives "3 " plus live_matches. A count of 0 hides the live layout instead.
            if (matches.get(position).getLiveSeriesCount() != 0) {
                if (matches.get(position).getLiveSeriesCount() > 1) {
                    holder.getLiveSeriesCountView().setText(matches.get(position).getLiveSeriesCount() + " " + context.getResources().getString(R.string.live_matches));
                } else {
                    holder.getLiveSeriesCountView().setText(matches.get(position).getLiveSeriesCount() + " " + context.getResources().getString(R.string.live_match));
                }
            } else {
                holder.getLiveSeriesLayout().setVisibility(View.GONE);
            }

            // The other-match count is joined to a fixed English word. A null count from
            // getOtherMatchCount would print as "null matches".
            holder.getOtherMatchesCountView().setText(matches.get(position).getOtherMatchCount() + " " + "matches");
        }
    }

    /**
     * The same header fields as bindOtherEventHeader, but for recommended headers: there is no
     * toggle and no other-match count. The body runs only when the row is not an other-event
     * header.
     */
    private void bindRecommendedHeader(MatchHeaderViewHolder holder, int position) {
        holder.getLiveMatchCountView().setTypeface(Fonts.asapRegular());
        if (matches != null && !matches.get(position).isOtherEventHeader()) {
            String headerText = matches.get(position).getEventHeaderTxt();
            holder.getHeaderView().setText(headerText);
            if (matches.get(position).getLiveSeriesCount() != 0) {
                if (matches.get(position).getLiveSeriesCount() > 1) {
                    holder.getLiveMatchCountView().setText(matches.get(position).getLiveSeriesCount() + " " + context.getResources().getString(R.string.live_matches));
                } else {
                    holder.getLiveMatchCountView().setText(matches.get(position).getLiveSeriesCount() + " " + context.getResources().getString(R.string.live_match));
                }
            } else {
                holder.getLiveSeriesLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses how the second competitor's picture is drawn. Both image views are hidden first,
     * then either the square view (for a team) or the circular view (for a player) is turned back
     * on. Callers must make sure the series has at least two rosters, because index 1 is read
     * without a size check.
     */
    private void bindSecondTeamLogo(MatchViewHolder holder, int position) {
        //Second Team Logo
        holder.getSecondCompetitorIv().setVisibility(View.GONE);
        holder.getSecondCompetitorIvCircle().setVisibility(View.GONE);
        if (matches != null && matches.size() != 0) {
            // The team path needs the team, its image set and a default image address, all
            // non-null. Otherwise the player path is tried.
            if (matches.get(position).getSeries().getRosters().get(1).getTeam() != null && matches.get(position).getSeries().getRosters().get(1).getTeam().getImages() != null && matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage() != null) {
                holder.getSecondCompetitorIv().setVisibility(View.VISIBLE);
                // Any image address other than the one fixed address compared here is loaded into
                // the square view, and the initials label is hidden. That fixed address makes the
                // code show a local no-logo drawable with initials instead.
                if (!matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    CommonUtils.loadImageDirect(matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage(), holder.getSecondCompetitorIv());
                    holder.getSecondCompetitorText().setVisibility(View.GONE);

                } else {
                    if (matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                        holder.getSecondCompetitorIv().setImageResource(R.drawable.ic_noteamlogo);
                        // The initials are the first two characters of the short name when it is
                        // longer than two, e.g. "ABC" becomes "AB". Names of two characters or
                        // fewer are shown whole. getShort_name must not be null here.
                        if (matches.get(position).getSeries().getRosters().get(1).getTeam().getShort_name().length() > 2) {
                            holder.getSecondCompetitorText().setText(matches.get(position).getSeries().getRosters().get(1).getTeam().getShort_name().substring(0, 2));
                        } else {
                            holder.getSecondCompetitorText().setText(matches.get(position).getSeries().getRosters().get(1).getTeam().getShort_name());
                        }
                        holder.getSecondCompetitorText().setVisibility(View.VISIBLE);
                    } else {
                        holder.getSecondCompetitorText().setVisibility(View.GONE);
                    }
                }
            } else if (matches.get(position).getSeries().getRosters().get(1).getPlayer() != null && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0) != null && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages() != null) {
                holder.getSecondCompetitorIvCircle().setVisibility(View.VISIBLE);
                if (!matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    CommonUtils.loadImageDirect(matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages().getDefaultImage(), holder.getSecondCompetitorIvCircle());
                    holder.getSecondCompetitorText().setVisibility(View.GONE);

                } else {
                    // For the fixed address, a fallback flag selects the round avatar drawable in
                    // the circular view. Without the flag, the square view is shown instead and
                    // the initials label is hidden.
                    if (matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages().isFallback()) {
                        holder.getSecondCompetitorIvCircle().setImageResource(R.drawable.ic_playeravatar_round);
                    } else {
                        holder.getSecondCompetitorIv().setVisibility(View.VISIBLE);
                        holder.getSecondCompetitorText().setVisibility(View.GONE);
                    }
                }
            } else {
                holder.getSecondCompetitorText().setVisibility(View.GONE);
                holder.getSecondCompetitorIv().setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fills a head-to-head cell. The order is: highlight title, the optional tournament strip,
     * fonts, names and logos, then one state block chosen from the complete and live flags. Scores
     * and forfeit labels are applied only inside the state blocks, so they always come after the
     * names they depend on.
     */
    private void bindSeriesCell(final MatchViewHolder holder, final int position) {
        if (matches != null && matches.size() != 0) {

            holder.getCommentCount().setTypeface(Fonts.nunitoSemiBold());

            // The highlight line is shown only when the series carries highlight text; otherwise
            // it is hidden so a recycled cell does not keep an old title.
            if (matches.get(position) != null && matches.get(position).getSeries() != null && matches.get(position).getSeries().getHighlight() != null) {
                holder.getTxtTitle().setVisibility(View.VISIBLE);
                holder.getTxtTitle().setText(matches.get(position).getSeries().getHighlight());
            } else {
                holder.getTxtTitle().setVisibility(View.GONE);
            }

            //Tournament Name
            if (matches.get(position).isLiveOrSortBytimeSeries()) {
                // Strip rows show the tournament block and its time block, with the top separator
                // hidden. Rows without the strip hide the same views in the else branch.
                holder.getTournamentLayout().setVisibility(View.VISIBLE);
                holder.getTournamentTimeLayout().setVisibility(View.VISIBLE);
                holder.getTopSeparator().setVisibility(View.GONE);
                if (matches.get(position).getTournament() != null) {
                    holder.getTournamentName().setText(matches.get(position).getTournament().getShort_title());
                    if (matches.get(position).getTournament().isPinned()) {
                        holder.getPinIcon().setVisibility(View.GONE);
                    } else {
                        holder.getPinIcon().setVisibility(View.GONE);
                    }

                }

                //Bind Game Logo
                if (matches.get(position).getGame() != null) {
                    CommonUtils.loadImageDirect(matches.get(position).getGame().getImages().getSquare(), holder.getTournamentLogo());
                }

                //Bind Match Time
                bindStartTime(holder, position);
            } else {
                holder.getTournamentLayout().setVisibility(View.GONE);
                holder.getTournamentTimeLayout().setVisibility(View.GONE);
                holder.getPinIcon().setVisibility(View.GONE);
                holder.getTopSeparator().setVisibility(View.GONE);

            }


            if (matches.get(position).getSeries() != null) {
                //Applying Fonts
                applyTypefaces(holder);

                //Binding team Icons, Names
                bindTeamNames(holder, position);

                // Completed and not live: the chat, time, bell and live icon are hidden, and the
                // comment row is shown.
                if (matches.get(position).getSeries().isComplete() && !matches.get(position).getSeries().isLive()) {
                    holder.getViewJoinChat().setVisibility(View.GONE);
                    holder.getCommentLayout().setVisibility(View.VISIBLE);
                    holder.getTimeTv().setVisibility(View.GONE);
                    holder.getNotifyBell().setVisibility(View.GONE);
                    holder.getLiveIconImage().setVisibility(View.GONE);

                    // Hidden results also hide both scores and show the spoiler view. All four
                    // name and score colors are dimmed to fifty_alpha_white either way.
                    if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealed) {
                        holder.getFirstCompetitorScore().setVisibility(View.GONE);
                        holder.getSecondCompetitorScore().setVisibility(View.GONE);
                        holder.getHideSpoiler().setVisibility(View.VISIBLE);
                        holder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getFirstCompetitorScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getSecondCompetitorScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                    } else {
                        holder.getHideSpoiler().setVisibility(View.GONE);
                        // The names and scores are dimmed first, and then bindScoreAndForfeit
                        // turns the leading side back to white. For example, at 2-1 the first name
                        // and score become white while the second stays dimmed; at 1-1 both sides
                        // become white.
                        holder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getFirstCompetitorScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getSecondCompetitorScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                       
                        // bindScores sets the score text and visibility. bindScoreAndForfeit must
                        // come after it, because it forces both scores visible again and then
                        // hides them for a forfeit.
                        bindScores(holder, position);
                        bindScoreAndForfeit(holder, position);
                    }
                    //Comment Count

                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentLayout().setVisibility(View.GONE);
                        }
                    }
                } else if (matches.get(position).getSeries().isLive()) {
                    holder.getLiveIconImage().setVisibility(View.VISIBLE);
                    holder.getLiveIconImage().setImageResource(R.drawable.ic_live_new);
                    holder.getNotifyBell().setVisibility(View.GONE);
                    holder.getTimeTv().setVisibility(View.GONE);
                    holder.getCommentLayout().setVisibility(View.VISIBLE);
                    // With results hidden, only the scores are hidden and the spoiler is shown;
                    // the score colors are left as they were.
                    if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealed) {
                        holder.getFirstCompetitorScore().setVisibility(View.GONE);
                        holder.getSecondCompetitorScore().setVisibility(View.GONE);
                        holder.getHideSpoiler().setVisibility(View.VISIBLE);
                        holder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        bindScores(holder, position);
                        holder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getFirstCompetitorScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getSecondCompetitorScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getHideSpoiler().setVisibility(View.GONE);

                    }
                    //Comment Count
                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentLayout().setVisibility(View.GONE);
                        }
                    }

                    // The join-chat view needs both at least one chat room and at least one
                    // stream. The user count comes from the first chat room, e.g. 42 gives "42 in
                    // chat".
                    if (matches.get(position) != null && matches.get(position).getSeries() != null && matches.get(position).getSeries().getChatRoomData() != null && matches.get(position).getSeries().getChatRoomData().size() > 0 && matches.get(position).getSeries().getStreams() != null && matches.get(position).getSeries().getStreams().size() > 0) {
                        holder.getViewJoinChat().setVisibility(View.VISIBLE);

                        if (matches.get(position).getSeries().getChatRoomData() != null && matches.get(position).getSeries().getChatRoomData().size() > 0) {
                            holder.getTxtChatCount().setText(matches.get(position).getSeries().getChatRoomData().get(0).getTotal_user_count() + " in chat");
                        }
                    } else {
                        holder.getViewJoinChat().setVisibility(View.GONE);
                    }

                    // The comment row is hidden at the end of the live branch, after its count
                    // text has been written above.
                    holder.getCommentLayout().setVisibility(View.GONE);
                } else if (!matches.get(position).getSeries().isLive() && !matches.get(position).getSeries().isComplete()) {
                    holder.getCommentLayout().setVisibility(View.VISIBLE);
                    holder.getViewJoinChat().setVisibility(View.GONE);
                    holder.getLiveIconImage().setVisibility(View.GONE);
                    holder.getHideSpoiler().setVisibility(View.GONE);
                    holder.getFirstCompetitorScore().setVisibility(View.GONE);
                    holder.getSecondCompetitorScore().setVisibility(View.GONE);
                    if (!matches.get(position).isLiveOrSortBytimeSeries()) {
                        holder.getTimeTv().setVisibility(View.VISIBLE);
                    } else {
                        holder.getTimeTv().setVisibility(View.GONE);

                    }
                    holder.getNotifyBell().setVisibility(View.VISIBLE);
                    holder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                    // Postponed series show the postponed string in the time view, and also in the
                    // strip's start-time view for strip rows, instead of a parsed time.
                    if (!matches.get(position).getSeries().isPostponed()) {
                        //Bind Match Time
                        bindStartTime(holder, position);
                    } else {
                        if (context.getResources() != null) {
                            holder.getTimeTv().setText(context.getResources().getString(R.string.postponed));
                            if (matches.get(position).isLiveOrSortBytimeSeries()) {
                                holder.getStartTime().setText(context.getResources().getString(R.string.postponed));
                            }
                        }
                    }

                    //Bind Notification Bell Status
                    bindNotificationBell(holder, position);

                    //Comment Count
                    if (matches.get(position).getSeries().getComments() != null && matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else {
                            holder.getCommentLayout().setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.getLiveIconImage().setVisibility(View.GONE);
                    holder.getHideSpoiler().setVisibility(View.GONE);
                    holder.getViewJoinChat().setVisibility(View.GONE);
                    holder.getFirstCompetitorScore().setVisibility(View.GONE);
                    holder.getSecondCompetitorScore().setVisibility(View.GONE);
                    holder.getTimeTv().setVisibility(View.GONE);
                    holder.getCommentLayout().setVisibility(View.GONE);
                    holder.getNotifyBell().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The red bell is shown when at least one of the start and finish alerts is on, and the grey
     * bell when both are off. With no notification data, the bell is still made visible but its
     * image is left as the recycled view had it.
     */
    private void bindNotificationBell(MatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {
            holder.getNotifyBell().setVisibility(View.VISIBLE);
            if (matches.get(position).getSeries().getNotifications() != null) {
                if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                } else if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                        holder.getNotifyBell().setImageResource(R.drawable.ic_bell_ash_new);
                    }
                } else {
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                }
            }
        }
    }

    /**
     * Shows each roster's score when it is present. With two or more rosters, only indexes 0 and 1
     * are used. With one roster, the second score is hidden. With no rosters, both scores are
     * hidden. A null score hides its own view.
     */
    private void bindScores(MatchViewHolder holder, int position) {
        if (matches.get(position).getSeries().getRosters().size() >= 2) {

            if (matches.get(position).getSeries().getRosters().get(0) != null) {
                Integer score = matches.get(position).getSeries().getRosters().get(0).getScore();
                if (score != null) {
                    holder.getFirstCompetitorScore().setText(String.valueOf(score));
                    holder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
                } else {
                    holder.getFirstCompetitorScore().setVisibility(View.GONE);
                }
            } else {
                holder.getFirstCompetitorScore().setVisibility(View.GONE);
            }

            if (matches.get(position).getSeries().getRosters().get(1) != null) {
                Integer score = matches.get(position).getSeries().getRosters().get(1).getScore();
                if (score != null) {
                    holder.getSecondCompetitorScore().setText(String.valueOf(score));
                    holder.getSecondCompetitorScore().setVisibility(View.VISIBLE);
                } else {
                    holder.getSecondCompetitorScore().setVisibility(View.GONE);
                }
            } else {
                holder.getSecondCompetitorScore().setVisibility(View.GONE);
            }
        } else if (matches.get(position).getSeries().getRosters().size() == 1) {
            holder.getSecondCompetitorScore().setVisibility(View.GONE);
            if (matches.get(position).getSeries().getRosters().get(0) != null) {
                Integer score = matches.get(position).getSeries().getRosters().get(0).getScore();
                if (score != null) {
                    holder.getFirstCompetitorScore().setText(String.valueOf(score));
                    holder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
                } else {
                    holder.getFirstCompetitorScore().setVisibility(View.GONE);
                }
            } else {
                holder.getFirstCompetitorScore().setVisibility(View.GONE);
            }

        } else {
            holder.getFirstCompetitorScore().setVisibility(View.GONE);
            holder.getSecondCompetitorScore().setVisibility(View.GONE);
        }
    }

    /**
     * Colors the strip time dimmed for completed series and white otherwise. It then parses the
     * series start and writes it in 12- or 24-hour form to the plain time view, and also to the
     * strip start time for strip rows.
     */
    private void bindStartTime(MatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {

            if (matches.get(position).getSeries() != null && matches.get(position).getSeries().isComplete()) {
                holder.getStartTime().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            } else {
                holder.getStartTime().setTextColor(context.getResources().getColor(R.color.white));
            }

            // The parse pattern has no zone field, so parsing and formatting both use the device's
            // default zone. The shown clock digits therefore match the string: "T18:30:00" becomes
            // "6:30 PM" or "18:30". DateFormat.parse(String) does not require the whole string to
            // be consumed, so text after the seconds is not read.
            startTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat startTimeFormatTwelveHours = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            SimpleDateFormat startTimeFormatTwentyFourHours = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            Date dateObj = null;
            if (matches.get(position).getSeries().getStart() != null) {
                try {
                    dateObj = startTimeFormat.parse(matches.get(position).getSeries().getStart());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (dateObj != null) {

                    if (twelveHour) {
                        holder.getTimeTv().setText(startTimeFormatTwelveHours.format(dateObj));
                        if (matches.get(position).isLiveOrSortBytimeSeries()) {
                            holder.getStartTime().setText(startTimeFormatTwelveHours.format(dateObj));
                        }
                    } else {
                        holder.getTimeTv().setText(startTimeFormatTwentyFourHours.format(dateObj));
                        if (matches.get(position).isLiveOrSortBytimeSeries()) {
                            holder.getStartTime().setText(startTimeFormatTwentyFourHours.format(dateObj));
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the competitor names, favorite markers and predicted-winner markers, and calls the
     * logo binders. The path depends on the roster count: two or more, exactly one, or none. With
     * one roster the second side shows "TBD"; with none, both sides show "TBD".
     */
    private void bindTeamNames(MatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {

            if (matches.get(position).getSeries().getRosters().size() >= 2) {
                if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null) {
                    holder.getFirstCompetitorIv().setVisibility(View.VISIBLE);

                    String teamName = matches.get(position).getSeries().getRosters().get(0).getTeam().getName();
                    // Team names longer than 15 characters are cut to 15 characters plus "...".
                    // For example, "Northern Lights Club" (20 characters) becomes "Northern
                    // Lights...". getName must not be null.
                    if (teamName.length() > 15) {
                        teamName = teamName.substring(0, 15) + "...";
                    }
                    holder.getFirstCompetitorName().setVisibility(View.VISIBLE);

                    holder.getFirstCompetitorName().setText(teamName);

                    //Bind First Team Logo
                    bindFirstTeamLogo(holder, position);

                    //Show Favorite icon
                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().isFavorite()) {
                        holder.getFavLayout1().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout1().setVisibility(View.GONE);
                    }

                    // The predicted marker shows only when prediction data exists and says the
                    // user picked this side; missing prediction data hides it.
                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                } else if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null) {
                    String playerName = matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getNick_name();
                    holder.getFirstCompetitorName().setText(playerName);
                    holder.getFirstCompetitorName().setVisibility(View.VISIBLE);

                    //Bind First Team Logo
                    bindFirstTeamLogo(holder, position);

                    if (matches.get(position).getSeries().getRosters().get(0).getPlayers() != null && matches.get(position).getSeries().getRosters().get(0).getPlayers().get(0).isFavorite()) {
                        holder.getFavLayout1().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout1().setVisibility(View.GONE);
                    }
                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                } else {
                    holder.getFirstCompetitorName().setVisibility(View.GONE);
                    holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                }

                // The second side repeats the first side's rules. It uses FavLayout2 and the
                // competitor-two marker, and its logo comes from bindSecondTeamLogo.
                if (matches.get(position).getSeries().getRosters().get(1).getTeam() != null) {

                    String teamName = matches.get(position).getSeries().getRosters().get(1).getTeam().getName();
                    holder.getSecondCompetitorName().setVisibility(View.VISIBLE);

                    if (teamName.length() > 15) {
                        teamName = teamName.substring(0, 15) + "...";
                    }
                    holder.getSecondCompetitorName().setText(teamName);

                    //Show Fav Icon
                    if (matches.get(position).getSeries().getRosters().get(1).getTeam().isFavorite()) {
                        holder.getFavLayout2().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout2().setVisibility(View.GONE);
                    }
                    //Bind Second Team Logo
                    bindSecondTeamLogo(holder, position);

                    if (matches.get(position).getSeries().getRosters().get(1).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(1).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorTwoPredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                    }
                } else if (matches.get(position).getSeries().getRosters().get(1).getPlayer() != null && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0) != null) {
                    String playerName = matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getNick_name();
                    holder.getSecondCompetitorName().setText(playerName);
                    holder.getSecondCompetitorName().setVisibility(View.VISIBLE);

                    //Show Fav Icon
                    if (matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).isFavorite()) {
                        holder.getFavLayout2().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout2().setVisibility(View.GONE);
                    }

                    //Bind Second Team Logo
                    bindSecondTeamLogo(holder, position);

                    if (matches.get(position).getSeries().getRosters().get(1).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(1).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorTwoPredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                    }
                } else {
                    holder.getSecondCompetitorName().setVisibility(View.GONE);
                    holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                }
            } else if (matches.get(position).getSeries().getRosters().size() == 1) {
                if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null) {
                    String teamName = matches.get(position).getSeries().getRosters().get(0).getTeam().getName();
                    holder.getFirstCompetitorName().setVisibility(View.VISIBLE);

                    if (teamName.length() > 15) {
                        teamName = teamName.substring(0, 15) + "...";
                    }
                    holder.getFirstCompetitorName().setText(teamName);
                    // This drawable is set before the TBD image at the end of this branch, which
                    // replaces it.
                    holder.getSecondCompetitorIv().setImageResource(R.drawable.ic_noteamlogo);


                    //Show Favorite icon
                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().isFavorite()) {
                        holder.getFavLayout1().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout1().setVisibility(View.GONE);
                    }

                    //Bind First Team Logo
                    bindFirstTeamLogo(holder, position);

                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                } else if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null) {
                    String playerName = matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getNick_name();
                    holder.getFirstCompetitorName().setText(playerName);
                    holder.getSecondCompetitorIv().setImageResource(R.drawable.ic_playeravatar_round);
                    holder.getFirstCompetitorName().setVisibility(View.VISIBLE);

                    if (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).isFavorite()) {
                        holder.getFavLayout1().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFavLayout1().setVisibility(View.GONE);
                    }

                    //Bind First Team Logo
                    bindFirstTeamLogo(holder, position);

                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                            holder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        } else {
                            holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                } else {
                    holder.getFirstCompetitorName().setVisibility(View.GONE);
                    holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                }

                holder.getSecondCompetitorName().setVisibility(View.VISIBLE);
                holder.getSecondCompetitorName().setText("TBD");
                holder.getSecondCompetitorIv().setImageResource(R.drawable.ic_tbdcompetitor);
                holder.getFavLayout2().setVisibility(View.GONE);
                holder.getSecondCompetitorText().setVisibility(View.GONE);
            } else {
                holder.getFirstCompetitorName().setVisibility(View.VISIBLE);
                holder.getFirstCompetitorName().setText("TBD");
                holder.getSecondCompetitorName().setVisibility(View.VISIBLE);
                holder.getSecondCompetitorName().setText("TBD");
                holder.getFirstCompetitorIv().setImageResource(R.drawable.ic_tbdcompetitor);
                holder.getCompetitorOnePredicted().setVisibility(View.GONE);
                holder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                holder.getSecondCompetitorIv().setImageResource(R.drawable.ic_tbdcompetitor);
                holder.getFavLayout2().setVisibility(View.GONE);
                holder.getFavLayout1().setVisibility(View.GONE);
                holder.getSecondCompetitorText().setVisibility(View.GONE);
                holder.getFirstCompetitorText().setVisibility(View.GONE);
            }

        }
    }

    /**
     * Writes a live-match count only when the row has a count and the live filter is on; otherwise
     * the text view keeps its earlier content. The number comes from getOtherMatchCount.
     */
    private void bindLiveMatchesCount(MatchCountViewHolder holder, int position) {
        if (matches.get(position).getOtherMatchCount() != null && matches.get(position).isLiveEnabled()) {
            holder.getMatchCountView().setText(matches.get(position).getOtherMatchCount() + " " + context.getString(R.string.live_matches));
        }
    }

    /**
     * Each of the three filter buttons (sort by time, live, hide spoiler) is drawn as selected
     * (white text on the grey rounded background) or unselected (dark text on the opaque-corner
     * background), following its flag on the row.
     */
    private void bindLiveHeaderButtons(MatchFilterViewHolder holder, int position) {
        if (matches.get(position).isSortByTime()) {
            holder.getSortByTimeButton().setTextColor(context.getResources().getColor(R.color.white));
            holder.getSortByTimeButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
        } else {
            holder.getSortByTimeButton().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
            holder.getSortByTimeButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_opaque_corner));
        }

        if (matches.get(position).isLiveEnabled()) {
            holder.getLiveMatchButton().setTextColor(context.getResources().getColor(R.color.white));
            holder.getLiveMatchButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
        } else {
            holder.getLiveMatchButton().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
            holder.getLiveMatchButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_opaque_corner));
        }

        if (matches.get(position).isHideSpoiler()) {
            holder.getHideSpoilerButton().setTextColor(context.getResources().getColor(R.color.white));
            holder.getHideSpoilerButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
        } else {
            holder.getHideSpoilerButton().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
            holder.getHideSpoilerButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_opaque_corner));
        }
    }

    /**
     * Same selected and unselected styling as the live header's sort button, driven by the row's
     * isSortByTime flag.
     */
    private void bindSortButton(SortViewHolder holder, int position) {
        if (matches.get(position).isSortByTime()) {
            holder.getSortByTimeButton().setTextColor(context.getResources().getColor(R.color.white));
            holder.getSortByTimeButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
        } else {
            holder.getSortByTimeButton().setTextColor(context.getResources().getColor(R.color.torrilor_dark_text_color));
            holder.getSortByTimeButton().setBackground(context.getResources().getDrawable(R.drawable.rounded_button_opaque_corner));
        }
    }

    /**
     * The blank cells carry no row data, so there is nothing to bind.
     */
    private void bindEmptyCell(SimpleViewHolder holder, int position) {
        //Dummy Empty cell
    }

    /**
     * Battle-royale version of bindStartTime, with the same parse and format rules. When a time is
     * parsed, it also shows the bell layout. For strip rows, it writes the time into the strip and
     * hides the plain time text.
     */
    private void bindBattleRoyaleTime(final MatchSeriesViewHolder holder, final int position) {
        if (matches != null && matches.size() != 0) {

            if (matches.get(position).getSeries() != null && matches.get(position).getSeries().isComplete()) {
                holder.getTimeText().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            } else {
                holder.getTimeText().setTextColor(context.getResources().getColor(R.color.white));
            }

            startTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat startTimeFormatTwelveHours = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            SimpleDateFormat startTimeFormatTwentyFourHours = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

            Date date = null;
            if (matches.get(position).getSeries().getStart() != null) {
                try {
                    date = startTimeFormat.parse(matches.get(position).getSeries().getStart());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {

                    if (twelveHour) {
                        holder.getNotifyBellLayout().setVisibility(View.VISIBLE);
                        holder.getTimeText().setText(startTimeFormatTwelveHours.format(date));

                        if (matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
                            holder.getStartTime().setText(startTimeFormatTwelveHours.format(date));
                            holder.getTimeText().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getNotifyBellLayout().setVisibility(View.VISIBLE);
                        holder.getTimeText().setText(startTimeFormatTwentyFourHours.format(date));
                        if (matches.get(position).isLiveOrSortByTimeBattleRoyale()) {
                            holder.getStartTime().setText(startTimeFormatTwentyFourHours.format(date));
                            holder.getTimeText().setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the bell layout and icon visible, then picks the icon. The red bell shows when at
     * least one of the start and finish alerts is on, and the grey bell when both are off. With no
     * notification data, the icon image is left unchanged.
     */
    private void bindBattleRoyaleBell(final MatchSeriesViewHolder holder, final int position) {
        if (matches != null && matches.size() != 0) {
            holder.getNotifyBellLayout().setVisibility(View.VISIBLE);

            holder.getNotifyBell().setVisibility(View.VISIBLE);

            if (matches.get(position).getSeries().getNotifications() != null) {
                if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                } else if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                        holder.getNotifyBell().setImageResource(R.drawable.ic_bell_ash_new);
                    }
                } else {
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                }
            }
        }
    }

    /**
     * Applying Typefaces to MatchViewHolder
     */

    private void applyTypefaces(MatchViewHolder holder) {
        // Called before the names and times are written, so the later setText calls draw in these
        // fonts.
        holder.getFirstCompetitorName().setTypeface(Fonts.asapRegular());
        holder.getFirstCompetitorScore().setTypeface(Fonts.asapRegular());
        holder.getSecondCompetitorName().setTypeface(Fonts.asapRegular());
        holder.getSecondCompetitorScore().setTypeface(Fonts.asapRegular());
        holder.getTournamentName().setTypeface(Fonts.asapRegular());
        holder.getStartTime().setTypeface(Fonts.asapRegular());
        holder.getTxtTitle().setTypeface(Fonts.asapRegular());
    }

    /**
     * Binds The tournament head to TournamentViewHolder
     */

    private void bindTournamentHead(TournamentViewHolder holder, int position) {
        // This font is replaced by bindTournamentName when the row has a tournament; it remains
        // only for rows without one.
        holder.getTournamentNameView().setTypeface(Fonts.asapRegular());
        if (matches != null && matches.size() != 0 && matches.get(position).getTournament() != null) {

            if (matches.get(position).getTournament().getGame() != null) {
                // The game icon uses the circle image here, while series strips use the square
                // image of the row's own game.
                CommonUtils.loadImageDirect(matches.get(position).getTournament().getGame().getImages().getCircle(), holder.getGameIcon());
            }
            //Pin Icon
            bindPinIcon(holder, position);
            //Tournament Name
            bindTournamentName(holder, position);
            //Upl Icon
            bindUplIcon(holder, position);

        }
    }

    //=========================================================================================================================
    //                                             BIND UPL ICON
    //=========================================================================================================================

    private void bindUplIcon(TournamentViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getTournament().isUpl_enabled()) {
            holder.getUploadIcon().setVisibility(View.GONE);
        } else {
            holder.getUploadIcon().setVisibility(View.GONE);
        }
    }

    /**
     * The full tournament title is shown whether or not the tournament is pinned, and the name
     * font is switched to the semibold face.
     */
    private void bindTournamentName(TournamentViewHolder holder, int position) {
        if (matches.get(position).getTournament().isPinned()) {
            holder.getTournamentNameView().setText(matches.get(position).getTournament().getTitle());
        } else {
            holder.getTournamentNameView().setText(matches.get(position).getTournament().getTitle());
        }
        holder.getTournamentNameView().setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * The pin icon is always visible on tournament heads; only its drawable shows the pinned
     * state, filled when pinned and inactive otherwise.
     */
    private void bindPinIcon(TournamentViewHolder holder, int position) {
        if (matches.get(position).getTournament().isPinned()) {
            holder.getPinIcon().setVisibility(View.VISIBLE);
            holder.getPinIcon().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorited_new));
        } else {
            holder.getPinIcon().setVisibility(View.VISIBLE);
            holder.getPinIcon().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_inactive_new));
        }
    }

    /**
     * Same rules as bindSecondTeamLogo, for the first roster. The reset at the top also hides the
     * second side's initials label, so this must run before bindSecondTeamLogo. Callers must make
     * sure at least one roster exists.
     */
    private void bindFirstTeamLogo(MatchViewHolder holder, int position) {
        holder.getFirstCompetitorText().setVisibility(View.GONE);
        holder.getSecondCompetitorText().setVisibility(View.GONE);
        holder.getFirstCompetitorIv().setVisibility(View.GONE);
        holder.getFirstCompetitorIvCircle().setVisibility(View.GONE);

        if (matches != null && matches.size() != 0) {
            if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null && matches.get(position).getSeries().getRosters().get(0).getTeam().getImages() != null && matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage() != null) {
                holder.getFirstCompetitorIv().setVisibility(View.VISIBLE);
                if (!matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    CommonUtils.loadImageDirect(matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage(), holder.getFirstCompetitorIv());
                    holder.getFirstCompetitorText().setVisibility(View.GONE);

                } else {
                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                        holder.getFirstCompetitorIv().setImageResource(R.drawable.ic_noteamlogo);
                        if (matches.get(position).getSeries().getRosters().get(0).getTeam().getShort_name().length() > 2) {
                            holder.getFirstCompetitorText().setText(matches.get(position).getSeries().getRosters().get(0).getTeam().getShort_name().substring(0, 2));
                        } else {
                            holder.getFirstCompetitorText().setText(matches.get(position).getSeries().getRosters().get(0).getTeam().getShort_name());
                        }
                        holder.getFirstCompetitorText().setVisibility(View.VISIBLE);
                    } else {
                        holder.getFirstCompetitorText().setVisibility(View.GONE);
                    }
                }
            } else if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages() != null) {
                holder.getFirstCompetitorIvCircle().setVisibility(View.VISIBLE);
                if (!matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    CommonUtils.loadImageDirect(matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().getDefaultImage(), holder.getFirstCompetitorIvCircle());
                    holder.getFirstCompetitorText().setVisibility(View.GONE);

                } else {
                    if (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().isFallback()) {
                        holder.getFirstCompetitorIvCircle().setImageResource(R.drawable.ic_playeravatar_round);
                    } else {
                        holder.getFirstCompetitorIv().setVisibility(View.VISIBLE);
                        holder.getFirstCompetitorText().setVisibility(View.GONE);
                    }
                }
            } else {
                holder.getFirstCompetitorText().setVisibility(View.GONE);
                holder.getFirstCompetitorIv().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Whitens the leading side's name and score, then rewrites a forfeiting side's name with a
     * "(Forfeited)" suffix. It reads the names back from the text views, so it must run after
     * bindTeamNames. Position and roster size are checked here because the method is public.
     */
    public void bindScoreAndForfeit(MatchViewHolder holder, int pos) {
        if (this.matches.size() != 0 && pos < this.matches.size() && this.matches.get(pos).getSeries() != null && this.matches.get(pos).getSeries().getRosters() != null && this.matches.get(pos).getSeries().getRosters().size() > 1) {
            // Both scores are forced visible here, even where bindScores hid one for a null value.
            holder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
            holder.getSecondCompetitorScore().setVisibility(View.VISIBLE);

            // The colors change only when both scores are present. The higher score turns white
            // and a tie whitens both; the other side keeps the dimmed color set by the caller.
            if (this.matches.get(pos).getSeries().getRosters().get(0).getScore() != null && this.matches.get(pos).getSeries().getRosters().get(1).getScore() != null) {
                int score1 = this.matches.get(pos).getSeries().getRosters().get(0).getScore();
                int score2 = this.matches.get(pos).getSeries().getRosters().get(1).getScore();

                if (score1 > score2) {
                    holder.getFirstCompetitorName().setTextColor(Color.WHITE);
                    holder.getFirstCompetitorScore().setTextColor(Color.WHITE);
                } else if (score2 > score1) {
                    holder.getSecondCompetitorName().setTextColor(Color.WHITE);
                    holder.getSecondCompetitorScore().setTextColor(Color.WHITE);
                } else if (score1 == score2) {
                    holder.getFirstCompetitorName().setTextColor(Color.WHITE);
                    holder.getFirstCompetitorScore().setTextColor(Color.WHITE);
                    holder.getSecondCompetitorName().setTextColor(Color.WHITE);
                    holder.getSecondCompetitorScore().setTextColor(Color.WHITE);
                }
            }

            // The forfeit map is keyed by roster id as text, and the value marks whether that
            // roster forfeited. The loop keeps the last key whose value is true, so if several are
            // true the map's iteration order decides which one is used.
            if (this.matches.get(pos).getSeries().getForfeit() != null && this.matches.get(pos).getSeries().getRosters() != null && this.matches.get(pos).getSeries().getRosters().size() >= 2) {
                String forfeitIndex = "";
                for (Map.Entry<String, Boolean> entry : this.matches.get(pos).getSeries().getForfeit().entrySet()) {
                    if (entry.getValue()) {
                        forfeitIndex = entry.getKey();
                    }
                }

                // An empty key means no roster is marked true. Keys that match neither roster id
                // leave the names untouched.
                if (forfeitIndex != null && !forfeitIndex.equals("")) {
                    if (forfeitIndex.equals(String.valueOf(this.matches.get(pos).getSeries().getRosters().get(0).getId()))) {
                        holder.getFirstCompetitorScore().setVisibility(View.GONE);
                        holder.getSecondCompetitorScore().setVisibility(View.GONE);
                        String firstTeamName = holder.getFirstCompetitorName().getText().toString();
                        String secondTeamName = holder.getSecondCompetitorName().getText().toString();
                        // The forfeiting name is cut to 7 characters plus "..." and then given the
                        // 12-character suffix " (Forfeited)". For example, "Blue Dragons" becomes
                        // "Blue Dr..." (10 characters), giving a 22-character text in which the
                        // suffix spans 10 to 22.
                        if (firstTeamName.length() > 7) {
                            firstTeamName = firstTeamName.substring(0, 7) + "...";
                        }

                        holder.getFirstCompetitorName().setTextColor(this.context.getResources().getColor(R.color.fifty_alpha_white));
                        // SPANNABLE makes getText return a Spannable, so the cast below holds. The
                        // dimmed text color covers the name, while the span paints only the suffix
                        // white.
                        holder.getFirstCompetitorName().setText(firstTeamName + " (Forfeited)", TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) holder.getFirstCompetitorName().getText();
                        int start = firstTeamName.length();
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, start + 12, 33);
                        // The opponent's name is written back without truncation and turned white,
                        // so the side that did not forfeit reads as the winner.
                        holder.getSecondCompetitorName().setText(secondTeamName);
                        holder.getSecondCompetitorName().setTextColor(Color.WHITE);
                    } else if (forfeitIndex.equals(String.valueOf(this.matches.get(pos).getSeries().getRosters().get(1).getId()))) {
                        holder.getFirstCompetitorScore().setVisibility(View.GONE);
                        holder.getSecondCompetitorScore().setVisibility(View.GONE);
                        String firstTeamName = holder.getFirstCompetitorName().getText().toString();
                        String secondTeamName = holder.getSecondCompetitorName().getText().toString();
                        holder.getFirstCompetitorName().setText(firstTeamName);
                        if (secondTeamName.length() > 7) {
                            secondTeamName = secondTeamName.substring(0, 7) + "...";
                        }

                        holder.getSecondCompetitorName().setTextColor(this.context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getSecondCompetitorName().setText(secondTeamName + " (Forfeited)", TextView.BufferType.SPANNABLE);
                        Spannable spannable = (Spannable) holder.getSecondCompetitorName().getText();
                        int start = secondTeamName.length();
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, start + 12, 33);
                        holder.getFirstCompetitorName().setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }
}
