/*
 * Renders one group's entries as a flat list with four row kinds, chosen from flags on each
 * MatchSeriesData: a favorite team or player header (type 0), a no-matches notice (2), an
 * add-teams-or-players prompt (4) and a match row (1). onCreateViewHolder maps each type to its
 * layout and holder, and gives the header and match holders the same list and this adapter.
 * onBindViewHolder then dispatches by holder class. A match row is drawn as upcoming with a
 * countdown, live, completed with a score badge, or completed with results hidden behind a spoiler
 * icon. Each state sets visibilities explicitly because holders are recycled between rows.
 */
package com.torrilor.adapter.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.AddTeamsViewHolder;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.match.MatchCountViewHolder;
import com.torrilor.viewholder.matchseries.FavoriteViewHolder;
import com.torrilor.viewholder.matchseries.MatchSeriesViewHolder;

import ui.drag.RecycledListener;
import ui.favorites.SelectionIdListener;
import ui.notify.GroupListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class MatchSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The same list object is handed to the header and match holders.
     */
    private ArrayList<MatchSeriesData> matches;
    private RecycledListener callback;
    private SelectionIdListener favoriteListener;
    private GroupListener itemCallback;

    /**
     * When true, completed matches whose results are not revealed show the spoiler icon instead of
     * a score.
     */
    private boolean spoilerEnabled = false;

    public MatchSeriesAdapter(Context context, ArrayList<MatchSeriesData> matches, RecycledListener callback, SelectionIdListener favoriteListener, boolean spoilerEnabled, GroupListener itemCallback) {
        this.context = context;
        this.matches = matches;
        this.callback = callback;
        this.spoilerEnabled = spoilerEnabled;
        this.favoriteListener = favoriteListener;
        this.itemCallback = itemCallback;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Flags are tested in this order, so an entry that is a team header wins over its other flags.
     * An entry with none of the three flags becomes a match row.
     */
    @Override
    public int getItemViewType(int position) {
        if (matches.get(position).isTeamHeader()){
            return 0;
        }else if (matches.get(position).isNoMatchHeader()){
            return 2;
        }else if (matches.get(position).isAddTeam()){
            return 4;
        }else {
            return 1;
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each bind method reads the
     * entry at position from matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FavoriteViewHolder){
            bindFavoriteTeam((FavoriteViewHolder) holder, position);
        }

        if (holder instanceof MatchSeriesViewHolder){
            bindMatch((MatchSeriesViewHolder) holder,position);
        }

        if (holder instanceof MatchCountViewHolder){
        bindNoMatch((MatchCountViewHolder) holder,position);
        }

        if (holder instanceof AddTeamsViewHolder){
            bindAddPlayersOrTeams((AddTeamsViewHolder) holder,position);
        }
    }

    /**
     * Any view type other than 0, 2 or 4 falls through to the match row layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (viewType == 0){
            view =  inflater.inflate(R.layout.layout_favorite_team_item_cell,parent,false);
            return new FavoriteViewHolder(view,context,callback,favoriteListener,matches,this);
        }else if (viewType== 2){
            view = inflater.inflate(R.layout.layout_no_match_favorites,parent,false);
            return new MatchCountViewHolder(view);
        }else if (viewType == 4){
            view = inflater.inflate(R.layout.item_add_team,parent,false);
            return new AddTeamsViewHolder(view,favoriteListener);
        }
        else{
            view = inflater.inflate(R.layout.new_home_favorite_item,parent,false);
            return new MatchSeriesViewHolder(view,context,favoriteListener,matches,this,itemCallback);
        }
    }

    /**
     * Every no-match row gets the same fixed string; the entry itself is not read.
     */
    private void bindNoMatch(MatchCountViewHolder holder, int position){
        holder.getMatchCountView().setText(R.string.no_matches_scheduled_1);
    }

    /**
     * The first roster is read without a size check, so this depends on bindMatch having confirmed
     * a non-empty roster list. A side loads its team thumbnail only when the roster, its team and
     * the team's images all exist and the images are not marked fallback. Every other case sets
     * the placeholder, which also replaces a logo left by a recycled row. The second side draws
     * into getLogo and uses the placeholder when there is only one roster.
     */
    private void bindLogos(MatchSeriesViewHolder holder, int position){
        if (matches.get(position).getRosters().get(0)!=null){
            if (matches.get(position).getRosters().get(0).getTeam()!=null){
                if (matches.get(position).getRosters().get(0).getTeam().getImages()!=null){
                    if (!matches.get(position).getRosters().get(0).getTeam().getImages().isFallback()){
                        CommonUtils.loadImageDirect(matches.get(position).getRosters().get(0).getTeam().getImages().getThumbnail(),holder.getTeamOneLogo());
                    }else {
                        holder.getTeamOneLogo().setImageResource(R.drawable.ic_noteamlogo);

                    }
                }else {
                    holder.getTeamOneLogo().setImageResource(R.drawable.ic_noteamlogo);
                }
            }else {
                holder.getTeamOneLogo().setImageResource(R.drawable.ic_noteamlogo);
            }

        }else {
            holder.getTeamOneLogo().setImageResource(R.drawable.ic_noteamlogo);
        }


        if (matches.get(position).getRosters().size()>1){
            if (matches.get(position).getRosters().get(1)!=null){
                if (matches.get(position).getRosters().get(1).getTeam()!=null){
                    if (matches.get(position).getRosters().get(1).getTeam().getImages()!=null){
                        if (!matches.get(position).getRosters().get(1).getTeam().getImages().isFallback()){
                            CommonUtils.loadImageDirect(matches.get(position).getRosters().get(1).getTeam().getImages().getThumbnail(),holder.getLogo());
                        }else {
                                holder.getLogo().setImageResource(R.drawable.ic_noteamlogo);

                        }
                    }else {
                        holder.getLogo().setImageResource(R.drawable.ic_noteamlogo);

                    }
                }else {
                    holder.getLogo().setImageResource(R.drawable.ic_noteamlogo);

                }

            }else {
                holder.getLogo().setImageResource(R.drawable.ic_noteamlogo);

            }
        }else {
            holder.getLogo().setImageResource(R.drawable.ic_noteamlogo);
        }
    }

    /**
     * Fills a match row in three passes: the date line, then the status views for the match state,
     * then team names and logos. A null entry leaves the holder unchanged.
     */
    private void bindMatch(MatchSeriesViewHolder holder, final int position){
        if (matches.get(position)!=null){
            // A postponed match shows the postponed text in place of a date, and the countdown is
            // hidden further down.
            if (!matches.get(position).isPostponed()){
                bindDate(holder,matches.get(position).getStart());
            }else {
                if (context.getResources()!=null){
                    holder.getDateText().setText(context.getResources().getString(R.string.postponed));
                }
                holder.getDateText().setVisibility(View.VISIBLE);
            }

            // Upcoming and live matches never show a score or spoiler icon. Of the date, time and
            // score views, a live match shows none, only the live marker.
            if (!matches.get(position).isComplete()){
                holder.getHideSpoilerIcon().setVisibility(View.GONE);
                holder.getStatusText().setVisibility(View.GONE);
                if (matches.get(position).isLive()){
                    holder.getLiveIcon().setVisibility(View.VISIBLE);
                    holder.getTimeText().setVisibility(View.GONE);
                    holder.getScoreView().setVisibility(View.GONE);
                    holder.getDateText().setVisibility(View.GONE);
                }else {
                    holder.getLiveIcon().setVisibility(View.GONE);
                    holder.getDateText().setVisibility(View.VISIBLE);
                    holder.getTimeText().setVisibility(View.VISIBLE);
                    holder.getScoreView().setVisibility(View.GONE);
                    if (!matches.get(position).isPostponed()){
                        bindCountdown(holder.getTimeText(),matches.get(position).getStart());
                    }else {
                        holder.getTimeText().setVisibility(View.GONE);
                    }
                }
            }else {
                holder.getLiveIcon().setVisibility(View.GONE);
                holder.getTimeText().setVisibility(View.VISIBLE);
                holder.getDateText().setVisibility(View.GONE);
                // formatTimeAgoAlways fills the time text first. When results are shown,
                // bindScores replaces it with formatTimeAgo on the same end time.
                String timeAgo = TimeAgoUtils.formatTimeAgoAlways(matches.get(position).getEnd());
                holder.getTimeText().setText(timeAgo);
                // Hidden results collapse the row to the spoiler icon, with score, status, time
                // and date all hidden.
                if (!matches.get(position).isRevealResults() && spoilerEnabled){
                    holder.getHideSpoilerIcon().setImageResource(R.drawable.ic_img_spoiler_new_matches);
                    holder.getHideSpoilerIcon().setVisibility(View.VISIBLE);
                    holder.getStatusText().setVisibility(View.GONE);
                    holder.getScoreView().setVisibility(View.GONE);
                    holder.getTimeText().setVisibility(View.GONE);
                    holder.getDateText().setVisibility(View.GONE);
                }else {
                    bindResult(holder,matches.get(position),position);
                }
                // Runs after bindResult, so a non-zero placement replaces the W, L or D text while
                // keeping the badge background. When results are hidden it still writes text into
                // the hidden status view.
                bindPlacement(matches,position,holder);
            }

            // Names and logos are set only when at least one roster exists. Each side prefers the
            // full name, then short_name, then TBD. The second side is TBD when there is a single
            // roster.
            if (matches.get(position).getRosters()!=null && matches.get(position).getRosters().size()>0){
                if (matches.get(position).getRosters().get(0)!=null){
                    if (matches.get(position).getRosters().get(0).getTeam()!=null){
                        if (matches.get(position).getRosters().get(0).getTeam().getName()!=null){
                            holder.getTeamOneShort().setText(matches.get(position).getRosters().get(0).getTeam().getName());
                        }else if (matches.get(position).getRosters().get(0).getTeam().getShort_name()!=null){
                            holder.getTeamOneShort().setText(matches.get(position).getRosters().get(0).getTeam().getShort_name());

                        }else {
                            holder.getTeamOneShort().setText("TBD");
                        }
                    }else {
                        holder.getTeamOneShort().setText("TBD");

                    }
                }else {
                    holder.getTeamOneShort().setText("TBD");
                }
                if (matches.get(position).getRosters().size()>1) {
                    if (matches.get(position).getRosters().get(1) != null) {
                        if (matches.get(position).getRosters().get(1).getTeam() != null) {
                            if (matches.get(position).getRosters().get(1).getTeam().getName() != null) {
                                holder.getTeamTwoShort().setText(matches.get(position).getRosters().get(1).getTeam().getName());

                            } else if (matches.get(position).getRosters().get(1).getTeam().getShort_name() != null) {
                                holder.getTeamTwoShort().setText(matches.get(position).getRosters().get(1).getTeam().getShort_name());
                            } else {
                                holder.getTeamTwoShort().setText("TBD");

                            }
                        } else {
                            holder.getTeamTwoShort().setText("TBD");

                        }
                    } else {
                        holder.getTeamTwoShort().setText("TBD");

                    }
                }
                    else {
                        holder.getTeamTwoShort().setText("TBD");
                    }

                bindLogos(holder,position);
            }
        }

    }

    /**
     * Zero means no placement and leaves the status text alone. Any other number gets an English
     * ordinal suffix: 1 gives 1st, 2 gives 2nd, 3 gives 3rd, and other values take th, so 5 gives
     * 5th.
     */
    public void bindPlacement(ArrayList<MatchSeriesData> matchSeriesDataArrayList, int position, MatchSeriesViewHolder holder){
        if (matchSeriesDataArrayList.get(position).getPlacement()!=0){
            if (matchSeriesDataArrayList.get(position).getPlacement()== 1){
                holder.getStatusText().setText(matchSeriesDataArrayList.get(position).getPlacement()+"st");
            }else if (matchSeriesDataArrayList.get(position).getPlacement()== 2){
                holder.getStatusText().setText(matchSeriesDataArrayList.get(position).getPlacement()+"nd");
            }else if (matchSeriesDataArrayList.get(position).getPlacement()== 3){
                holder.getStatusText().setText(matchSeriesDataArrayList.get(position).getPlacement()+"rd");
            }else {
                holder.getStatusText().setText(matchSeriesDataArrayList.get(position).getPlacement()+"th");
            }
        }
    }

        /**
         * Here matches is the single entry and shadows the list field. The forfeit map must be
         * non-null with non-null values. The last key whose value is true, in the map's iteration
         * order, becomes winnerId. With no such key, the entry's left and right scores choose the
         * badge. A key equal to the first roster's id, as converted by String.valueOf, yields
         * bindScores(0, 2), an L badge; any other key yields 2 and 0, a W. With roster scores 3
         * and 1 and the first roster's id flagged, the row shows 3 and 1 beside an L.
         */
        public void bindResult(MatchSeriesViewHolder holder, MatchSeriesData matches, int position) {

            int left = matches.getLeftScore();
            int right = matches.getRightScore();
            String winnerId="";
            for (Map.Entry<String, Boolean> mapEntry : matches.getForfeit().entrySet()) {
                Boolean value = mapEntry.getValue();
                if (value){
                    winnerId = mapEntry.getKey();
                }
            }
            if (winnerId==null || winnerId.equals("")){
                bindScores(left,right,holder,position);
            }else {
                if (winnerId.equals(String.valueOf(matches.getRosters().get(0).getId()))){
                    bindScores(0,2,holder,position);
                }else {
                    bindScores(2,0,holder,position);
                }
            }

        }

    /**
     * left and right only pick the badge: W when left is larger, L when it is smaller, D when they
     * are equal, each with white text on its own background. The score digits come from the first
     * two rosters' scores and are blank where a roster or score is missing.
     */
    private void bindScores(int left, int right, MatchSeriesViewHolder holder, int position){
        holder.getStatusText().setVisibility(View.VISIBLE);
        holder.getScoreView().setVisibility(View.VISIBLE);
        holder.getDateText().setVisibility(View.GONE);
        holder.getTimeText().setVisibility(View.VISIBLE);
        String timeAgo = TimeAgoUtils.formatTimeAgo(matches.get(position).getEnd());
        holder.getTimeText().setText(timeAgo);
        if (matches.get(position).getRosters()!=null && matches.get(position).getRosters().size()>0 && matches.get(position).getRosters().get(0).getScore()!=null){
            holder.getScoreOne().setText(String.valueOf(matches.get(position).getRosters().get(0).getScore()));
        }else {
            holder.getScoreOne().setText("");
        }
        if (matches.get(position).getRosters()!=null && matches.get(position).getRosters().size()>1 && matches.get(position).getRosters().get(1).getScore()!=null){
            holder.getScoreTwo().setText(String.valueOf(matches.get(position).getRosters().get(1).getScore()));
        }else {
            holder.getScoreTwo().setText("");
        }
        if (left > right) {
            holder.getStatusText().setText("W");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getStatusText().setBackground(context.getResources().getDrawable(R.drawable.rounded_win_button_background));
        } else if (left < right) {
            holder.getStatusText().setText("L");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getStatusText().setBackground(context.getResources().getDrawable(R.drawable.rounded_lose_button_background));

        } else if (left == right) {
            holder.getStatusText().setText("D");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.white));
            holder.getStatusText().setBackground(context.getResources().getDrawable(R.drawable.rounded_tie_button_background));

        }
        // Emphasis follows the roster scores, not left and right. The higher side's score and name
        // turn white and the other side's turn fifty_alpha_white. A tie or a missing score makes
        // all four white. With fewer than two rosters the text colours are not touched.
        if (matches.get(position)!=null && matches.get(position).getRosters()!=null && matches.get(position).getRosters().size()>1){
            if (matches.get(position).getRosters().get(0).getScore()!=null && matches.get(position).getRosters().get(1).getScore()!=null && matches.get(position).getRosters().get(0).getScore()>matches.get(position).getRosters().get(1).getScore()){
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                holder.getTeamOneShort().setTextColor(context.getResources().getColor(R.color.white));
                holder.getTeamTwoShort().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            }else if(matches.get(position).getRosters().get(0).getScore()!=null && matches.get(position).getRosters().get(1).getScore()!=null && matches.get(position).getRosters().get(0).getScore()<matches.get(position).getRosters().get(1).getScore()){
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                holder.getTeamOneShort().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                holder.getTeamTwoShort().setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                holder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                holder.getTeamOneShort().setTextColor(context.getResources().getColor(R.color.white));
                holder.getTeamTwoShort().setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

        /**
         * Formats the time left until start, folding months and weeks into a day count with a
         * month counted as 30 days. For example, 1 month, 2 weeks, 3 days and 4 hours gives 30 +
         * 14 + 3 and shows 47d 4h. Under a day, 5 hours 20 minutes shows 5h 20m, and under an hour
         * only minutes are shown. If no branch matches, the text view is hidden.
         */
        private void bindCountdown(TextView tv, String start) {
            tv.setVisibility(View.VISIBLE);
            Period period = periodUntil(start);
            if (period.getMonths() > 0) {
                tv.setText((period.getMonths() * 30 + (period.getWeeks() * 7) + period.getDays()) + "d " + period.getHours() + "h ");
            } else {
                if (period.getMonths() == 0 && period.getWeeks() > 0){
                    // The weeks times 7 and the days are summed as numbers before d is appended,
                    // because + evaluates left to right. For example, 2 weeks, 3 days and 5 hours
                    // shows 17d 5h.
                    tv.setText((period.getWeeks() * 7) + period.getDays() + "d " + period.getHours() + "h ");
                }else if (period.getDays() > 0) {
                    tv.setText(period.getDays() + "d " + period.getHours() + "h");
                }else if (period.getDays() == 0 && period.getHours() > 0) {
                    tv.setText(period.getHours() + "h " + period.getMinutes() + "m");
                } else if (period.getDays() == 0 && period.getHours() == 0) {
                    tv.setText(period.getMinutes() + "m ");
                } else if (period.getSeconds() > 0) {
                    tv.setText(period.getSeconds() + "s ");
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Measures from the device's current time to start, which Joda-Time parses as ISO-8601
         * text. The period uses Joda's standard fields, so months, weeks and days are filled
         * separately, as bindCountdown expects. A start Joda cannot parse throws here and is not
         * caught.
         */
        private Period periodUntil(String start) {
            DateTime now = new DateTime();
            DateTime nextDate = new DateTime(start);
            return new Period(now, nextDate);
        }

        /**
         * A null or empty start leaves the date text as it was. DateFormat.parse(String) can stop
         * before the end of the text, so anything after the seconds, such as a zone suffix, is
         * ignored. The output is a two-digit day, an English short month name and a four-digit
         * year.
         */
        private void bindDate(MatchSeriesViewHolder holder, String startDate){
            if (startDate!=null && startDate.length()!=0){
                // The pattern has no zone, so the device's default zone applies. If parsing fails,
                // parsedDate stays null and the date text is left empty.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                Date parsedDate = null;
                try {
                    parsedDate = inputFormat.parse(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String finalDay = parsedDate != null ? outputFormat.format(parsedDate) : "";

                holder.getDateText().setText(finalDay);
            }
        }

    /**
     * The prompt reads Add Teams for a team entry and Add Players otherwise.
     */
    private void bindAddPlayersOrTeams(AddTeamsViewHolder holder, int position){
        if (!matches.get(position).isTeam()){
         holder.getAddTeamsText().setText("Add Players");
        }else {
            holder.getAddTeamsText().setText("Add Teams");
        }
    }

    /**
     * Fills the header for a favorite team or player. The logo and name are set only when present.
     * The game badge is shown only when the game and its images exist. The notification bell is
     * set only outside edit mode, red when notifications are on and grey otherwise. In edit mode
     * this method leaves the bell unchanged.
     */
    private void bindFavoriteTeam(FavoriteViewHolder holder, int position){
            if (matches.get(position).getTeamImage()!=null){
                CommonUtils.loadImageDirect(matches.get(position).getTeamImage().getDefaultImage(),holder.getLogo());
            }
            if (matches.get(position).getTeamName()!=null){
                holder.getNameText().setText(matches.get(position).getTeamName());
            }

            if (matches.get(position).isFavorite()){
                holder.getFavoriteIcon().setImageResource(R.drawable.ic_favorite_active_big);
            }else {
                holder.getFavoriteIcon().setImageResource(R.drawable.ic_favorite_inactive_new);
            }

            if (matches.get(position).getGame()!=null && matches.get(position).getGame().getImages()!=null){
                CommonUtils.loadImageDirect(matches.get(position).getGame().getImages().getCircle(),holder.getGameLogo());
                holder.getGameLogo().setVisibility(View.VISIBLE);
            }else {
                holder.getGameLogo().setVisibility(View.GONE);
            }

            if (!matches.get(position).isEditModeActive()){
                holder.getNotificationBell().setVisibility(View.VISIBLE);
                if (matches.get(position).isNotificationEnabled()){
                    holder.getNotificationBell().setImageResource(R.drawable.ic_notification_red_new);
                }else {
                    holder.getNotificationBell().setImageResource(R.drawable.ic_notification_grey_new);
                }
            }
    }



}
