/*
 * Feeds a RecyclerView from one shared list of NewMatchSeries entries, where each entry's flags
 * pick a row kind: tournament head, single event row, footer, border, no-match message or blank
 * spacer. getItemViewType turns the flags into a number, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder dispatches on the holder's class to private bind
 * helpers. Those helpers read the entry's series-event data (rosters, scores, live and complete
 * state, comments, notification) and set texts, images, colors and visibility. compactMode and
 * use12HourFormat are fixed at construction and choose between bind variants and time patterns.
 * Spoiler and notification taps write into the shared model objects, report through TimerListener
 * and trigger rebinding, while the header callbacks group rows by header id and fill a date
 * header.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.RecyclerAdapterCallbacks;
import app.callback.TimerListener;

import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.NewMatchSeries;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.DateViewHolder;
import com.torrilor.viewholder.EmptyViewHolder;
import com.torrilor.viewholder.EventViewHolder;
import com.torrilor.viewholder.FooterViewHolder;
import com.torrilor.viewholder.MatchDetailViewHolder;
import com.torrilor.viewholder.MatchSeriesViewHolder2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * @class : MatchesAdapter2
 * <p>
 * For binding different layouts to recyclerView
 */
public class MatchesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerAdapterCallbacks<DateViewHolder> {
    /**
     * Used for inflating every layout, reading colors and drawables for text and backgrounds, and
     * starting the tournament detail screen when a detail row's bottom layout is tapped.
     */
    private final Context context;
    /**
     * Held by reference, not copied, so spoiler and notification taps change the caller's objects
     * directly through setHideScores and setEnabled. Every position argument indexes into this
     * list, so its size must match what the RecyclerView was last told.
     */
    private final ArrayList<NewMatchSeries> matches;
    /**
     * Receives onPositionBound for every bound row, onRevealResults with the event id when a
     * spoiler is tapped, and onNotificationsToggle with the event id and the new enabled state
     * when a notification icon is tapped.
     */
    private final TimerListener listener;
    /**
     * Chooses the compact branches in bindTournamentHead, bindEventStatus and bindScores; it is
     * final, so switching modes needs a new adapter.
     */
    private final boolean compactMode;
    /**
     * Chooses between the h:mm a and HH:mm patterns in the three start-time helpers; for example a
     * start whose time part is 18:05:00 shows as 6:05 PM when true and 18:05 when false.
     */
    private final boolean use12HourFormat;
    /**
     * Cache for getHeaderId. It starts at 499, the same value the tint checks compare against, and
     * keeps the last valid header id so an out-of-range position or a null entry repeats the
     * previous id instead of failing.
     */
    private int lastHeaderId = 499;
    /**
     * Shared by the three start-time helpers but rebuilt at the start of each of their calls, so
     * no parse state carries over from one row to the next.
     */
    private SimpleDateFormat dateParser;

    /**
     * Only stores its arguments; nothing is inflated or bound until the RecyclerView asks for
     * holders.
     */
    public MatchesAdapter2(Context context, ArrayList<NewMatchSeries> matches, TimerListener listener,
                           boolean compact, boolean use12HourFormat) {
        this.context = context;
        this.matches = matches;
        this.listener = listener;
        this.compactMode = compact;
        this.use12HourFormat = use12HourFormat;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, including entries that only mark a footer, a border or a
        // no-match message.
        return matches.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The flags are tested in this order and the first match wins. The fourth test catches any
        // entry with isSeriesEvents false and isCellVisibility false and returns 9 before isBorder
        // or isShowNoMatch are read, so a border entry yields 5 only when isCellVisibility is
        // true; for example an entry with isBorder true and isCellVisibility false becomes a blank
        // row.
        if (matches.get(position).isTournamentEvents()) {
            return 2;
        } else if (matches.get(position).isSeriesEvents()) {
            return 3;
        } else if (matches.get(position).isFooter()) {
            return 4;
        } else if (!matches.get(position).isSeriesEvents() && !matches.get(position).isCellVisibility()) {
            return 9;
        } else if (matches.get(position).isBorder()) {
            return 5;
        } else if (matches.get(position).isShowNoMatch()) {
            return 6;
        } else {
            // The adapter's default view type is 0, which matches none of the numbered branches in
            // onCreateViewHolder and lands in its final branch, a blank layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by the holder's runtime class, not by view type. EmptyViewHolder and
        // FooterViewHolder rows match none of these checks and get no binding in this method.
        if (holder instanceof MatchDetailViewHolder) {
            bindTournamentRow((MatchDetailViewHolder) holder, position);
        } else if (holder instanceof MatchSeriesViewHolder2) {
            bindTournamentHead((MatchSeriesViewHolder2) holder, position);
        } else if (holder instanceof EventViewHolder) {
            bindSeriesHolder((EventViewHolder) holder, position);
        }
        // Runs after the row-specific binding and for every row kind, including the spacer, border
        // and footer rows that the checks above skip.
        listener.onPositionBound(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Each branch pairs one view type from getItemViewType with a layout. Types 9, 5, 6 and
        // any other value all use EmptyViewHolder and differ only in the layout inflated;
        // inflating with attachToRoot false leaves attaching to the RecyclerView.
        if (viewType == 2) {
            v = layoutInflater.inflate(R.layout.item_tournament_head_sort_by_events, parent, false);
            // The head, event and footer holders are constructed with the shared list, context and
            // listener alongside the inflated view.
            return new MatchSeriesViewHolder2(v, context, matches, listener);
        } else if (viewType == 3) {
            v = layoutInflater.inflate(R.layout.item_sort_by_event, parent, false);
            return new EventViewHolder(v, matches, context, listener);
        } else if (viewType == 4) {
            v = layoutInflater.inflate(R.layout.item_footer_matches_events, parent, false);
            return new FooterViewHolder(v, matches, listener, context);
        }  else if (viewType == 9) {
            v = layoutInflater.inflate(R.layout.item_blank, parent, false);
            return new EmptyViewHolder(v);
        } else if (viewType == 5) {
            v = layoutInflater.inflate(R.layout.item_border_matches, parent, false);
            return new EmptyViewHolder(v);
        } else if (viewType == 6) {
            v = layoutInflater.inflate(R.layout.item_no_matches_today, parent, false);
            return new EmptyViewHolder(v);
        } else {
            v = layoutInflater.inflate(R.layout.item_blank, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    /**
     * Writes both score texts of an event row from the first two rosters. A null score or a
     * missing second roster shows "0"; for example rosters scoring 2 and null read 2 and 0, and a
     * single roster scoring 3 reads 3 and 0. With no rosters the texts are left as they were.
     */
    private void setScores(@NonNull EventViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null
                && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
                holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
            } else {
                holder.getScoreOneText().setText("0");
            }
            if (matches.get(position).getListSeriesEvents().getRosters().size() > 1
                    && matches.get(position).getListSeriesEvents().getRosters().get(1) != null
                    && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
            } else {
                holder.getScoreTwoText().setText("0");
            }
        }
    }

    /**
     * Shows an event row's start as a clock time. The start string is parsed with
     * yyyy-MM-dd'T'HH:mm:ss and formatted back, both in the device's default time zone, so the
     * clock digits in the string come out unshifted: a time part of 09:30:00 shows as 9:30 AM or
     * 09:30. parse(String) reads only the leading match, so text after the seconds is ignored.
     */
    private void setStartTime(@NonNull EventViewHolder holder, int position) {

        dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        SimpleDateFormat timeFormat24Hour = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // A missing event or start string leaves the previous start-time text in place.
        if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getStart() != null) {
            Date date = null;
            // A string that does not match the pattern is logged and leaves date null, so the
            // start-time text is not touched.
            try {
                date = dateParser.parse(matches.get(position).getListSeriesEvents().getStart());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                if (use12HourFormat) {
                    String formattedTime = timeFormat12Hour.format(date);
                    holder.getStartTimeText().setText(formattedTime);
                } else {
                    String formattedTime = timeFormat24Hour.format(date);
                    holder.getStartTimeText().setText(formattedTime);
                }
            }
        }
    }


    /**
     * Binds a tournament head row. Both modes set the title and game icon, bind teams and
     * highlight when event data exists, and toggle the top layout with isShowTournamentHead. Full
     * mode adds notification, live state and predictions; compact mode adds the comment count and
     * bindTournamentScores. The shared tail then sets the date spacer, the background tint and the
     * forfeit banner.
     */
    private void bindTournamentHead(MatchSeriesViewHolder2 holder, int position) {
        if (!compactMode) {
            if (matches.get(position) != null) {
                // A missing tournament clears the title rather than leaving it alone, so a
                // recycled head does not show the title of the entry it last displayed.
                if (matches.get(position).getTournament() != null) {
                    holder.getTournamentsText().setText(matches.get(position).getTournament().getTitle());
                } else {
                    holder.getTournamentsText().setText("");
                }

                // The icon is shown only when the whole tournament, game and images chain exists,
                // and it receives the square image; otherwise it is removed from the layout with
                // GONE.
                if (matches.get(position).getTournament() != null && matches.get(position).getTournament().getGame() != null &&
                        matches.get(position).getTournament().getGame().getImages() != null) {
                    CommonUtils.loadImage(matches.get(position).getTournament().getGame().getImages().getSquare(), holder.getTournamentEventsIcon());
                    holder.getTournamentEventsIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getTournamentEventsIcon().setVisibility(View.GONE);
                }
                // Each of these sub-binders reads getListSeriesEvents without its own null check,
                // so they run only when it exists. In full mode bindNotificationAndLive runs
                // before bindTournamentHighlight and bindTournamentPredictions.
                if (matches.get(position).getListSeriesEvents() != null) {
                    bindTournamentTeams(holder, position);
                    bindNotificationAndLive(holder, position);
                    bindTournamentHighlight(holder, position);
                    bindTournamentPredictions(holder, position);
                }
                // isShowTournamentHead controls only the top layout; the rest of the head is bound
                // either way, so hiding it keeps the scores and names current.
                if (matches.get(position).isShowTournamentHead()) {
                    holder.getSeriesTopLayout().setVisibility(View.VISIBLE);
                } else {
                    holder.getSeriesTopLayout().setVisibility(View.GONE);
                }
            }
        } else {
            // The comment count shows only when it is nonzero; a comments object with a total of
            // 0, or none at all, hides the layout.
            if (matches.get(position).getListSeriesEvents() != null &&
                    matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                holder.getCommentsLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getCommentsLayout().setVisibility(View.GONE);
            }
            if (matches.get(position).getTournament() != null) {
                holder.getTournamentsText().setText(matches.get(position).getTournament().getTitle());
            } else {
                holder.getTournamentsText().setText("");
            }
            if (matches.get(position).getTournament() != null && matches.get(position).getTournament().getGame() != null &&
                    matches.get(position).getTournament().getGame().getImages() != null) {
                CommonUtils.loadImage(matches.get(position).getTournament().getGame().getImages().getSquare(), holder.getTournamentEventsIcon());
                holder.getTournamentEventsIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getTournamentEventsIcon().setVisibility(View.GONE);
            }
            // Compact heads use bindTournamentScores in place of bindNotificationAndLive and the
            // prediction arrows, so no live marker, chat count or notification toggle is set in
            // this mode.
            if (matches.get(position).getListSeriesEvents() != null) {
                bindTournamentTeams(holder, position);
                bindTournamentHighlight(holder, position);
                bindTournamentScores(holder, position);
            }
            if (matches.get(position).isShowTournamentHead()) {
                holder.getSeriesTopLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getSeriesTopLayout().setVisibility(View.GONE);
            }
        }

        // INVISIBLE keeps the spacer's room in the layout when the entry has a date, while GONE
        // collapses it when it does not.
        holder.itemView.findViewById(R.id.view_date_room).setVisibility(matches.get(position).isDateAvailable() ? View.INVISIBLE : View.GONE);

        holder.getFavoriteIcon().setOnClickListener(v -> {
        });

        // Header ids below 499 take the first tint and all others the second; for example 498
        // takes #27273A and 499 takes #21222E. The same split is applied to event rows in
        // bindSeriesHolder.
        if (matches.get(position).getHeaderId() < 499) {
            holder.getSeriesMatchesLayout().getBackground().setColorFilter(Color.parseColor("#27273A"), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.getSeriesMatchesLayout().getBackground().setColorFilter(Color.parseColor("#21222E"), PorterDuff.Mode.SRC_ATOP);
        }

        // Runs after all sub-binders, so for a completed forfeit the hidden score texts override
        // whatever visibility the score and spoiler steps set earlier. An entry that is not a
        // forfeit, or not complete, only has the banner hidden.
        if (matches.get(position).isForFeit() && matches.get(position).getListSeriesEvents().isComplete()) {
            holder.getWinByForfeitLayout().setVisibility(View.VISIBLE);
            holder.getScoreTwoText().setVisibility(View.GONE);
            holder.getScoreOneText().setVisibility(View.GONE);
        } else {
            holder.getWinByForfeitLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Colors an event row's higher scorer's score and name white and the other side's gray_light;
     * for example 2–1 whitens competitor one and 1–3 whitens competitor two. On a tie, or with a
     * null second score or one roster, neither branch matches and all four colors stay as they
     * were. Without event data all four views are set white.
     */
    private void setScoreColors(@NonNull EventViewHolder holder, int position) {
        if (matches.get(position).getListSeriesEvents() != null) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.gray_light));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
            } else if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() >
                            matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()) {
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.gray_light));
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
            }
        } else {
            holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
            holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Binds the status area of an event row. Full mode splits the event into live, complete or
     * upcoming, and each state decides the live and chat views, comments, notification layout and
     * whether the scores or the spoiler show. Compact mode skips that split and only decides the
     * comment count and spoiler versus scores.
     */
    private void bindEventStatus(EventViewHolder holder, int position) {
        if (!compactMode) {
            if (matches.get(position) != null) {
                // The lambda captures the position at bind time. A tap reveals the scores, reports
                // the event id through onRevealResults, clears hideScores on the model so later
                // binds show the scores, then rebinds only this item.
                holder.getSpoilerImage().setOnClickListener(v -> {
                    if (matches.get(position).getListSeriesEvents() != null) {
                        setScoreColors(holder, position);
                        holder.getScoreTwoText().setVisibility(View.VISIBLE);
                        holder.getScoreOneText().setVisibility(View.VISIBLE);
                        holder.getSpoilerImage().setVisibility(View.GONE);
                        listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                        matches.get(position).getListSeriesEvents().setHideScores(false);
                        notifyItemChanged(position);
                    }
                });
                // Live rows show the live marker and chat area and hide both the comment count and
                // the notification layout, since the chat count takes their place.
                if (matches.get(position).getListSeriesEvents() != null &&
                        matches.get(position).getListSeriesEvents().isLive()) {
                    //events are live
                    holder.getLiveImage().setVisibility(View.VISIBLE);
                    holder.getDotImage().setVisibility(View.VISIBLE);
                    holder.getLiveChatLayout().setVisibility(View.VISIBLE);
                    holder.getChatCountText().setVisibility(View.VISIBLE);
                    holder.getCommentsLayout().setVisibility(View.GONE);
                    // Without chat room data the chat count and its dot are hidden again; with it
                    // the text reads the total user count followed by " in chat", for example "42
                    // in chat".
                    if (matches.get(position).getListSeriesEvents().getChatRoomData() != null) {
                        holder.getChatCountText().setText(matches.get(position).getListSeriesEvents().getChatRoomData().getTotal_user_count() + " in chat");
                        holder.getChatCountText().setVisibility(View.VISIBLE);
                    } else {
                        holder.getChatCountText().setVisibility(View.GONE);
                        holder.getDotImage().setVisibility(View.GONE);
                    }
                    holder.getNotificationLayout().setVisibility(View.GONE);

                    // isHideScores picks between showing the numbers through setScores and showing
                    // the spoiler with the numbers hidden; the complete branch and the compact
                    // branch make the same choice.
                    if (!matches.get(position).getListSeriesEvents().isHideScores()) {
                        holder.getScoreOneText().setVisibility(View.VISIBLE);
                        holder.getScoreTwoText().setVisibility(View.VISIBLE);
                        holder.getSpoilerImage().setVisibility(View.GONE);
                        setScores(holder, position);
                    } else {
                        holder.getScoreOneText().setVisibility(View.GONE);
                        holder.getScoreTwoText().setVisibility(View.GONE);
                        holder.getSpoilerImage().setVisibility(View.VISIBLE);
                    }

                } else if (matches.get(position).getListSeriesEvents().isComplete()) {
                    holder.getLiveImage().setVisibility(View.GONE);
                    holder.getDotImage().setVisibility(View.GONE);
                    holder.getChatCountText().setVisibility(View.GONE);
                    if (matches.get(position).getListSeriesEvents().getComments() != null) {
                        holder.getCommentsLayout().setVisibility(View.VISIBLE);
                        holder.getChatCountText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                    } else {
                        holder.getCommentsLayout().setVisibility(View.GONE);
                    }
                    holder.getNotificationLayout().setVisibility(View.GONE);
                    // Both scores are made visible first and hidden again just below when
                    // isHideScores is set, so the final visibility follows the flag.
                    holder.getScoreOneText().setVisibility(View.VISIBLE);
                    holder.getScoreTwoText().setVisibility(View.VISIBLE);

                    if (!matches.get(position).getListSeriesEvents().isHideScores()) {
                        setScores(holder, position);
                        holder.getSpoilerImage().setVisibility(View.GONE);
                    } else {
                        holder.getScoreOneText().setVisibility(View.GONE);
                        holder.getScoreTwoText().setVisibility(View.GONE);
                        holder.getSpoilerImage().setVisibility(View.VISIBLE);
                    }
                    if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null
                            && matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                        holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                        holder.getCommentsLayout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getCommentsLayout().setVisibility(View.GONE);
                    }

                } else {
                    // Upcoming rows hide the spoiler, live marker, chat count and scores, and show
                    // the notification layout and the start time instead.
                    holder.getSpoilerImage().setVisibility(View.GONE);
                    holder.getLiveImage().setVisibility(View.GONE);
                    holder.getDotImage().setVisibility(View.GONE);
                    holder.getChatCountText().setVisibility(View.GONE);
                    if (matches.get(position).getListSeriesEvents() != null &&
                            matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                        holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                        holder.getCommentsLayout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getCommentsLayout().setVisibility(View.GONE);
                    }
                    holder.getNotificationLayout().setVisibility(View.VISIBLE);
                    holder.getScoreOneText().setVisibility(View.GONE);
                    holder.getScoreTwoText().setVisibility(View.GONE);
                    setStartTime(holder, position);
                    // The icon mirrors the notification's enabled state; a null notification shows
                    // the inactive icon.
                    if (matches.get(position).getListSeriesEvents().getNotification() != null &&
                            matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                        holder.getNotificationImage().setImageResource(R.drawable.ic_notification_matches_active_new);
                    } else {
                        holder.getNotificationImage().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                    }
                    // A tap flips the model's enabled flag, swaps the icon at once and reports the
                    // new state with the event id. With no event data or no notification object
                    // the tap does nothing, and the icon is not changed.
                    holder.getNotificationImage().setOnClickListener(v -> {
                        if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getNotification() != null) {
                            if (matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                                holder.getNotificationImage().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                                matches.get(position).getListSeriesEvents().getNotification().setEnabled(false);
                                listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), false);
                            } else {
                                holder.getNotificationImage().setImageResource(R.drawable.ic_notification_matches_active_new);
                                matches.get(position).getListSeriesEvents().getNotification().setEnabled(true);
                                listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), true);
                            }
                        }

                    });
                    // A view keeps a single click listener, so for upcoming rows this replaces the
                    // spoiler listener set at the top of the full-mode branch. It reports the
                    // reveal, clears hideScores in the model and requests a full rebind, then
                    // writes scores and colors into this holder at once. Here the losing side
                    // takes txt_notification_matches and a tie whitens all four views; for example
                    // 0–2 whitens side two.
                    holder.getSpoilerImage().setOnClickListener(v -> {
                        listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                        matches.get(position).getListSeriesEvents().setHideScores(false);
                        notifyDataSetChanged();
                        holder.getSpoilerImage().setVisibility(View.GONE);
                        holder.getScoreOneText().setVisibility(View.VISIBLE);
                        holder.getScoreTwoText().setVisibility(View.VISIBLE);
                        holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                        holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                        if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() > matches.get(position).getListSeriesEvents().getRosters().get(1).getScore())
                        {
                            holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                            holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                        }
                        else if(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() < matches.get(position).getListSeriesEvents().getRosters().get(1).getScore())
                        {
                            holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                            holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                        }
                        else {
                            holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                            holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                        }
                    });
                }
            }
        } else {
            // Compact rows skip the live, complete and upcoming split: only the comment count, the
            // hidden notification layout and spoiler versus scores are decided here.
            if (matches.get(position).getListSeriesEvents() != null &&
                    matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                holder.getCommentsLayout().setVisibility(View.VISIBLE);
            } else {
                holder.getCommentsLayout().setVisibility(View.GONE);
            }
            holder.getNotificationLayout().setVisibility(View.GONE);

            // With hidden scores both names take the same dimmed txt_notification_matches color,
            // so neither side is marked as winner while the numbers are covered.
            if (matches.get(position).getListSeriesEvents().isHideScores()){
                {
                    holder.getSpoilerImage().setVisibility(View.VISIBLE);
                    holder.getScoreTwoText().setVisibility(View.GONE);
                    holder.getScoreOneText().setVisibility(View.GONE);
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                }
            } else {
                holder.getSpoilerImage().setVisibility(View.GONE);
                holder.getScoreTwoText().setVisibility(View.VISIBLE);
                holder.getScoreOneText().setVisibility(View.VISIBLE);
                setScores(holder, position);
            }

            // Compact reveal follows the same steps as the upcoming listener above, but the color
            // comparison checks both scores for null first, so a missing score falls through to
            // all four views white instead of comparing.
            holder.getSpoilerImage().setOnClickListener(v -> {
                listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                matches.get(position).getListSeriesEvents().setHideScores(false);
                notifyDataSetChanged();
                holder.getSpoilerImage().setVisibility(View.GONE);
                holder.getScoreOneText().setVisibility(View.VISIBLE);
                holder.getScoreTwoText().setVisibility(View.VISIBLE);
                holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() > matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() < matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                } else {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                }
            });
        }
    }

    /**
     * Shows each competitor's arrow only when that roster's predictions report
     * isUserPredictedWinner. Every path sets both arrows, including a null roster, null
     * predictions and a missing second roster, so a recycled row does not keep an arrow from its
     * previous entry.
     */
    private void bindPredictionIcons(EventViewHolder holder, int position) {
        if (matches != null && matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0) != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                    holder.getPredictedArrowOne().setVisibility(View.VISIBLE);
                } else {
                    holder.getPredictedArrowOne().setVisibility(View.GONE);
                }
            } else {
                holder.getPredictedArrowOne().setVisibility(View.GONE);
            }
            if (matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(1) != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions() != null) {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions().isUserPredictedWinner()) {
                        holder.getPredictedArrowTwo().setVisibility(View.VISIBLE);
                    } else {
                        holder.getPredictedArrowTwo().setVisibility(View.GONE);
                    }
                } else {
                    holder.getPredictedArrowTwo().setVisibility(View.GONE);
                }
            } else {
                holder.getPredictedArrowTwo().setVisibility(View.GONE);
            }
        } else {
            holder.getPredictedArrowOne().setVisibility(View.GONE);
            holder.getPredictedArrowTwo().setVisibility(View.GONE);
        }
    }

    /**
     * Returns the header id of the entry at position and remembers it. An out-of-range position or
     * a null entry returns the last remembered id; for example after a call for position 3 returns
     * 500, a call for a null entry at 4 also returns 500, and before any valid call the answer is
     * 499.
     */
    @Override
    public long getHeaderId(int position) {
        if (position < matches.size() && matches.get(position) != null) {
            lastHeaderId = matches.get(position).getHeaderId();
        }
        return lastHeaderId;
    }

    /**
     * Every header uses the same date layout; only its texts and today marking change per
     * position.
     */
    @Override
    public DateViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_date_layout, parent, false);
        return new DateViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(DateViewHolder holder, int position) {
        // A null entry leaves the header showing whatever it last held.
        if (matches.get(position) != null) {
            holder.getDayText().setText(matches.get(position).getDay());
            holder.getMonthText().setText(matches.get(position).getMonth());
            holder.getDateText().setText(matches.get(position).getWeekDay());
            // Today's header gets the red circle behind the day and shows the today label; any
            // other day clears the background with resource 0 and hides the label, which resets a
            // header recycled from today's group.
            if (matches.get(position).isToday()) {
                holder.getDayText().setBackground(context.getResources().getDrawable(R.drawable.background_circle_red));
                holder.getTodayText().setVisibility(View.VISIBLE);
            } else {
                holder.getDayText().setBackgroundResource(0);
                holder.getTodayText().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds an event row: tint by header id, then names, logos, highlight, status and prediction
     * arrows in that order, then the forfeit banner. The banner step runs last so it can hide the
     * scores that bindEventStatus may have shown.
     */
    private void bindSeriesHolder(EventViewHolder holder, int position) {
        if (matches.get(position).getHeaderId() < 499) {
            holder.getSeriesLayout().getBackground().setColorFilter(Color.parseColor("#27273A"), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.getSeriesLayout().getBackground().setColorFilter(Color.parseColor("#21222E"), PorterDuff.Mode.SRC_ATOP);
        }
        // Every sub-binder here reads getListSeriesEvents, so they are all skipped when the entry
        // has no event data, leaving the row's previous texts.
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null) {
            bindTeamNames(holder, position);
            bindTeamLogos(holder, position);
            bindHighlight(holder, position);
            bindEventStatus(holder, position);
            bindPredictionIcons(holder, position);
        }
        if (matches.get(position).isForFeit() && matches.get(position).getListSeriesEvents().isComplete()) {
            holder.getForfeitLayout().setVisibility(View.VISIBLE);
            holder.getScoreOneText().setVisibility(View.GONE);
            holder.getScoreTwoText().setVisibility(View.GONE);
        } else {
            holder.getForfeitLayout().setVisibility(View.GONE);
        }
    }


    /**
     * Sets both competitor names on an event row and then their colors. A team roster uses its
     * first team's name; otherwise the first player's nick name, falling back to first name. A
     * missing second roster reads TBD, and no rosters at all make both names TBD with colors
     * untouched.
     */
    private void bindTeamNames(@NonNull EventViewHolder holder, int position) {
        if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().size() > 0) {
                holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getName());
                // When roster one has team data, roster two must also list a team to get a name;
                // otherwise competitor two reads TBD.
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1
                        && matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams() != null
                        && matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().size() > 0) {
                    holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getName());
                } else {
                    holder.getCompetitorTwoName().setText("TBD");
                }
            } else {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 0) {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name() != null) {
                        holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name());
                    } else {
                        holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getFirst_name());
                    }
                    if (matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                        if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name() != null) {
                            holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name());
                        } else {
                            holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getFirst_name());
                        }
                    } else {
                        holder.getCompetitorTwoName().setText("TBD");
                    }
                }
            }

            // With scores visible, non-live events get winner colors from setScoreColors and live
            // events keep both names white; with scores hidden all four views are white whether or
            // not the event is complete.
            if(!matches.get(position).getListSeriesEvents().isHideScores())
            {
                if (!matches.get(position).getListSeriesEvents().isLive()) {//events are not Live
                    setScoreColors(holder, position);
                } else {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                }
            }else{
                if (matches.get(position).getListSeriesEvents().isComplete())
                {
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                }else{
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                }
            }

        } else {
            holder.getCompetitorOneName().setText("TBD");
            holder.getCompetitorTwoName().setText("TBD");
        }
    }

    /**
     * Sets both competitor images on an event row. A team or player image is passed to
     * CommonUtils.loadImage unless its images object is missing or marked fallback, in which case
     * a drawable takes its place: the no-team logo for teams, the round avatar for players and the
     * TBD image for a missing competitor.
     */
    private void bindTeamLogos(@NonNull EventViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null &&
                matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().size() > 0) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages() != null &&
                        !matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                    CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage()),
                            holder.getCompetitorOneImage());
                } else {
                    holder.getCompetitorOneImage().setImageResource(R.drawable.ic_noteamlogo);
                }
            } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 0) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages() != null &&
                        !matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                    CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().getDefaultImage()),
                            holder.getCompetitorOneImage());
                } else {
                    holder.getCompetitorOneImage().setImageResource(R.drawable.ic_playeravatar_round);
                }
                // A player roster with no second roster also marks competitor two with the TBD
                // image and name here.
                if (matches.get(position).getListSeriesEvents().getRosters().size() < 2) {
                    holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
                    holder.getCompetitorTwoName().setText("TBD");
                }
            }
        } else {
            // With no rosters both competitors become TBD, images and names, overriding the names
            // bindTeamNames wrote.
            holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
            holder.getCompetitorTwoName().setText("TBD");
            holder.getCompetitorOneImage().setImageResource(R.drawable.ic_tbdcompetitor);
            holder.getCompetitorOneName().setText("TBD");
        }
        // The second image is decided separately from the first. With at least two rosters it
        // comes from roster two's first team, or the no-team logo when that team, its images or a
        // non-fallback image is missing.
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null &&
                matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().size() > 0 &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages() != null &&
                    !matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage())
                        , holder.getCompetitorTwoImage());
            } else {
                holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_noteamlogo);
            }
        } else if (matches.get(position).getListSeriesEvents().getRosters() != null &&
                matches.get(position).getListSeriesEvents().getRosters().size() > 0 &&
                matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null &&
                matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 1) {
            if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().size() > 0 &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages() != null &&
                    !matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
                CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().getDefaultImage())
                        , holder.getCompetitorTwoImage());
            } else {
                holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_playeravatar_round);
            }
        } else {
            holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
            holder.getCompetitorTwoName().setText("TBD");
        }
    }

    /**
     * The highlight layout and the plain border alternate: a non-empty highlight shows its text
     * and hides the border, and an empty or null one hides the layout and shows the border.
     */
    private void bindHighlight(EventViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getHighlight() != null
                && !matches.get(position).getListSeriesEvents().getHighlight().isEmpty()) {
            holder.getHighlightText().setText(matches.get(position).getListSeriesEvents().getHighlight());
            holder.getHighlightLayout().setVisibility(View.VISIBLE);
            holder.getHighlightBorder().setVisibility(View.GONE);
        } else {
            holder.getHighlightLayout().setVisibility(View.GONE);
            holder.getHighlightBorder().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Head variant of bindHighlight with no border to swap; callers reach it only after checking
     * that getListSeriesEvents is non-null.
     */
    private void bindTournamentHighlight(@NonNull MatchSeriesViewHolder2 holder, int position) {
        if (matches.get(position).getListSeriesEvents().getHighlight() != null
                && !matches.get(position).getListSeriesEvents().getHighlight().isEmpty()) {
            holder.getHighlightText().setText(matches.get(position).getListSeriesEvents().getHighlight());
            holder.getHighlightLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getHighlightLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Compact head scores. The notification layout is hidden, then hidden scores show the spoiler
     * and dim both names, while visible scores are shown and, with at least two rosters, written
     * and colored: the winner white, the loser txt_notification_matches, a tie all white. For
     * example 3–1 whitens side one and 2–2 whitens both.
     */
    private void bindTournamentScores(@NonNull MatchSeriesViewHolder2 holder, int position) {
        holder.getNotificationLayout().setVisibility(View.GONE);
        if (matches.get(position).getListSeriesEvents().isHideScores()) {
            holder.getSpoilerIcon().setVisibility(View.VISIBLE);
            holder.getScoreTwoText().setVisibility(View.GONE);
            holder.getScoreOneText().setVisibility(View.GONE);
            holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
            holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
        } else {
            holder.getSpoilerIcon().setVisibility(View.GONE);
            holder.getScoreTwoText().setVisibility(View.VISIBLE);
            holder.getScoreOneText().setVisibility(View.VISIBLE);
            if (matches.get(position).getListSeriesEvents().getRosters() != null
                    && matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                } else {
                    holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }

        // The reveal reports the event id, clears hideScores in the model and requests a full
        // rebind, then updates this holder at once using the same coloring rule as above.
        holder.getSpoilerIcon().setOnClickListener(v -> {
            listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
            matches.get(position).getListSeriesEvents().setHideScores(false);
            notifyDataSetChanged();
            holder.getSpoilerIcon().setVisibility(View.GONE);
            holder.getScoreOneText().setVisibility(View.VISIBLE);
            holder.getScoreTwoText().setVisibility(View.VISIBLE);
            holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
            holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
            } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
            } else {
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
            }
        });
    }

    /**
     * Head-row counterpart of bindPredictionIcons: each arrow shows only for a roster whose
     * predictions report isUserPredictedWinner, and every path sets both arrows.
     */
    private void bindTournamentPredictions(@NonNull MatchSeriesViewHolder2 holder, int position) {
        if (matches != null && matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0) != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                    holder.getArrowOneIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getArrowOneIcon().setVisibility(View.GONE);
                }
            } else {
                holder.getArrowOneIcon().setVisibility(View.GONE);
            }
            if (matches.get(position).getListSeriesEvents().getRosters().size() > 1
                    && matches.get(position).getListSeriesEvents().getRosters().get(1) != null
                    && matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions().isUserPredictedWinner()) {
                    holder.getArrowTwoIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getArrowTwoIcon().setVisibility(View.GONE);
                }
            } else {
                holder.getArrowTwoIcon().setVisibility(View.GONE);
            }
        } else {
            holder.getArrowOneIcon().setVisibility(View.GONE);
            holder.getArrowTwoIcon().setVisibility(View.GONE);
        }
    }

    /**
     * Start-time helper for head rows, called from the upcoming branch of bindNotificationAndLive;
     * it follows the same parse and format rules as setStartTime and leaves the text alone on a
     * missing or unparseable start.
     */
    private void bindTournamentStartTime(@NonNull MatchSeriesViewHolder2 holder, int position) {

        dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        SimpleDateFormat timeFormat24Hour = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getStart() != null) {
            Date date = null;
            try {
                date = dateParser.parse(matches.get(position).getListSeriesEvents().getStart());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                if (use12HourFormat) {
                    String time = timeFormat12Hour.format(date);
                    holder.getStartTimeText().setText(time);
                } else {
                    String time = timeFormat24Hour.format(date);
                    holder.getStartTimeText().setText(time);
                }
            }
        }
    }

    /**
     * Writes both head scores for the live branch of bindNotificationAndLive. Score one's text is
     * made visible only when the entry is not a forfeit, and a null score hides its text; with no
     * rosters nothing is changed.
     */
    private void setScoreText(@NonNull MatchSeriesViewHolder2 holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null &&
                matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
                holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                if (!matches.get(position).isForFeit()) {
                    holder.getScoreOneText().setVisibility(View.VISIBLE);
                }
            } else {
                holder.getScoreOneText().setVisibility(View.GONE);
            }

            if (matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                holder.getScoreTwoText().setVisibility(View.VISIBLE);
            } else {
                holder.getScoreTwoText().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes head scores and their colors, returning early with no rosters. The winner takes white
     * and the loser txt_notification_matches, a tie whitens all four, and when either score is
     * null only the two score texts are set white, leaving the name colors as they were. For
     * example 1–4 whitens side two.
     */
    private void setTournamentScoreText(@NonNull MatchSeriesViewHolder2 holder, int position) {
        if (matches.get(position) == null || matches.get(position).getListSeriesEvents() == null ||
                matches.get(position).getListSeriesEvents().getRosters() == null || matches.get(position).getListSeriesEvents().getRosters().size() <= 0) {
            return;
        }
        if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
            holder.getScoreOneText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
            // For a forfeit entry score one's text is written but its current visibility is kept.
            if(!matches.get(position).isForFeit()) {
                holder.getScoreOneText().setVisibility(View.VISIBLE);
            }
        } else {
            holder.getScoreOneText().setVisibility(View.GONE);
        }

        if (matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
            holder.getScoreTwoText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
            holder.getScoreTwoText().setVisibility(View.VISIBLE);
        } else {
            holder.getScoreTwoText().setVisibility(View.GONE);
        }

        if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                //upper competitor won
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
            } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                    matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                //lower competitor won
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Sets logos and favorite markers on a detail row. Team rosters use each first team's image
     * and isFavorite; player rosters use each first player's. With no rosters both logos show the
     * TBD image, both favorites hide and both names read TBD.
     */
    private void bindTeamLogosAndFavorites(@NonNull MatchDetailViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null
                && matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().size() > 0) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages() != null &&
                        !matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                    CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage()),
                            holder.getTeamOneLogo());
                } else {
                    holder.getTeamOneLogo().setImageResource(R.drawable.ic_noteamlogo);
                }
                // With a single team roster the second logo is not set in this method, but
                // favorite two is still hidden below.
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages() != null &&
                            !matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage()),
                                holder.getTeamTwoLogo());
                    } else {
                        holder.getTeamTwoLogo().setImageResource(R.drawable.ic_noteamlogo);
                    }
                }
                if (matches.get(position).getListSeriesEvents().getRosters().get(0)
                        .getTeams().get(0).isFavorite()) {
                    holder.getFavOneIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavOneIcon().setVisibility(View.GONE);
                }
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0)
                                .isFavorite()) {
                    holder.getFavTwoIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavTwoIcon().setVisibility(View.GONE);
                }
            } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 0) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages() != null &&
                        !matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                    CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().getDefaultImage()),
                            holder.getTeamOneLogo());
                } else {
                    holder.getTeamOneLogo().setImageResource(R.drawable.ic_playeravatar_round);
                }
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages() != null &&
                        !matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
                    CommonUtils.loadImage((matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().getDefaultImage()),
                            holder.getTeamTwoLogo());
                } else {
                    holder.getTeamTwoLogo().setImageResource(R.drawable.ic_playeravatar_round);
                }
                if (matches.get(position).getListSeriesEvents().getRosters().get(0)
                        .getPlayers().get(0).isFavorite()) {
                    holder.getFavOneIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavOneIcon().setVisibility(View.GONE);
                }
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0)
                                .isFavorite()) {
                    holder.getFavTwoIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getFavTwoIcon().setVisibility(View.GONE);
                }
            }
        } else {
            holder.getTeamOneLogo().setImageResource(R.drawable.ic_tbdcompetitor);
            holder.getTeamTwoLogo().setImageResource(R.drawable.ic_tbdcompetitor);
            holder.getFavOneIcon().setVisibility(View.GONE);
            holder.getFavTwoIcon().setVisibility(View.GONE);
            holder.getCompetitorOneName().setText("TBD");
            holder.getCompetitorTwoName().setText("TBD");
        }
    }

    /**
     * For setting live status of the event
     *
     * @param holder   MatchDetailViewHolder object
     * @param position position of the current item
     */

    private void bindLiveStatus(MatchDetailViewHolder holder, int position) {
        // Three states: live shows the live marker, chat count and scores; complete shows the
        // comment count and scores; anything else shows the teams layout with the notification
        // toggle and start time. bindTournamentRow calls bindScores again after this method, so
        // that later call leaves the final score state.
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null) {

            if (matches.get(position).getListSeriesEvents().isLive()) {
                //events are live
                holder.getLiveIcon().setVisibility(View.VISIBLE);
                holder.getDotIcon().setVisibility(View.VISIBLE);
                holder.getChatCountText().setVisibility(View.VISIBLE);
                holder.getCommentsLayout().setVisibility(View.GONE);
                // Without chat room data the chat count and its dot are hidden; with it the text
                // reads the total user count followed by " in chat".
                if (matches.get(position).getListSeriesEvents().getChatRoomData() != null) {
                    holder.getChatCountText().setText(matches.get(position).getListSeriesEvents().getChatRoomData().getTotal_user_count() + " in chat");
                    holder.getChatCountText().setVisibility(View.VISIBLE);
                } else {
                    holder.getChatCountText().setVisibility(View.GONE);
                    holder.getDotIcon().setVisibility(View.GONE);
                }
                // Live and complete rows swap the teams layout for the two score texts before
                // bindScores decides between numbers and the spoiler.
                holder.getTeamsLayout().setVisibility(View.GONE);
                holder.getScoreOne().setVisibility(View.VISIBLE);
                holder.getScoreTwo().setVisibility(View.VISIBLE);
                bindScores(holder, position);
            } else if (matches.get(position).getListSeriesEvents().isComplete()) {
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getDotIcon().setVisibility(View.GONE);
                holder.getChatCountText().setVisibility(View.GONE);
                // The comment count shows only for a nonzero total; upcoming rows below apply the
                // same rule.
                if (matches.get(position).getListSeriesEvents().getComments() != null
                        && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                    holder.getCommentsLayout().setVisibility(View.VISIBLE);
                    holder.getTxtCountComments().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                } else {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                }
                holder.getTeamsLayout().setVisibility(View.GONE);
                holder.getScoreOne().setVisibility(View.VISIBLE);
                holder.getScoreTwo().setVisibility(View.VISIBLE);
                bindScores(holder, position);
            } else {
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getDotIcon().setVisibility(View.GONE);
                holder.getChatCountText().setVisibility(View.GONE);
                if (matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                    holder.getTxtCountComments().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                    holder.getCommentsLayout().setVisibility(View.VISIBLE);
                } else {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                }
                // Upcoming rows show the teams layout and hide both score texts.
                holder.getTeamsLayout().setVisibility(View.VISIBLE);
                holder.getScoreOne().setVisibility(View.GONE);
                holder.getScoreTwo().setVisibility(View.GONE);

                if (matches.get(position).getListSeriesEvents().getNotification() != null &&
                        matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                    holder.getGameIcon().setImageResource(R.drawable.ic_notification_matches_active_new);
                } else {
                    holder.getGameIcon().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                }

                // A tap flips the model's enabled flag, swaps the icon immediately and reports the
                // event id with the new state to the listener.
                holder.getGameIcon().setOnClickListener(v -> {
                    if (matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                        holder.getGameIcon().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                        matches.get(position).getListSeriesEvents().getNotification().setEnabled(false);
                        listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), false);
                    } else {
                        holder.getGameIcon().setImageResource(R.drawable.ic_notification_matches_active_new);
                        matches.get(position).getListSeriesEvents().getNotification().setEnabled(true);
                        listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), true);

                    }
                });
                // Fills the start time, which only upcoming rows show.
                bindTournamentRowHelper(holder, position);
            }

        }
    }

    // Shows the start time of an upcoming event
    private void bindTournamentRowHelper(@NonNull MatchDetailViewHolder holder, int position) {
        // Needs getListSeriesEvents to be non-null, which bindLiveStatus checks before calling;
        // parse and format rules match setStartTime, and a missing or unparseable start leaves the
        // text unchanged.
        dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormat12Hour = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        SimpleDateFormat timeFormat24Hour = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (matches.get(position).getListSeriesEvents().getStart() != null) {
            Date date = null;
            try {
                date = dateParser.parse(matches.get(position).getListSeriesEvents().getStart());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                if (use12HourFormat) {
                    holder.getStartTimeText().setText(timeFormat12Hour.format(date));
                } else {
                    holder.getStartTimeText().setText(timeFormat24Hour.format(date));
                }
            }
        }
    }

    /**
     * Sets names and logos on a tournament head. Each side tries its first team (name, else TBD,
     * and default image), then its first player (nick name, then first name, then TBD), then TBD
     * with the TBD image. A missing second roster, or no rosters at all, gives TBD for the
     * affected sides.
     */
    private void bindTournamentTeams(@NonNull MatchSeriesViewHolder2 holder, int position) {
        if (matches != null && matches.get(position) != null && matches.get(position).getListSeriesEvents() != null) {
            if (matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().size() > 0) {
                    String teamName = matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getName();
                    if (teamName != null) {
                        holder.getCompetitorOneText().setText(teamName);
                    } else {
                        holder.getCompetitorOneText().setText("TBD");
                    }
                    if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages() != null &&
                            !matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImage(matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorOneLogo());
                    } else {
                        holder.getCompetitorOneLogo().setImageResource(R.drawable.ic_noteamlogo);
                    }

                } else {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 0) {
                        if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name() != null) {
                            String name = matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name();
                            holder.getCompetitorOneText().setText(name);
                        } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getFirst_name() != null) {
                            String name = matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getFirst_name();
                            holder.getCompetitorOneText().setText(name);
                        } else {
                            holder.getCompetitorOneText().setText("TBD");
                        }
                        // A player whose images are marked fallback gets the no-team logo instead
                        // of a player avatar.
                        if (!matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                            CommonUtils.loadImage(matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getImages().getThumbnail(), holder.getCompetitorOneLogo());
                        } else {
                            holder.getCompetitorOneLogo().setImageResource(R.drawable.ic_noteamlogo);
                        }
                    } else {
                        holder.getCompetitorOneText().setText("TBD");
                        holder.getCompetitorOneLogo().setImageResource(R.drawable.ic_tbdcompetitor);
                    }
                }

                // Competitor two follows the same team, player and TBD order, reading roster two.
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams() != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().size() > 0) {
                        if (matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getName() != null) {
                            String teamName = matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getName();
                            holder.getCompetitorTwoText().setText(teamName);
                        } else {
                            holder.getCompetitorTwoText().setText("TBD");
                        }

                        if (matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages() != null &&
                                !matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                            CommonUtils.loadImage(matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorTwoLogo());
                        } else {
                            holder.getCompetitorTwoLogo().setImageResource(R.drawable.ic_noteamlogo);
                        }
                    } else {
                        if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers() != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().size() > 0) {
                            if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name() != null) {
                                String name = matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name();
                                holder.getCompetitorTwoText().setText(name);
                            } else if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getFirst_name() != null) {
                                String name = matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getFirst_name();
                                holder.getCompetitorTwoText().setText(name);
                            } else {
                                holder.getCompetitorTwoText().setText("TBD");
                            }
                            if (!matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
                                CommonUtils.loadImage(matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getImages().getDefaultImage(), holder.getCompetitorTwoLogo());
                            } else {
                                holder.getCompetitorTwoLogo().setImageResource(R.drawable.ic_noteamlogo);
                            }
                        } else {
                            holder.getCompetitorTwoText().setText("TBD");
                            holder.getCompetitorTwoLogo().setImageResource(R.drawable.ic_tbdcompetitor);
                        }
                    }
                } else {
                    holder.getCompetitorTwoText().setText("TBD");
                    holder.getCompetitorTwoLogo().setImageResource(R.drawable.ic_tbdcompetitor);
                }
            } else {
                holder.getCompetitorOneText().setText("TBD");
                holder.getCompetitorTwoText().setText("TBD");
                holder.getCompetitorOneLogo().setImageResource(R.drawable.ic_tbdcompetitor);
                holder.getCompetitorTwoLogo().setImageResource(R.drawable.ic_tbdcompetitor);
            }
        }
    }

    /**
     * Binds a detail row: a bottom-layout tap opens the tournament detail screen, then names,
     * logos, header info, live state, scores and prediction arrows are set in that order. Later
     * steps override colors and visibility the earlier ones set, so bindScores decides the final
     * name colors.
     */
    private void bindTournamentRow(@NonNull MatchDetailViewHolder holder, int position) {

        // The click reads the entry at tap time; with no tournament on the event nothing starts,
        // otherwise the tournament id is passed under the key tournament_id.
        holder.getBottomLayout().setOnClickListener(v -> {
            if (matches != null && matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getTournament() != null) {
                //go to tournament detail page
                Intent tournamentIntent = new Intent(context, TournamentDetailActivity.class);
                tournamentIntent.putExtra("tournament_id", matches.get(position).getListSeriesEvents().getTournament().getId());
                context.startActivity(tournamentIntent);
            }
        });

        //Team names series
        bindTeamNamesSeries(holder, position);

        //Team logos and favorites
        bindTeamLogosAndFavorites(holder, position);

        //Header info
        bindHeaderInfo(holder, position);

        //Live status
        bindLiveStatus(holder, position);

        //bind score
        bindScores(holder, position);

        bindPredictionIconsSeries(holder, position);
    }

    /**
     * Highlight and border alternate as in bindHighlight. The tournament layout shows only when
     * the tournament, its title, its game and the game's name all exist, and then displays the
     * game's acronym and the tournament title.
     */
    private void bindHeaderInfo(@NonNull MatchDetailViewHolder holder, int position) {
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getHighlight() != null
                && !matches.get(position).getListSeriesEvents().getHighlight().isEmpty()) {
            holder.getHighlightText().setText(matches.get(position).getListSeriesEvents().getHighlight());
            holder.getHighlightLayout().setVisibility(View.VISIBLE);
            holder.getHighlightBorder().setVisibility(View.GONE);
        } else {
            holder.getHighlightLayout().setVisibility(View.GONE);
            holder.getHighlightBorder().setVisibility(View.VISIBLE);
        }
        if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null
                && matches.get(position).getListSeriesEvents().getTournament() != null
                && matches.get(position).getListSeriesEvents().getTournament().getTitle() != null
                && matches.get(position).getListSeriesEvents().getTournament().getGame() != null
                && matches.get(position).getListSeriesEvents().getTournament().getGame().getName() != null) {
            holder.getGameAcronymText().setText(matches.get(position).getListSeriesEvents().getTournament().getGame().getAcronym());
            holder.getTournamentText().setText(matches.get(position).getListSeriesEvents().getTournament().getTitle());
            holder.getTournamentLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getTournamentLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Decides score texts, spoiler and name colors on a detail row. Full mode shows numbers only
     * for live or complete events; compact mode decides by isHideScores alone. In both, a spoiler
     * tap reports the reveal, clears hideScores in the model and requests a full rebind before
     * updating this holder.
     */
    private void bindScores(@NonNull MatchDetailViewHolder holder, int position) {
        if (!compactMode) {
            if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null &&
                    (matches.get(position).getListSeriesEvents().isLive() || matches.get(position).getListSeriesEvents().isComplete())) {

                // Hidden scores show the spoiler and dim both names to gray_light.
                if (matches.get(position).getListSeriesEvents().isHideScores()) {
                    holder.getSpoilerImage().setVisibility(View.VISIBLE);
                    holder.getScoreOne().setVisibility(View.GONE);
                    holder.getScoreTwo().setVisibility(View.GONE);
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
                } else {
                    holder.getSpoilerImage().setVisibility(View.GONE);
                    holder.getScoreOne().setVisibility(View.VISIBLE);
                    holder.getScoreTwo().setVisibility(View.VISIBLE);
                    // Names start white; a complete event then gets winner colors from
                    // setTeamTextColors, while a live one stays white.
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    if (matches.get(position).getListSeriesEvents().isComplete()) {
                        setTeamTextColors(holder, position);
                    } else {
                        holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    }

                    //bind team one scores
                    if (matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().size() > 0
                            && matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
                        holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    } else {
                        // A missing roster or null score shows "0"; for example rosters scoring
                        // null and 2 read 0 and 2.
                        holder.getScoreOne().setText("0");
                    }

                    //bind team two scores
                    if (matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().size() > 1
                            && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                        holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                    } else {
                        holder.getScoreTwo().setText("0");
                    }
                }
            } else {
                // Upcoming events hide the scores and spoiler and keep both names white.
                holder.getSpoilerImage().setVisibility(View.GONE);
                holder.getScoreOne().setVisibility(View.GONE);
                holder.getScoreTwo().setVisibility(View.GONE);
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
            }

            // Full-mode reveal: each score text is shown when its score exists and hidden
            // otherwise, then setTeamTextColors colors names and scores.
            holder.getSpoilerImage().setOnClickListener(v -> {
                listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                matches.get(position).getListSeriesEvents().setHideScores(false);
                notifyDataSetChanged();
                holder.getScoreTwo().setVisibility(View.VISIBLE);
                holder.getScoreOne().setVisibility(View.VISIBLE);
                holder.getSpoilerImage().setVisibility(View.GONE);

                //bind team two score
                if (matches.get(position).getListSeriesEvents().getRosters() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                    holder.getScoreTwo().setVisibility(View.VISIBLE);
                } else {
                    holder.getScoreTwo().setVisibility(View.GONE);
                }

                //bind team one score
                if (matches.get(position).getListSeriesEvents().getRosters() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreOne().setVisibility(View.VISIBLE);
                } else {
                    holder.getScoreOne().setVisibility(View.GONE);
                }
                //change score text color after displaying score
                setTeamTextColors(holder, position);
            });
        } else {
            // A view holds one click listener, so this compact listener is replaced by the one set
            // after the visibility step below.
            holder.getSpoilerImage().setOnClickListener(v -> {
                listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                matches.get(position).getListSeriesEvents().setHideScores(false);
                notifyDataSetChanged();
                holder.getScoreTwo().setVisibility(View.VISIBLE);
                holder.getScoreOne().setVisibility(View.VISIBLE);
                holder.getSpoilerImage().setVisibility(View.GONE);

                //bind team two score
                if (matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                    holder.getScoreTwo().setVisibility(View.VISIBLE);
                } else {
                    holder.getScoreTwo().setVisibility(View.GONE);
                }

                //bind team one score
                if (matches.get(position).getListSeriesEvents().getRosters() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null) {
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreOne().setVisibility(View.VISIBLE);
                } else {
                    holder.getScoreOne().setVisibility(View.GONE);
                }
            });
            // Compact with hidden scores: the spoiler shows, both score texts hide and both names
            // are dimmed to txt_notification_matches.
            if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().isHideScores()) {
                holder.getSpoilerImage().setVisibility(View.VISIBLE);
                holder.getScoreOne().setVisibility(View.GONE);
                holder.getScoreTwo().setVisibility(View.GONE);
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
            } else {
                holder.getSpoilerImage().setVisibility(View.GONE);
                // Compact with visible scores: the higher scorer's name and score are white and
                // the other side's are txt_notification_matches, with both texts written in each
                // branch; for example 1–2 whitens side two. Equal scores reach the last branch and
                // make all four white.
                if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                } else if (matches.get(position).getListSeriesEvents() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                } else {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                    if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null) {
                        holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                        holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                    } else {
                        holder.getScoreOne().setText("");
                        holder.getScoreTwo().setText("");
                    }
                }
            }

            // Final compact spoiler listener: it reports the reveal, clears the flag, requests a
            // rebind and applies the same coloring as the step above right away.
            holder.getSpoilerImage().setOnClickListener(v -> {
                listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
                matches.get(position).getListSeriesEvents().setHideScores(false);
                notifyDataSetChanged();
                holder.getSpoilerImage().setVisibility(View.GONE);
                holder.getScoreTwo().setVisibility(View.VISIBLE);
                holder.getScoreOne().setVisibility(View.VISIBLE);
                if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                                matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.txt_notification_matches));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                } else {
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOne().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()));
                    holder.getScoreTwo().setText(String.valueOf(matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()));
                }
            });
        }
    }

    /**
     * Binds the tournament head's notification toggle, spoiler and live state. The forfeit banner
     * is hidden on every notification toggle and on every upcoming bind.
     */
    private void bindNotificationAndLive(@NonNull MatchSeriesViewHolder2 holder, int position) {

        // The toggle returns early without a notification object; otherwise it flips the model
        // flag, swaps the icon, reports the new state and hides the forfeit banner in both
        // directions.
        holder.getNotificationIcon().setOnClickListener(v -> {
            if (matches.get(position).getListSeriesEvents().getNotification() == null) {
                return;
            }
            if (matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                holder.getNotificationIcon().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                holder.getWinByForfeitLayout().setVisibility(View.GONE);
                matches.get(position).getListSeriesEvents().getNotification().setEnabled(false);
                listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), false);
            } else {
                holder.getNotificationIcon().setImageResource(R.drawable.ic_notification_matches_active_new);
                matches.get(position).getListSeriesEvents().getNotification().setEnabled(true);
                listener.onNotificationsToggle(matches.get(position).getListSeriesEvents().getId(), true);
                holder.getWinByForfeitLayout().setVisibility(View.GONE);
            }
        });

        // The reveal hides the spoiler and writes scores and colors first, then reports, clears
        // hideScores and requests a full rebind.
        holder.getSpoilerIcon().setOnClickListener(v -> {
            holder.getSpoilerIcon().setVisibility(View.GONE);
            //bind scores
            setTournamentScoreText(holder, position);
            listener.onRevealResults(matches.get(position).getListSeriesEvents().getId());
            matches.get(position).getListSeriesEvents().setHideScores(false);
            notifyDataSetChanged();
        });

        // Chooses between live, complete and upcoming. Live rows reset all four colors to white
        // and then show the spoiler when scores are hidden or the entry is a forfeit, and the
        // scores otherwise.
        if (matches.get(position) != null) {
            if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().isLive()) {
                holder.getLiveChatLayout().setVisibility(View.VISIBLE);
                holder.getLiveIcon().setVisibility(View.VISIBLE);
                holder.getDotIcon().setVisibility(View.VISIBLE);
                holder.getChatCountText().setVisibility(View.VISIBLE);
                holder.getCommentsLayout().setVisibility(View.GONE);
                if (matches.get(position).getListSeriesEvents().getChatRoomData() != null) {
                    holder.getChatCountText().setText(matches.get(position).getListSeriesEvents().getChatRoomData().getTotal_user_count() + " in chat");
                    holder.getChatCountText().setVisibility(View.VISIBLE);
                } else {
                    holder.getChatCountText().setVisibility(View.GONE);
                    holder.getDotIcon().setVisibility(View.GONE);
                }
                holder.getNotificationLayout().setVisibility(View.GONE);
                holder.getScoreOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));

                if (matches.get(position).getListSeriesEvents().isHideScores() || matches.get(position).isForFeit()) {
                    holder.getSpoilerIcon().setVisibility(View.VISIBLE);
                    holder.getScoreOneText().setVisibility(View.GONE);
                    holder.getScoreTwoText().setVisibility(View.GONE);
                } else {
                    setScoreText(holder, position);
                    holder.getSpoilerIcon().setVisibility(View.GONE);
                    holder.getScoreOneText().setVisibility(View.VISIBLE);
                    holder.getScoreTwoText().setVisibility(View.VISIBLE);
                }
            } else if (matches.get(position).getListSeriesEvents().isComplete()) {
                // Complete rows hide the live and chat views and the notification layout, and pick
                // scores or spoiler by isHideScores; with hidden scores both names are set white.
                holder.getLiveChatLayout().setVisibility(View.GONE);
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getDotIcon().setVisibility(View.GONE);
                holder.getChatCountText().setVisibility(View.GONE);
                if (matches.get(position).getListSeriesEvents().getComments() != null) {
                    holder.getCommentsLayout().setVisibility(View.VISIBLE);
                    holder.getChatCountText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                } else {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                }
                holder.getNotificationLayout().setVisibility(View.GONE);
                holder.getScoreOneText().setVisibility(View.VISIBLE);
                holder.getScoreTwoText().setVisibility(View.VISIBLE);

                if (!matches.get(position).getListSeriesEvents().isHideScores()) {
                    setTournamentScoreText(holder, position);
                    holder.getScoreTwoText().setVisibility(View.VISIBLE);
                    holder.getScoreOneText().setVisibility(View.VISIBLE);
                    holder.getSpoilerIcon().setVisibility(View.GONE);
                } else {
                    holder.getScoreTwoText().setVisibility(View.GONE);
                    holder.getScoreOneText().setVisibility(View.GONE);

                    holder.getSpoilerIcon().setVisibility(View.VISIBLE);
                    holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                }
                // This later comment check decides the final visibility: a total of 0 hides the
                // layout that the check above showed.
                if (matches.get(position).getListSeriesEvents() != null &&
                        matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                    holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                    holder.getCommentsLayout().setVisibility(View.VISIBLE);
                } else {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                }

            } else {
                // Upcoming rows hide the live views, spoiler and scores, whiten both names, and
                // show the notification layout and start time.
                holder.getLiveChatLayout().setVisibility(View.GONE);
                holder.getSpoilerIcon().setVisibility(View.GONE);
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getDotIcon().setVisibility(View.GONE);
                holder.getCompetitorOneText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoText().setTextColor(context.getResources().getColor(R.color.white));
                holder.getChatCountText().setVisibility(View.GONE);
                if (matches.get(position).getListSeriesEvents() != null &&
                        matches.get(position).getListSeriesEvents().getComments() != null && matches.get(position).getListSeriesEvents().getComments().getTotalCount() != 0) {
                    holder.getCommentsText().setText(String.valueOf(matches.get(position).getListSeriesEvents().getComments().getTotalCount()));
                    holder.getCommentsLayout().setVisibility(View.VISIBLE);
                } else {
                    holder.getCommentsLayout().setVisibility(View.GONE);
                }
                holder.getNotificationLayout().setVisibility(View.VISIBLE);
                holder.getScoreOneText().setVisibility(View.GONE);
                holder.getScoreTwoText().setVisibility(View.GONE);
                bindTournamentStartTime(holder, position);
                // The icon follows the notification's enabled state; the forfeit banner is hidden
                // in both cases.
                if (matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getNotification() != null
                        && matches.get(position).getListSeriesEvents().getNotification().isEnabled()) {
                    holder.getNotificationIcon().setImageResource(R.drawable.ic_notification_matches_active_new);
                    holder.getWinByForfeitLayout().setVisibility(View.GONE);
                } else {
                    holder.getNotificationIcon().setImageResource(R.drawable.ic_img_notification_inactive_matches);
                    holder.getWinByForfeitLayout().setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Colors detail-row names and scores. With two rosters, a complete event with both scores
     * whitens the winner and grays the loser, and a tie grays all four; a live event whitens all
     * four; anything else, including fewer than two rosters, grays all four. For example complete
     * 3–1 whitens side one and complete 2–2 grays everything.
     */
    private void setTeamTextColors(@NonNull MatchDetailViewHolder holder, int position) {
        if (matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
            if (matches.get(position).getListSeriesEvents().isComplete() && matches.get(position).getListSeriesEvents().getRosters() != null
                    && matches.get(position).getListSeriesEvents().getRosters().size() > 1
                    && matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null
                    && matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
                } else if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() <
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.gray_light));
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
                }
            } else if (matches.get(position).getListSeriesEvents().isLive()) {
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.gray_light));
                holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
            }
        } else {
            holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
            holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
            holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.gray_light));
            holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
        }
    }

    /**
     * Detail-row counterpart of bindPredictionIcons: each arrow shows only for a roster whose
     * predictions report isUserPredictedWinner, and every path sets both arrows.
     */
    private void bindPredictionIconsSeries(@NonNull MatchDetailViewHolder holder, int position) {
        if (matches != null && matches.get(position) != null && matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0) != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPredictions().isUserPredictedWinner()) {
                    holder.getPredictedArrowOne().setVisibility(View.VISIBLE);
                } else {
                    holder.getPredictedArrowOne().setVisibility(View.GONE);
                }
            } else {
                holder.getPredictedArrowOne().setVisibility(View.GONE);
            }
            if (matches.get(position).getListSeriesEvents().getRosters().size() > 1
                    && matches.get(position).getListSeriesEvents().getRosters().get(1) != null
                    && matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions() != null) {
                if (matches.get(position).getListSeriesEvents().getRosters().get(1).getPredictions().isUserPredictedWinner()) {
                    holder.getPredictedArrowTwo().setVisibility(View.VISIBLE);
                } else {
                    holder.getPredictedArrowTwo().setVisibility(View.GONE);
                }
            } else {
                holder.getPredictedArrowTwo().setVisibility(View.GONE);
            }
        } else {
            holder.getPredictedArrowOne().setVisibility(View.GONE);
            holder.getPredictedArrowTwo().setVisibility(View.GONE);
        }
    }


    /**
     * Sets detail-row names: a team roster uses its first team's name, a player roster uses the
     * first player's nick name and then first name, and a player-side competitor two with neither
     * name reads TBD. No rosters give TBD for both.
     */
    private void bindTeamNamesSeries(@NonNull MatchDetailViewHolder holder, int position) {
        if (matches.get(position).getListSeriesEvents() != null && matches.get(position).getListSeriesEvents().getRosters() != null
                && matches.get(position).getListSeriesEvents().getRosters().size() > 0) {
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().size() > 0) {
                holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getTeams().get(0).getName());
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1) {
                    holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getTeams().get(0).getName());
                } else {
                    holder.getCompetitorTwoName().setText("TBD");
                }
            } else {
                if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers() != null && matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().size() > 0) {
                    if (matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name() != null) {
                        holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getNick_name());
                    } else {
                        holder.getCompetitorOneName().setText(matches.get(position).getListSeriesEvents().getRosters().get(0).getPlayers().get(0).getFirst_name());
                    }
                    if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name() != null) {
                        holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getNick_name());
                    } else if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 && matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers() != null &&
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getFirst_name() != null) {
                        holder.getCompetitorTwoName().setText(matches.get(position).getListSeriesEvents().getRosters().get(1).getPlayers().get(0).getFirst_name());
                    } else {
                        holder.getCompetitorTwoName().setText("TBD");
                    }
                }
            }
            // Only the leading side is whitened here and the other color is left as is. bindScores
            // runs later in bindTournamentRow and sets both name colors on each of its paths, so
            // its colors are the ones that remain.
            if (matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() != null &&
                    matches.get(position).getListSeriesEvents().getRosters().get(0).getScore() >
                            matches.get(position).getListSeriesEvents().getRosters().get(1).getScore()) {
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (matches.get(position).getListSeriesEvents().getRosters().size() > 1 &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() != null &&
                        matches.get(position).getListSeriesEvents().getRosters().get(1).getScore() >
                                matches.get(position).getListSeriesEvents().getRosters().get(0).getScore()) {
                    holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        } else {
            holder.getCompetitorOneName().setText("TBD");
            holder.getCompetitorTwoName().setText("TBD");
        }
    }
}
