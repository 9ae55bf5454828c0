/*
 * Feeds a RecyclerView from one flat list of MyMatchesData rows. The list mixes date headers,
 * head-to-head match rows and battle royale rows, and the adapter also implements the
 * StickyHeaderDecoration callbacks so the date header of the visible section stays pinned.
 * getItemViewType gives each row a type number, onCreateViewHolder inflates a layout for that
 * number, and onBindViewHolder sends the holder to a bind method chosen by its class. Match rows
 * go through bindSeriesStatus, which fills names and logos, then picks a completed, live or
 * scheduled layout and styles scores, winners and forfeits. Every bind method reads
 * matches.get(position) directly, and the same list reference is handed to each created match or
 * battle royale holder.
 */
package com.torrilor.adapter.mymatches;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.matches2.DateViewHolder;
import com.torrilor.adapter.matches2.MatchViewHolder;
import com.torrilor.adapter.matches2.TournamentViewHolder;
import com.torrilor.model.mymatches.MyMatchesData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.MyMatchViewHolder;

import app.ui.listeners.TimeListener;
import app.ui.callback.timer.TimerCallbacks;
import stickyheader.StickyHeaderDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The StickyHeaderDecoration callbacks let the decoration ask which position heads a row's
 * section, which layout to inflate and how to bind it. Header positions are the rows whose
 * isDateHeader() is true.
 */
public class MyMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderDecoration.Callbacks {

    /**
     * Used for colour and string resources in the bind methods, and passed on to the created view
     * holders.
     */
    private Context context;
    /**
     * The bind methods here never use either listener; both are only forwarded to the
     * MatchViewHolder and MyMatchViewHolder constructors.
     */
    private TimerCallbacks matchListener;
    private TimeListener competitorListener;
    /**
     * Backs every position. Indexes passed to the bind methods and to the header callbacks are
     * indexes into this list, and getItemCount returns its size, so the list must be non-null
     * before RecyclerView queries the adapter.
     */
    private ArrayList<MyMatchesData> matches;
    /**
     * When use12HourFormat is true, both start-time binders use the hh:mm a pattern instead of
     * HH:mm. hideUnrevealedResults hides scores and the winner behind the spoiler icon, but only
     * for a series whose isRevealResults() is false.
     */
    private boolean use12HourFormat = false, hideUnrevealedResults=false;
    /**
     * Reassigned on every start-time bind, so no parse state carries from one row to the next.
     */
    private SimpleDateFormat dateParser;
    /**
     * Scratch counters for bindBattleRoyaleHolder. They are rewritten on each bind where a
     * favourite-competitor object exists and are not read anywhere else.
     */
    private int favoritematchcount, favoritePlayerCount = 0, favoriteTeamCount = 0;


    /**
     * Stores references only, and nothing is bound until RecyclerView asks. The caller's list is
     * used as given, so any later change to it must be followed by a notify call on this adapter.
     */
    public MyMatchesAdapter(Context context, ArrayList<MyMatchesData> matches, boolean is24HourFormat,
                            boolean hideUnrevealedResults,TimerCallbacks matchListener, TimeListener competitorListener) {
        this.hideUnrevealedResults=hideUnrevealedResults;
        // The constructor flag is stored unchanged in use12HourFormat, and a true value selects
        // the 12-hour pattern in both start-time binders.
        this.use12HourFormat = is24HourFormat;
        this.context = context;
        this.matches = matches;
        this.matchListener = matchListener;
        this.competitorListener = competitorListener;

    }

    /**
     * Sets the tournament title and the game's circle image only when the row's tournament has a
     * game. Otherwise the recycled holder keeps what it showed before. This runs only for holders
     * that are TournamentViewHolder instances.
     */
    private void bindTournamentHeader(TournamentViewHolder tournamentViewHolder, int position) {
        if (matches != null && matches.size() != 0) {
            if (matches.get(position).getTournament().getGame() != null) {
                tournamentViewHolder.getTitleText().setText(matches.get(position).getTournament().getTournament().getTitle());
                if (matches.get(position).getTournament().getGame() != null) {
                    CommonUtils.loadImageDirect(matches.get(position).getTournament().getGame().getImages().getCircle(),
                            tournamentViewHolder.getLogoImage());
                }
            }
        }
    }

    /**
     * Chooses how the first competitor's picture appears: a square team logo, a round player
     * picture, or a local placeholder drawable with two-letter initials. It first hides both
     * initials texts and both first-competitor images, so a recycled row never keeps the previous
     * match's picture. Whether the second initials text shows is left to bindSecondCompetitorLogo,
     * which bindCompetitorNames calls after this method. At least one roster must exist at
     * position.
     */
    private void bindFirstCompetitorLogo(MatchViewHolder matchHolder, int position) {
        matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
        matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
        matchHolder.getFirstCompetitorImage().setVisibility(View.GONE);
        matchHolder.getFirstCompetitorCircleImage().setVisibility(View.GONE);

        if (matches != null && matches.size() != 0) {
            // A team takes precedence over a player. When roster 0 has a team with an images
            // object, the player path is never tried.
            if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null
                    && matches.get(position).getSeries().getRosters().get(0).getTeam().getImages() != null) {
                matchHolder.getFirstCompetitorImage().setVisibility(View.VISIBLE);
                //If only a fallback logo is available
                if (matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().isFallback()) {
                    // For a fallback image, only the fixed placeholder address is swapped for the
                    // local no-logo drawable plus initials. For any other fallback address the
                    // initials are hidden and no image is loaded here.
                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                        matchHolder.getFirstCompetitorImage().setImageResource(R.drawable.ic_noteamlogo);
                        // The initials are the first two characters of the short name, so "Alpha"
                        // becomes "Al". A short name of one or two characters is shown whole, and
                        // a null short name throws here.
                        if (matches.get(position).getSeries().getRosters().get(0).getTeam().getShortName().length() > 2)
                            matchHolder.getFirstCompetitorText().setText
                                    (matches.get(position).getSeries().getRosters().get(0).getTeam().getShortName().substring(0, 2));
                        else
                            matchHolder.getFirstCompetitorText().setText
                                    (matches.get(position).getSeries().getRosters().get(0).getTeam().getShortName());
                        matchHolder.getFirstCompetitorText().setVisibility(View.VISIBLE);
                    } else
                        matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                //If there is logo available
                } else {
                    // A non-fallback logo is loaded by its address into the square image, and the
                    // initials stay hidden.
                    CommonUtils.loadImageDirect
                            (matches.get(position).getSeries().getRosters().get(0).getTeam().getImages().getDefaultImage(),
                                    matchHolder.getFirstCompetitorImage());
                    matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                }
                //If a player competitor is there
            } else if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null
                    && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null) {
                // Reached when roster 0 has no team or its team has no images. The first player in
                // the list stands in for the competitor and uses the round image. An empty player
                // list throws at get(0) before the null test runs.
                matchHolder.getFirstCompetitorCircleImage().setVisibility(View.VISIBLE);
                //If only a fallback image is available
                if (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().isFallback()) {
                    // Uses the same placeholder test as the team path, but shows the round player
                    // avatar drawable. The nickname initials are written into the text view while
                    // its visibility is set to GONE.
                    if (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                        matchHolder.getFirstCompetitorCircleImage().setImageResource(R.drawable.ic_playeravatar_round);
                        if (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getNick_name().length() > 2)
                            matchHolder.getFirstCompetitorText().setText
                                    (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getNick_name().
                                            substring(0, 2));
                        else
                            matchHolder.getFirstCompetitorText().setText(matches.get(position).getSeries().getRosters().get(0).
                                    getPlayer().get(0).getNick_name());
                        matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                    } else
                        matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                } else {
                    CommonUtils.loadImageDirect
                            (matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).getImages().getDefaultImage(),
                                    matchHolder.getFirstCompetitorCircleImage());
                    matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                }
            } else {
                // With neither a usable team nor a player, the initials text and the square image
                // both stay hidden.
                matchHolder.getFirstCompetitorText().setVisibility(View.GONE);
                matchHolder.getFirstCompetitorImage().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Second-slot counterpart of bindFirstCompetitorLogo, reading roster index 1, so the caller
     * must guarantee at least two rosters. It ignores isFallback and decides only by whether the
     * default image address equals the placeholder. A team also needs a non-null default image to
     * take the team path.
     */
    private void bindSecondCompetitorLogo(MatchViewHolder matchHolder, int position) {
        // Only the images are reset here. The second initials text was already hidden by
        // bindFirstCompetitorLogo earlier in the same bind.
        matchHolder.getSecondCompetitorImage().setVisibility(View.GONE);
        matchHolder.getSecondCompetitorCircleImage().setVisibility(View.GONE);
        if (matches != null && matches.size() != 0) {
            // If a team competitor is there
            if (matches.get(position).getSeries().getRosters().get(1).getTeam() != null
                    && matches.get(position).getSeries().getRosters().get(1).getTeam().getImages() != null
                    && matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage() != null) {
                matchHolder.getSecondCompetitorImage().setVisibility(View.VISIBLE);
                //If the logo is not the placeholder image
                if (!matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    // A real logo address is loaded straight into the square image.
                    CommonUtils.loadImageDirect
                            (matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage(),
                                    matchHolder.getSecondCompetitorImage());
                    matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
                }
                //If the logo is the placeholder image
                else {
                    // In this branch the default image is the placeholder, so the no-logo drawable
                    // and initials from the short name replace it; "Bravo" shows "Br".
                    if (matches.get(position).getSeries().getRosters().get(1).getTeam().getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                        matchHolder.getSecondCompetitorImage().setImageResource(R.drawable.ic_noteamlogo);
                        if (matches.get(position).getSeries().getRosters().get(1).getTeam().getShortName().length() > 2)
                            matchHolder.getSecondCompetitorText().setText(matches.get(position).getSeries()
                                    .getRosters().get(1).getTeam().getShortName().substring(0, 2));
                        else
                            matchHolder.getSecondCompetitorText().setText
                                    (matches.get(position).getSeries().getRosters().get(1).getTeam().getShortName());
                        matchHolder.getSecondCompetitorText().setVisibility(View.VISIBLE);
                    } else
                        matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
                }
                //if player is there
            } else if (matches.get(position).getSeries().getRosters().get(1).getPlayer() != null
                    && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0) != null
                    && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages() != null) {
                // The player path needs the first player and its images object, and an empty
                // player list throws at get(0). A real picture is loaded into the round image. The
                // placeholder instead gets the round avatar drawable and leaves the initials
                // untouched, so they stay hidden from the earlier reset.
                matchHolder.getSecondCompetitorCircleImage().setVisibility(View.VISIBLE);
                if (!matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    CommonUtils.loadImageDirect
                            (matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).
                                    getImages().getDefaultImage(), matchHolder.getSecondCompetitorCircleImage());
                    matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
                } else if (matches.get(position).getSeries().getRosters().get(1).
                        getPlayer().get(0).getImages().getDefaultImage().equals("https://img.abiosgaming.com/other/New-Abios-Place-Holder.png")) {
                    matchHolder.getSecondCompetitorCircleImage().setImageResource(R.drawable.ic_playeravatar_round);
                } else
                    matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
            } else {
                // With no team or player data, the square image and the initials stay hidden.
                matchHolder.getSecondCompetitorText().setVisibility(View.GONE);
                matchHolder.getSecondCompetitorImage().setVisibility(View.GONE);
            }
        }
    }

    //Check the status of the series and bind the layout
    private void bindSeriesStatus(MatchViewHolder matchHolder, int position) {
        // Main binder for a head-to-head row. It sets the highlight title and the competitor names
        // first, because the forfeit styling later reads those names back from the TextViews and
        // recolours them. The series then takes the completed, live or scheduled path, each of
        // which sets the time, bell, live icon, spoiler and comment views. A null series leaves
        // the whole row untouched.
        if (matches != null && matches.size() != 0 && matches.get(position).getSeries() != null) {
            //Bind the highlight text
            if (matches.get(position).getSeries().getHighlight() != null) {
                matchHolder.getTitleText().setVisibility(View.VISIBLE);
                matchHolder.getTitleText().setText(matches.get(position).getSeries().getHighlight());
            } else
                matchHolder.getTitleText().setVisibility(View.GONE);
            //Bind the competitor names both team and player
            bindCompetitorNames(matchHolder, position);
            //Series gets completed and is not live
            if (matches.get(position).getSeries().isComplete() && !matches.get(position).getSeries().isLive()) {
                // The order of tests matters. A series flagged both complete and live fails this
                // test and is shown as live by the next branch.
                matchHolder.getCommentLayout().setVisibility(View.VISIBLE);
                matchHolder.getTimeText().setVisibility(View.GONE);
                matchHolder.getNotifyBell().setVisibility(View.GONE);
                matchHolder.getLiveIcon().setVisibility(View.GONE);
                //If results are not to be revealed, then hide scores and add spolier icon
                if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealedResults) {
                    // Scores are hidden, and names and scores are faded to fifty_alpha_white, so
                    // the row looks finished without revealing who won.
                    matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                    matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
                    matchHolder.getHideSpoiler().setVisibility(View.VISIBLE);
                    matchHolder.getFirstCompetitorName().setTextColor(context
                            .getResources().getColor(R.color.fifty_alpha_white));
                    matchHolder.getSecondCompetitorName().setTextColor(context
                            .getResources().getColor(R.color.fifty_alpha_white));
                    matchHolder.getFirstCompetitorScore().setTextColor(context
                            .getResources().getColor(R.color.fifty_alpha_white));
                    matchHolder.getSecondCompetitorScore().setTextColor(context
                            .getResources().getColor(R.color.fifty_alpha_white));

                } else {
                    // For a revealed result, everything is faded first. bindScores then fills the
                    // numbers, and applyWinnerAndForfeitStyle turns the winner, or both sides on a
                    // tie, back to white. Swapping these steps would let the fade overwrite the
                    // winner colour.
                    matchHolder.getHideSpoiler().setVisibility(View.GONE);
                    matchHolder.getFirstCompetitorName().setTextColor(context.getResources()
                            .getColor(R.color.fifty_alpha_white));
                    matchHolder.getSecondCompetitorName().setTextColor(context.getResources().
                            getColor(R.color.fifty_alpha_white));
                    matchHolder.getFirstCompetitorScore().setTextColor(context.getResources().
                            getColor(R.color.fifty_alpha_white));
                    matchHolder.getSecondCompetitorScore().setTextColor(context.getResources().
                            getColor(R.color.fifty_alpha_white));
                    bindScores(matchHolder, position);
                    applyWinnerAndForfeitStyle(matchHolder, position);
                }

                // A positive comment total is written into the count text, and zero or less hides
                // the comment layout. If the comments object or its total is null, the layout
                // stays visible as set above and the count text is not changed.
                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            matchHolder.getCommentCountText().
                                    setText(String.valueOf(matches.get(position).getSeries().getComments().getTotalCount()));
                        } else
                            matchHolder.getCommentLayout().setVisibility(View.GONE);
                    }
                }
                //Live match
            } else if (matches.get(position).getSeries().isLive()) {
                // Live rows fade the names only when results are hidden. Otherwise names and
                // scores are plain white, and applyWinnerAndForfeitStyle is not called, so no
                // winner is highlighted.
                matchHolder.getLiveIcon().setVisibility(View.VISIBLE);
                matchHolder.getLiveIcon().setImageResource(R.drawable.ic_live_new);
                matchHolder.getNotifyBell().setVisibility(View.GONE);
                matchHolder.getTimeText().setVisibility(View.GONE);
                matchHolder.getCommentLayout().setVisibility(View.VISIBLE);
                //If results are not to be revealed
                if(!matches.get(position).getSeries().isRevealResults() && hideUnrevealedResults
                    ){
                    // For hidden live results, scores are hidden, the spoiler shows, and only the
                    // names are faded; score colours are not set on this path.
                    matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                    matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
                    matchHolder.getHideSpoiler().setVisibility(View.VISIBLE);
                    matchHolder.getFirstCompetitorName().setTextColor(context.getResources().
                            getColor(R.color.fifty_alpha_white));
                    matchHolder.getSecondCompetitorName().setTextColor(context.getResources().
                            getColor(R.color.fifty_alpha_white));
                }else {
                    // bindScores can run before the colours are set because it only changes score
                    // text and visibility.
                    bindScores(matchHolder, position);
                    matchHolder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.white));
                    matchHolder.getSecondCompetitorName().setTextColor(context.getResources().
                            getColor(R.color.white));
                    matchHolder.getFirstCompetitorScore().
                            setTextColor(context.getResources().getColor(R.color.white));
                    matchHolder.getSecondCompetitorScore().
                            setTextColor(context.getResources().getColor(R.color.white));
                    matchHolder.getHideSpoiler().setVisibility(View.GONE);
                }
                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            matchHolder.getCommentCountText().setText(String.valueOf(matches.get(position).
                                    getSeries().getComments().getTotalCount()));
                        } else
                            matchHolder.getCommentLayout().setVisibility(View.GONE);
                    }
                }
                // If series is neither live nor finished
            } else if (!matches.get(position).getSeries().isLive() && !matches.get(position).getSeries().isComplete()) {
                // For a scheduled series, scores and spoiler are hidden, the time and bell are
                // shown, and the names are white.
                matchHolder.getCommentLayout().setVisibility(View.VISIBLE);
                matchHolder.getLiveIcon().setVisibility(View.GONE);
                matchHolder.getHideSpoiler().setVisibility(View.GONE);
                matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
                matchHolder.getTimeText().setVisibility(View.VISIBLE);
                matchHolder.getNotifyBell().setVisibility(View.VISIBLE);
                matchHolder.getFirstCompetitorName().setTextColor(context.getResources().
                        getColor(R.color.white));
                matchHolder.getSecondCompetitorName().
                        setTextColor(context.getResources().getColor(R.color.white));
                //Bind start time when series is neither live nor finished
                if (!matches.get(position).getSeries().isPostponed()) {
                    // The start time is parsed only when the series is not postponed. A postponed
                    // series shows the postponed string in the time text instead.
                    bindStartTime(matchHolder, position);
                } else {
                    // If getResources() returns null, the time text is left as it was.
                    if (context.getResources() != null)
                        matchHolder.getTimeText().setText(context.getResources().getString(R.string.postponed));
                }
                // bindNotificationBell shows the bell again and picks its icon from the series'
                // notification settings.
                bindNotificationBell(matchHolder, position);
                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            matchHolder.getCommentCountText().setText(String.valueOf(matches.get(position).
                                    getSeries().getComments().getTotalCount()));
                        } else
                            matchHolder.getCommentLayout().setVisibility(View.GONE);
                    }
                }

            } else {
                // Hides every score, time, live, spoiler, comment and bell view on the row.
                matchHolder.getLiveIcon().setVisibility(View.GONE);
                matchHolder.getHideSpoiler().setVisibility(View.GONE);
                matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
                matchHolder.getTimeText().setVisibility(View.GONE);
                matchHolder.getCommentLayout().setVisibility(View.GONE);
                matchHolder.getNotifyBell().setVisibility(View.GONE);
            }
        }

    }

    private void bindCompetitorNames(MatchViewHolder matchHolder, int position) {
        if (matches != null && matches.size() != 0) {
            //If both the competitors are there
            if (matches.get(position).getSeries().getRosters().size() >= 2) {
                // Fills both competitor names, favourite markers and prediction badges, and
                // triggers the logo binders. Each slot is tried first as a team, named by getName,
                // then as the first player, named by getNick_name. Two or more rosters bind both
                // slots, exactly one binds slot one and shows TBD for slot two, and none shows TBD
                // for both. Rosters beyond index 1 are ignored, and a null roster list throws at
                // the size check.
                if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null) {
                    String firstCompetitorname = matches.get(position).getSeries().getRosters().get(0).getTeam().getName();
                    matchHolder.getFirstCompetitorName().setVisibility(View.VISIBLE);
                    matchHolder.getFirstCompetitorName().setText(firstCompetitorname);
                    // This logo binder also hides both initials texts, so it must run before
                    // bindSecondCompetitorLogo further down.
                    bindFirstCompetitorLogo(matchHolder, position);
                    //If the user has selected the team as his favorite
                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().isFavorite())
                        matchHolder.getFavLayoutOne().setVisibility(View.VISIBLE);
                    else
                        matchHolder.getFavLayoutOne().setVisibility(View.GONE);

                    //Check if the user predicted winner
                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        // The predicted badge needs a predictions object whose
                        // isUserPredictedWinner() is true. A missing object hides the badge, the
                        // same as false.
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner())
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    } else
                        matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                } else {
                    //If first competitor is a player
                    if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null
                            && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null) {
                        // For a player slot, the nickname of the first player in the list is the
                        // displayed name.
                        String firstCompetitorname = matches.get(position).getSeries().getRosters().get(0).
                                getPlayer().get(0).getNick_name();
                        matchHolder.getFirstCompetitorName().setText(firstCompetitorname);
                        matchHolder.getFirstCompetitorName().setVisibility(View.VISIBLE);

                        bindFirstCompetitorLogo(matchHolder, position);
                        //Check if the user predicted winners
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                            if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner())
                                matchHolder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                            else
                                matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        } else
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);


                        // For a player slot, the favourite marker follows the first player's
                        // isFavorite flag.
                        if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null
                                && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0).isFavorite())
                            matchHolder.getFavLayoutOne().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getFavLayoutOne().setVisibility(View.GONE);
                    } else {
                        // With no team and no player, slot one's name, favourite marker and
                        // prediction badge are hidden, and bindFirstCompetitorLogo is not called
                        // for this slot.
                        matchHolder.getFirstCompetitorName().setVisibility(View.GONE);
                        matchHolder.getFavLayoutOne().setVisibility(View.GONE);
                        matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                }
                //If second competitor is a team
                if (matches.get(position).getSeries().getRosters().get(1).getTeam() != null) {
                    // Slot two mirrors slot one but reads roster index 1. Its favourite marker is
                    // set before its logo, and the two touch different views.
                    String secondCompetitorname = matches.get(position).getSeries().getRosters().get(1).getTeam().getName();
                    matchHolder.getSecondCompetitorName().setVisibility(View.VISIBLE);
                    matchHolder.getSecondCompetitorName().setText(secondCompetitorname);

                    if (matches.get(position).getSeries().getRosters().get(1).getTeam().isFavorite())
                        matchHolder.getFavLayoutTwo().setVisibility(View.VISIBLE);
                    else
                        matchHolder.getFavLayoutTwo().setVisibility(View.GONE);

                    // Runs after bindFirstCompetitorLogo, so its choice to show or hide the second
                    // initials text is the final one.
                    bindSecondCompetitorLogo(matchHolder, position);

                    //Check if the user predicted winner
                    if (matches.get(position).getSeries().getRosters().get(1).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(1).getPredictions().isUserPredictedWinner())
                            matchHolder.getCompetitorTwoPredicted().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                    } else
                        matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                } //If second competitor is a player
                else {
                    if (matches.get(position).getSeries().getRosters().get(1).getPlayer() != null
                            && matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0) != null) {
                        String secondCompetitorName = matches.get(position).getSeries().getRosters().get(1).
                                getPlayer().get(0).getNick_name();
                        matchHolder.getSecondCompetitorName().setText(secondCompetitorName);
                        matchHolder.getSecondCompetitorName().setVisibility(View.VISIBLE);

                        if (matches.get(position).getSeries().getRosters().get(1).getPlayer().get(0).isFavorite())
                            matchHolder.getFavLayoutTwo().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getFavLayoutTwo().setVisibility(View.GONE);

                        bindSecondCompetitorLogo(matchHolder, position);
                        //Check if the user predicted winner
                        if (matches.get(position).getSeries().getRosters().get(1).getPredictions() != null) {
                            if (matches.get(position).getSeries().getRosters().get(1).getPredictions().isUserPredictedWinner())
                                matchHolder.getCompetitorTwoPredicted().setVisibility(View.VISIBLE);
                            else
                                matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                        } else
                            matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                    } else {
                        // With no team and no usable player, slot two's name and prediction badge
                        // are hidden.
                        matchHolder.getSecondCompetitorName().setVisibility(View.GONE);
                        matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                    }
                }
                // If there is only one competitor
            } else if (matches.get(position).getSeries().getRosters().size() == 1) {
                //if first competitor is a team
                if (matches.get(position).getSeries().getRosters().get(0).getTeam() != null) {
                    // Single-roster case. Slot one is bound as in the two-roster case, and slot
                    // two is forced to a TBD placeholder after the if/else.
                    String firstCompetitorname = matches.get(position).getSeries().getRosters().get(0).getTeam().getName();
                    matchHolder.getFirstCompetitorName().setVisibility(View.VISIBLE);
                    matchHolder.getFirstCompetitorName().setText(firstCompetitorname);
                    // This drawable, like the player avatar set on the player path, is replaced by
                    // the TBD drawable at the end of this branch, so the TBD icon is what appears.
                    matchHolder.getSecondCompetitorImage().setImageResource(R.drawable.ic_noteamlogo);

                    if (matches.get(position).getSeries().getRosters().get(0).getTeam().isFavorite())
                        matchHolder.getFavLayoutOne().setVisibility(View.VISIBLE);
                    else
                        matchHolder.getFavLayoutOne().setVisibility(View.GONE);

                    bindFirstCompetitorLogo(matchHolder, position);
                    //If the user predicted winner
                    if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner())
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    } else
                        matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                } else {
                    //If first competitor is a player
                    if (matches.get(position).getSeries().getRosters().get(0).getPlayer() != null
                            && matches.get(position).getSeries().getRosters().get(0).getPlayer().get(0) != null) {
                        String firstCompetitorname = matches.get(position).getSeries().getRosters().get(0).
                                getPlayer().get(0).getNick_name();
                        matchHolder.getFirstCompetitorName().setText(firstCompetitorname);
                        matchHolder.getSecondCompetitorImage().setImageResource(R.drawable.ic_playeravatar_round);
                        matchHolder.getFirstCompetitorName().setVisibility(View.VISIBLE);
                        if (matches.get(position).getSeries().getRosters().
                                get(0).getPlayer().get(0).isFavorite())
                            matchHolder.getFavLayoutOne().setVisibility(View.VISIBLE);
                        else
                            matchHolder.getFavLayoutOne().setVisibility(View.GONE);

                        bindFirstCompetitorLogo(matchHolder, position);
                        //If the user predicted winner
                        if (matches.get(position).getSeries().getRosters().get(0).getPredictions() != null) {
                            if (matches.get(position).getSeries().getRosters().get(0).getPredictions().isUserPredictedWinner())
                                matchHolder.getCompetitorOnePredicted().setVisibility(View.VISIBLE);
                            else
                                matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                        } else
                            matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    } else {
                        matchHolder.getFirstCompetitorName().setVisibility(View.GONE);
                        matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                    }
                }
                // Runs for either kind of first competitor. Slot two shows the literal "TBD" with
                // the TBD icon in the square image, its round image is hidden, and it gets no
                // favourite or prediction marker.
                matchHolder.getSecondCompetitorName().setVisibility(View.VISIBLE);
                matchHolder.getSecondCompetitorName().setText("TBD");
                matchHolder.getSecondCompetitorImage().setImageResource(R.drawable.ic_tbdcompetitor);
                matchHolder.getSecondCompetitorImage().setVisibility(View.VISIBLE);
                matchHolder.getSecondCompetitorCircleImage().setVisibility(View.GONE);
                matchHolder.getFavLayoutTwo().setVisibility(View.GONE);
                matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);
                // if no one competitor is there
            } else {
                // With no rosters, both slots read "TBD" with the TBD icon in their square images.
                // The round images and initials texts are not touched here.
                matchHolder.getFirstCompetitorName().setVisibility(View.VISIBLE);
                matchHolder.getFirstCompetitorName().setText("TBD");
                matchHolder.getSecondCompetitorName().setVisibility(View.VISIBLE);
                matchHolder.getSecondCompetitorName().setText("TBD");


                matchHolder.getFirstCompetitorImage().setVisibility(View.VISIBLE);
                matchHolder.getFirstCompetitorImage().setImageResource(R.drawable.ic_tbdcompetitor);
                matchHolder.getFavLayoutOne().setVisibility(View.GONE);
                matchHolder.getFavLayoutTwo().setVisibility(View.GONE);
                matchHolder.getSecondCompetitorImage().setVisibility(View.VISIBLE);
                matchHolder.getSecondCompetitorImage().setImageResource(R.drawable.ic_tbdcompetitor);
                matchHolder.getCompetitorOnePredicted().setVisibility(View.GONE);
                matchHolder.getCompetitorTwoPredicted().setVisibility(View.GONE);

            }
        }
    }


    /**
     * Shows the bell and picks its icon from the series' notification settings. The red icon means
     * the start alert, the finish alert or both are on, and the ash icon means neither is. With no
     * notifications object, the bell is still shown but keeps whatever icon the recycled view had.
     */
    private void bindNotificationBell(MatchViewHolder matchHolder, int position) {
        if (matches != null && matches.size() != 0) {
            matchHolder.getNotifyBell().setVisibility(View.VISIBLE);
            if (matches.get(position).getSeries().getNotifications() != null) {
                // The first two tests both lead to the red icon, so together they mean at least
                // one alert is enabled. The third test covers the remaining case, so every
                // non-null settings object sets an icon.
                if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && matches.get
                        (position).getSeries().getNotifications().isSeriesFinishEnabled())
                    matchHolder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                else if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled()
                        || matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled())
                    matchHolder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                else if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled()
                        && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    matchHolder.getNotifyBell().setImageResource(R.drawable.ic_bell_ash_new);
                }
            }
        }
    }

    /**
     * Writes each competitor's score and shows it only when the Integer is non-null; rosters
     * scoring 2 and null show "2" on the left and hide the right score. It assumes matches, the
     * series and the roster list are non-null, which bindSeriesStatus has already relied on. A
     * single roster hides the second score, and no rosters hide both.
     */
    private void bindScores(MatchViewHolder matchHolder, int position) {
        if (matches.get(position).getSeries().getRosters().size() >= 2) {
            // A null roster entry hides its score instead of throwing.
            if (matches.get(position).getSeries().getRosters().get(0) != null) {
                Integer firstCompetitorScore = matches.get(position).getSeries().getRosters().get(0).getScore();
                if (firstCompetitorScore != null) {
                    matchHolder.getFirstCompetitorScore().setText(String.valueOf(firstCompetitorScore));
                    matchHolder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
                } else
                    matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
            } else
                matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
            if (matches.get(position).getSeries().getRosters().get(1) != null) {
                Integer secondCompetitorScore = matches.get(position).getSeries().getRosters().get(1).getScore();
                if (secondCompetitorScore != null) {
                    matchHolder.getSecondCompetitorScore().setText
                            (String.valueOf(secondCompetitorScore));
                    matchHolder.getSecondCompetitorScore().setVisibility(View.VISIBLE);
                } else
                    matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
            } else
                matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
        } else if (matches.get(position).getSeries().getRosters().size() == 1) {
            matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
            if (matches.get(position).getSeries().getRosters().get(0) != null) {
                Integer firstCompetitorScore = matches.get(position).getSeries().getRosters().get(0).getScore();
                if (firstCompetitorScore != null) {
                    matchHolder.getFirstCompetitorScore().setText(String.valueOf(firstCompetitorScore));
                    matchHolder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
                } else
                    matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
            } else
                matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
        } else {
            matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
            matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
        }
    }

    /**
     * Formats the series start as a clock time for scheduled rows. The start string is parsed with
     * yyyy-MM-dd'T'HH:mm:ss in the default locale and time zone, then printed with hh:mm a or
     * HH:mm according to use12HourFormat. A time part of 18:05:00 prints as 06:05 PM in an English
     * locale, or as 18:05. parse reads from the start and does not need the whole text, so
     * characters after the seconds are ignored.
     */
    private void bindStartTime(MatchViewHolder matchHolder, int position) {
        if (matches != null && matches.size() != 0) {
            // Built on every call, so no parser state is shared between rows.
            dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            SimpleDateFormat timeFormat24Hour = new SimpleDateFormat("HH:mm", Locale.getDefault());

            Date newDate = null;
            if (matches.get(position).getSeries().getStart() != null) {
                try {
                    newDate = dateParser.parse(matches.get(position).getSeries().getStart());
                } catch (ParseException e) {
                    // A parse failure is only logged. newDate stays null, so the block below skips
                    // the text and the time view keeps its old content.
                    e.printStackTrace();
                }
                if (newDate != null) {
                    if (use12HourFormat) {
                        matchHolder.getTimeText().setText(timeFormat12Hour.format(newDate));

                    } else
                        matchHolder.getTimeText().setText(timeFormat24Hour.format(newDate));
                }
            }
        }
    }

    /**
     * RecyclerView calls this before any bind, so a null list throws here. Each row, header or
     * not, counts as one item.
     */
    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Maps a row to a view type: 0 for a date header, 1 for match data, 2 for battle royale data,
     * and 0 for any other row. The header test comes first, so a row flagged both header and match
     * becomes a header. onCreateViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (matches.get(position).isDateHeader())
            return 0;
        if (matches.get(position).isMatchData())
            return 1;
        else if (matches.get(position).isBattleRoyaleData())
            return 2;
        else return 0;

    }

    /**
     * Dispatches on the holder's class with separate if statements rather than else-if. A holder
     * that is an instance of more than one of these classes is bound by each matching method in
     * turn.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder)
            bindDateHeader((DateViewHolder) holder, position);
        if (holder instanceof TournamentViewHolder)
            bindTournamentHeader((TournamentViewHolder) holder, position);
        if (holder instanceof MatchViewHolder)
            bindSeriesStatus((MatchViewHolder) holder, position);
        if (holder instanceof MyMatchViewHolder)
            bindBattleRoyaleHolder((MyMatchViewHolder) holder, position);
    }

    /**
     * Type 0 inflates the same mymatches_header layout used for the pinned header, and type 2
     * inflates the battle royale layout. Every other type, including 1, inflates the match cell.
     * The match and battle royale holders receive the context, the shared list and both listeners.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the parent's layout params while
        // letting RecyclerView attach the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.mymatches_header, parent, false);
            return new DateViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.layout_battle_royale_my_matches,
                    parent, false);
            return new MyMatchViewHolder(view, context, matches,
                    matchListener, competitorListener);
        } else {
            View view = inflater.inflate(R.layout.layout_sort_by_time_live_cell, parent, false);
            return new MatchViewHolder(view, context, matches,
                    matchListener, competitorListener);
        }
    }


    /**
     * Binds a battle royale row: the favourite summary, the title and the winner line, then a
     * completed, live or scheduled status layout. This follows bindSeriesStatus but uses
     * MyMatchViewHolder views. A null series leaves the row untouched. A null favourite object
     * leaves the favourite layout as the recycled view had it, and an empty title keeps the
     * previous title text.
     */
    private void bindBattleRoyaleHolder(MyMatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0 && matches.get(position).getSeries() != null) {
            //Check the favorites list
            if (matches.get(position).getSeries().getFavoriteCompetitor() != null) {
                favoritePlayerCount = 0;
                favoriteTeamCount = 0;
                if (matches.get(position).getSeries().getFavoriteCompetitor().getPlayers() != null) {
                    // These counts are fields, not locals, so they are reset for each bound row
                    // before feeding into the total below.
                    favoritePlayerCount = matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().size();
                }
                if (matches.get(position).getSeries().getFavoriteCompetitor().getTeams() != null) {
                    favoriteTeamCount = matches.get(position).getSeries().getFavoriteCompetitor().getTeams().size();
                }
                // Total favourites are players plus teams; 2 favourite players and 1 favourite
                // team give 3 and the label "3 Favorites". A total of one shows that single
                // player's or team's name instead, and zero hides the layout.
                favoritematchcount = favoriteTeamCount + favoritePlayerCount;
                if (favoritematchcount > 1) {
                    holder.getFavoriteLayout().setVisibility(View.VISIBLE);
                    String currentcount = favoritematchcount + " Favorites";
                    holder.getFavoriteText().setText(currentcount);
                } else if (favoritematchcount == 1) {
                    holder.getFavoriteLayout().setVisibility(View.VISIBLE);
                    // With a total of one, exactly one of the two counts is 1. The player name is
                    // chosen when the favourite came from the players list, otherwise the team
                    // name.
                    if (favoritePlayerCount == 1) {
                        if (matches.get(position).getSeries().getFavoriteCompetitor().getPlayers() != null &&
                                matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().size() == 1) {
                            holder.getFavoriteText().setText(matches.get(position).getSeries().getFavoriteCompetitor().getPlayers().get(0).getName());
                        }
                    } else if (favoriteTeamCount == 1) {
                        if (matches.get(position).getSeries().getFavoriteCompetitor().getTeams() != null
                                && matches.get(position).getSeries().getFavoriteCompetitor().getTeams().size() == 1) {
                            holder.getFavoriteText().setText(matches.get(position).getSeries().getFavoriteCompetitor().getTeams().get(0).getName());
                        }
                    } else {
                        holder.getFavoriteLayout().setVisibility(View.GONE);
                    }
                } else {
                    holder.getFavoriteLayout().setVisibility(View.GONE);
                }
            }

            //Getting the match name
            if (matches.get(position).getSeries().getTitle() != null && !matches.get(position).getSeries().getTitle().isEmpty()) {
                holder.getMatchName().setText(matches.get(position).getSeries().getTitle());
            }
            //Getting the team name with highest team placing
            holder.getTeamNameText().setText("");
            // The winner text was cleared just above, so a recycled row never shows another
            // series' winner. It becomes "1st: " plus the name only when br data, a winner and its
            // name all exist.
            if (matches.get(position).getSeries().getBrData() != null) {
                if (matches.get(position).getSeries().getBrData().getWinner() != null) {
                    if (matches.get(position).getSeries().getBrData().getWinner().getName() != null)
                        holder.getTeamNameText().setText("1st: " + matches.get(position).getSeries().getBrData().getWinner().getName());
                }
            }
            // For a completed series that is not live, the winner text is shown unless results are
            // hidden, in which case the spoiler icon replaces it.
            if (matches.get(position).getSeries().isComplete() && !matches.get(position).getSeries().isLive()) {
                holder.getCommentLayout().setVisibility(View.VISIBLE);
                holder.getTimeText().setVisibility(View.GONE);
                holder.getNotifyBell().setVisibility(View.GONE);
                holder.getLiveIcon().setVisibility(View.GONE);

                if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealedResults) {
                    holder.getHideSpoilerIcon().setVisibility(View.VISIBLE);
                    holder.getTeamNameText().setVisibility(View.GONE);
                } else {
                    holder.getHideSpoilerIcon().setVisibility(View.GONE);
                    holder.getTeamNameText().setVisibility(View.VISIBLE);
                }

                // Same comment-count rule as match rows. A positive total is written, zero or less
                // hides the layout, and missing data leaves the layout visible with its old count.
                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).
                                    getSeries().getComments().getTotalCount()));
                        } else
                            holder.getCommentLayout().setVisibility(View.GONE);
                    }
                }
            } else if (matches.get(position).getSeries().isLive()) {
                //Status of the series is live
                holder.getLiveIcon().setVisibility(View.VISIBLE);
                // Live battle royale rows use the small live icon, while match rows use
                // ic_live_new.
                holder.getLiveIcon().setImageResource(R.drawable.ic_live_small);
                holder.getNotifyBell().setVisibility(View.GONE);
                holder.getTimeText().setVisibility(View.GONE);
                holder.getCommentLayout().setVisibility(View.VISIBLE);
                if (!matches.get(position).getSeries().isRevealResults() && hideUnrevealedResults) {
                    holder.getHideSpoilerIcon().setVisibility(View.VISIBLE);
                    holder.getTeamNameText().setVisibility(View.GONE);
                } else {
                    holder.getHideSpoilerIcon().setVisibility(View.GONE);
                    holder.getTeamNameText().setVisibility(View.VISIBLE);
                }


                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).
                                    getSeries().getComments().getTotalCount()));
                        } else
                            holder.getCommentLayout().setVisibility(View.GONE);
                    }
                }
                //Match Scheduled but not started
            } else if (!matches.get(position).getSeries().isLive() && !matches.get(position).getSeries().isComplete()) {
                // Scheduled rows hide the winner text and spoiler even when a winner is set, and
                // show the time and bell.
                holder.getCommentLayout().setVisibility(View.VISIBLE);
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getHideSpoilerIcon().setVisibility(View.GONE);
                holder.getTeamNameText().setVisibility(View.GONE);
                holder.getTimeText().setVisibility(View.VISIBLE);
                holder.getNotifyBell().setVisibility(View.VISIBLE);

                //Bind Start Time of the series
                if (!matches.get(position).getSeries().isPostponed()) {
                    // A postponed series shows the postponed string instead of a parsed time.
                    bindBattleRoyaleStartTime(holder, position);
                } else {
                    if (context.getResources() != null)
                        holder.getTimeText().setText(context.getResources().getString(R.string.postponed));
                }
                //Bind the notification bell and comment count of the series
                bindBattleRoyaleNotificationBell(holder, position);
                if (matches.get(position).getSeries().getComments() != null) {
                    if (matches.get(position).getSeries().getComments().getTotalCount() != null) {
                        if (matches.get(position).getSeries().getComments().getTotalCount() > 0) {
                            holder.getCommentCount().setText(String.valueOf(matches.get(position).
                                    getSeries().getComments().getTotalCount()));
                        } else
                            holder.getCommentLayout().setVisibility(View.GONE);
                    }
                }
            } else {
                // Hides every status view on the row.
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getHideSpoilerIcon().setVisibility(View.GONE);
                holder.getTeamNameText().setVisibility(View.GONE);
                holder.getTimeText().setVisibility(View.GONE);
                holder.getCommentLayout().setVisibility(View.GONE);
                holder.getNotifyBell().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Battle royale version of bindStartTime, with the same pattern, locale, time zone and lenient
     * prefix parsing. It also makes the time text visible, which the scheduled branch has already
     * done. A null start or an unparsable one leaves the text unchanged.
     */
    private void bindBattleRoyaleStartTime(MyMatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {
            dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            SimpleDateFormat timeFormat24Hour = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date newDate = null;
            if (matches.get(position).getSeries().getStart() != null) {
                try {
                    newDate = dateParser.parse(matches.get(position).getSeries().getStart());

                } catch (ParseException e) {
                    // On a parse error the time text keeps its previous content.
                    e.printStackTrace();
                }
                //Setting the date format accordingly
                if (newDate != null) {
                    if (use12HourFormat) {
                        holder.getTimeText().setVisibility(View.VISIBLE);
                        holder.getTimeText().setText(timeFormat12Hour.format(newDate));
                    } else {
                        holder.getTimeText().setVisibility(View.VISIBLE);
                        holder.getTimeText().setText(timeFormat24Hour.format(newDate));
                    }
                }
            }
        }
    }

    /**
     * Battle royale version of bindNotificationBell. The icon is red when at least one alert is
     * enabled and ash when neither is. If the settings object is null, the icon is left untouched
     * while the bell stays visible.
     */
    private void bindBattleRoyaleNotificationBell(MyMatchViewHolder holder, int position) {
        if (matches != null && matches.size() != 0) {
            holder.getNotifyBell().setVisibility(View.VISIBLE);
            if (matches.get(position).getSeries().getNotifications() != null) {
                if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled() && matches.get
                        (position).getSeries().getNotifications().isSeriesFinishEnabled())
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                else if (matches.get(position).getSeries().getNotifications().isSeriesStartEnabled()
                        || matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled())
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_red_new);
                else if (!matches.get(position).getSeries().getNotifications().isSeriesStartEnabled()
                        && !matches.get(position).getSeries().getNotifications().isSeriesFinishEnabled()) {
                    holder.getNotifyBell().setImageResource(R.drawable.ic_bell_ash_new);
                }
            }
        }
    }

    /**
     * Binds an inline date header. A date of "TBA" in any letter case is shown as it is. Otherwise
     * the row date is compared with today formatted as yyyy-MM-dd in the default locale and time
     * zone; a match shows the today string, anything else is passed through
     * CommonUtils.formatLongDate. A null match date throws at the TBA test.
     */
    private void bindDateHeader(DateViewHolder dateHolder, int position) {
        if (matches != null && matches.size() != 0) {
            if (!matches.get(position).getMatchDate().equalsIgnoreCase("TBA")) {
                // Built without an explicit locale, so it uses the default one. The test is plain
                // string equality, so a date stored in any other layout never shows as today.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = new Date();
                if (dateFormat.format(currentDate).equals(matches.get(position).getMatchDate())) {
                    dateHolder.getGameDateText().setText(R.string.today);
                } else {
                    dateHolder.getGameDateText().setText(CommonUtils.formatLongDate(matches.get(position).getMatchDate()));
                }
            } else {
                dateHolder.getGameDateText().setText(matches.get(position).getMatchDate());

            }
        }
    }

    /**
     * Walks back from position to the nearest row whose isDateHeader() is true and returns its
     * index, and a header row returns its own position. If no header exists at or before position,
     * the loop passes 0 and the method returns 0. For rows [match, match] at position 1, the walk
     * goes to 0, then -1, and returns 0.
     */
    @Override
    public int getHeaderForPosition(int position) {
        while (!matches.get(position).isDateHeader()) {
            position = position - 1;
            if (position < 0) {
                position = 0;
                break;
            }
        }
        return position;
    }

    /**
     * Always the same layout as the inline date rows from onCreateViewHolder, so the pinned header
     * looks identical to them.
     */
    @Override
    public int getHeaderLayout(int position) {
        return R.layout.mymatches_header;
    }

    /**
     * Uses the same isDateHeader flag as getItemViewType's type 0, so pinned and inline headers
     * agree on which rows are headers.
     */
    @Override
    public boolean isHeaderPosition(int position) {
        return matches.get(position).isDateHeader();
    }

    /**
     * Fills the pinned header view supplied by the decoration. It repeats bindDateHeader's logic
     * (TBA passthrough, today check and long date format) on the game_date TextView inside the
     * view. It also applies the Fonts.asapBold() typeface on every call.
     */
    @Override
    public void bindHeader(View view, int position) {

        TextView gameDate = (TextView) view.findViewById(R.id.game_date);
        gameDate.setTypeface(Fonts.asapBold());
        if (!matches.get(position).getMatchDate().equalsIgnoreCase("TBA")) {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = new Date();

            if (dateFormat.format(currentDate).equals(matches.get(position).getMatchDate())) {
                gameDate.setText(R.string.today);
            } else {
                gameDate.setText(CommonUtils.formatLongDate(matches.get(position).getMatchDate()));
            }
        } else {
            gameDate.setText(matches.get(position).getMatchDate());
        }
    }

    /**
     * Restyles a revealed, completed head-to-head row after bindScores. The higher score's name
     * and score turn white, and a tie whitens both. A forfeit hides both scores and marks the side
     * that forfeited. It acts only when the position is inside the list and at least two rosters
     * exist. It reads the current name texts from the views, so bindCompetitorNames must have run
     * first, and it relies on the faded colours set just before the call.
     */
    public void applyWinnerAndForfeitStyle(MatchViewHolder matchHolder, int position) {
        if (matches.size() != 0 && position < matches.size()) {
            if (matches.get(position).getSeries() != null && matches.get(position).getSeries().getRosters() != null
                    && matches.get(position).getSeries().getRosters().size() > 1) {
                // The scores are shown here only when present, so a null score stays hidden as
                // bindScores left it.
                if (matches.get(position).getSeries().getRosters().get(0).getScore() != null)
                    matchHolder.getFirstCompetitorScore().setVisibility(View.VISIBLE);
                if (matches.get(position).getSeries().getRosters().get(1).getScore() != null)
                    matchHolder.getSecondCompetitorScore().setVisibility(View.VISIBLE);

                // A winner is chosen only when both scores exist. A score of 2 to 1 whitens the
                // first competitor's name and score, and 1 to 1 whitens both. A missing score
                // leaves all colours faded.
                if (matches.get(position).getSeries().getRosters().get(0).getScore() != null &&
                        matches.get(position).getSeries().getRosters().get(1).getScore() != null) {

                    int firstScore = matches.get(position).getSeries().getRosters().get(0).getScore();
                    int secondScore = matches.get(position).getSeries().getRosters().get(1).getScore();

                    if (firstScore > secondScore) {
                        /** Highlight first competitor text */
                        matchHolder.getFirstCompetitorName().setTextColor(Color.WHITE);
                        matchHolder.getFirstCompetitorScore().setTextColor(Color.WHITE);
                    } else if (secondScore > firstScore) {
                        /** Highlight second competitor text */
                        matchHolder.getSecondCompetitorName().setTextColor(Color.WHITE);
                        matchHolder.getSecondCompetitorScore().setTextColor(Color.WHITE);

                    } else if (firstScore == secondScore) {
                        /*Series is a tie*/
                        matchHolder.getFirstCompetitorName().setTextColor(Color.WHITE);
                        matchHolder.getFirstCompetitorScore().setTextColor(Color.WHITE);
                        matchHolder.getSecondCompetitorName().setTextColor(Color.WHITE);
                        matchHolder.getSecondCompetitorScore().setTextColor(Color.WHITE);
                    }
                }


                // The forfeit map is keyed by competitor id as text, with true for the side that
                // forfeited. When several entries are true, the last one met in the map's
                // iteration order wins.
                if (matches.get(position).getSeries().getForfeit() != null) {
                    /** Get the key whose value is true i.e. forfeited competitor  */
                    String forfeitedCompetitorCode = null;
                    if(matches.get(position).getSeries().getRosters()!=null && matches.get(position).getSeries().getRosters().size()>=2)
                    for (Map.Entry<String, Boolean> entry : (matches.get(position).getSeries().getForfeit().entrySet())) {
                        if (entry.getValue()) {
                            forfeitedCompetitorCode = entry.getKey();
                        }
                    }
                    // The forfeit key is compared with each roster's getId() converted by
                    // String.valueOf. A key matching neither roster leaves the row as styled
                    // above.
                    if (forfeitedCompetitorCode != null && !forfeitedCompetitorCode.equals("")) {
                        if (forfeitedCompetitorCode.equals(String.valueOf(matches.get(position).getSeries()
                                .getRosters().get(0).getId()))) {
                            matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                            matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);

                            //Grab the competitor strings
                            String competitorOne = matchHolder.getFirstCompetitorName().getText().toString();
                            String competitorTwo = matchHolder.getSecondCompetitorName().getText().toString();

                            /** Make first competitor text ash */
                            matchHolder.getFirstCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                            // BufferType.SPANNABLE makes getText() return a Spannable, which the
                            // cast on the following line depends on.
                            matchHolder.getFirstCompetitorName().setText(competitorOne + " (Forfeited)", TextView.BufferType.SPANNABLE);

                            Spannable spannable = (Spannable) matchHolder.getFirstCompetitorName().getText();

                            // The span covers exactly the appended suffix, since " (Forfeited)" is
                            // 12 characters. For a name "Alpha" of length 5 the range is 5 to 17,
                            // so the suffix is white while the name stays faded.
                            spannable.setSpan
                                    (new ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                                            competitorOne.length(), competitorOne.length() + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The other side is reset to its plain name in white, so the forfeit
                            // styling replaces any earlier winner colouring.
                            matchHolder.getSecondCompetitorName().setText(competitorTwo);
                            matchHolder.getSecondCompetitorName().setTextColor(Color.WHITE);

                        } else if (forfeitedCompetitorCode.equals(String.valueOf(matches.get(position).getSeries()
                                .getRosters().get(1).getId()))) {
                            //Grab the competitor strings
                            matchHolder.getFirstCompetitorScore().setVisibility(View.GONE);
                            matchHolder.getSecondCompetitorScore().setVisibility(View.GONE);
                            // Mirrors the branch above for the second competitor. Its name is
                            // faded with a white " (Forfeited)" suffix, and the first name is
                            // restored in white.
                            String competitorOne = matchHolder.getFirstCompetitorName().getText().toString();
                            String competitorTwo = matchHolder.getSecondCompetitorName().getText().toString();
                            matchHolder.getFirstCompetitorName().setText(competitorOne);
                            matchHolder.getSecondCompetitorName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                            matchHolder.getSecondCompetitorName().setText(competitorTwo + " (Forfeited)", TextView.BufferType.SPANNABLE);

                            // Uses the same 12-character span as above, starting right after the
                            // second competitor's original name.
                            Spannable spannable = (Spannable) matchHolder.getSecondCompetitorName().getText();

                            spannable.setSpan
                                    (new ForegroundColorSpan(Color.parseColor("#FFFFFF")), competitorTwo.length(),
                                            competitorTwo.length() + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            matchHolder.getFirstCompetitorName().setTextColor(Color.WHITE);
                        }
                    }
                }
            }
        }
    }
}
