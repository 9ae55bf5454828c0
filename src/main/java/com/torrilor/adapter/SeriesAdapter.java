/*
 * Shows NewMatchSeries entries as match cards in a RecyclerView, each inflated from
 * item_stories_new_matches into a MatchViewHolder. bindCard runs for every bind: it wires the
 * spoiler, card and more-matches clicks, then bindGame and bindRosters fill the game badge and
 * both sides, and one of the live branch, bindScores or bindSchedule sets up the score area.
 * applyScoreColors is shared by the completed-score path and the spoiler reveal click, which also
 * clears the series' hideScores flag so later binds show the scores directly. The PlayerListener
 * receives the reveal and more-matches events, while card taps start SeriesDetailActivity here.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.model.NewMatchSeries;
import com.torrilor.model.NewUpcomingRoster;
import com.torrilor.model.upcomingmatchestab.RosterPlayerData;
import com.torrilor.model.upcomingmatchestab.UpcomingTeamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.MatchViewHolder;

import app.analytics.LogUtils;
import app.callback.PlayerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used both to inflate rows and to start SeriesDetailActivity, so it must be able to launch
     * activities.
     */
    private final Context context;
    /**
     * Held by reference and never null-checked, so the list passed in must be non-null; the reveal
     * click writes back into its entries.
     */
    private final ArrayList<NewMatchSeries> series;
    /**
     * Selects the h:mm a pattern when true and HH:mm when false for start times in bindSchedule.
     */
    private final boolean use12HourFormat;
    /**
     * Receives reveal events with the series id and more-matches taps; it must be non-null before
     * any such click.
     */
    private final PlayerListener listener;


    public SeriesAdapter(Context context, ArrayList<NewMatchSeries> series, boolean use12HourFormat, PlayerListener playerListener) {
        this.context = context;
        this.series = series;
        this.use12HourFormat = use12HourFormat;
        this.listener = playerListener;
    }

    /**
     * Entry point for each bind; every visible part of the card is set here or in the helpers it
     * calls, because holders are recycled between series.
     */
    private void bindCard(MatchViewHolder matchViewHolder, int position) {

        // The reveal listener is set before the null check and uses the position captured at this
        // bind. It notifies the listener first, then shows both scores, recolours them and clears
        // hideScores on the model, so a later rebind of this row goes straight to the revealed
        // branch of bindScores.
        matchViewHolder.getSpoilerIcon().setOnClickListener(v -> {
            listener.onRevealResults(series.get(position).getId());
            matchViewHolder.getSpoilerIcon().setVisibility(View.GONE);
            matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
            matchViewHolder.getScoreOne().setVisibility(View.VISIBLE);
            applyScoreColors(matchViewHolder, position);
            series.get(position).setHideScores(false);
        });

        if (series.get(position) != null) {
            // View-more rows swap the detail layout for the more-matches layout; both views are
            // set on every bind so a recycled holder does not keep the other mode.
            if (series.get(position).isViewMore()) {
                matchViewHolder.getMoreMatchesLayout().setVisibility(View.VISIBLE);
                matchViewHolder.getDetailLayout().setVisibility(View.GONE);
            } else {
                matchViewHolder.getMoreMatchesLayout().setVisibility(View.GONE);
                matchViewHolder.getDetailLayout().setVisibility(View.VISIBLE);
            }
            // A tap opens SeriesDetailActivity with the series id, its completion flag and
            // navigate_to_comments set to false, after logging to Amplitude and LogUtils;
            // view-more rows ignore the tap and rely on the more-matches layout's own listener.
            matchViewHolder.getRootLayout().setOnClickListener(v -> {
                if (!series.get(position).isViewMore()) {
                    com.amplitude.api.Amplitude.getInstance().logEvent("View series from home");
                    LogUtils.log("View series from home");
                    Intent intent = new Intent(context, SeriesDetailActivity.class);
                    intent.putExtra("matchId", series.get(position).getId());
                    intent.putExtra("is_series_completed", series.get(position).isComplete());
                    intent.putExtra("navigate_to_comments", false);
                    context.startActivity(intent);
                }
            });

            // The more-matches tap is forwarded unchanged, and the listener decides what to show.
            matchViewHolder.getMoreMatchesLayout().setOnClickListener(v -> listener.onMoreMatchesClick());


            // Game and sides are bound before the state branch, so each of the three states only
            // has to adjust scores, icons and name colours.
            bindGame(matchViewHolder, position);
            bindRosters(matchViewHolder, position);
            // Live is checked before complete, so a live series hides both scores and the spoiler
            // icon whatever its hideScores flag, and shows both names in white.
            if (series.get(position).isLive()) {
                matchViewHolder.getLiveIcon().setVisibility(View.VISIBLE);
                matchViewHolder.getSpoilerIcon().setVisibility(View.GONE);
                matchViewHolder.getScoreOne().setVisibility(View.GONE);
                matchViewHolder.getScoreTwo().setVisibility(View.GONE);
                matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.white));
            } else if (series.get(position).isComplete()) {
                // Completed series may still be hidden behind the spoiler icon, depending on
                // hideScores.
                bindScores(matchViewHolder, position);
            } else {
                // Anything neither live nor complete is treated as upcoming and shows its
                // schedule.
                bindSchedule(matchViewHolder, position);
            }
        }
    }

    /**
     * With a null series or game, the badge keeps the recycled holder's earlier acronym and
     * colour.
     */
    private void bindGame(MatchViewHolder matchViewHolder, int position) {
        if (series.get(position) != null && series.get(position).getGame() != null) {
            matchViewHolder.getGameName().setText(series.get(position).getGame().getAcronym());
            // The colour is stored without a leading #, so one is prefixed before
            // Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
            // Example: "1A2B3C" becomes "#1A2B3C".
            String hexColor = "#" + series.get(position).getGame().getColor();
            matchViewHolder.getGameName().setBackgroundColor(Color.parseColor(hexColor));
        }
    }

    /**
     * Roster 0 fills side one and roster 1 fills side two; within a roster the first team wins
     * over the first player, and a roster with neither shows TBD with the TBD competitor image.
     * With no rosters at all, both sides show TBD.
     */
    private void bindRosters(MatchViewHolder matchViewHolder, int position) {

        if (series.get(position).getRosters()!=null && series.get(position).getRosters().size()>0){

            if (series.get(position).getRosters().get(0).getTeams()!=null && series.get(position).getRosters().get(0).getTeams().size()>0){

                // Names longer than five characters are cut to their first four. Example: "ABCDEF"
                // shows "ABCD", while "ABCDE" is shown whole; a null short name would throw here.
                if (series.get(position).getRosters().get(0).getTeams().get(0).getShort_name().length()>5){
                    String nickname=series.get(position).getRosters().get(0).getTeams().get(0).getShort_name().substring(0,4);
                    matchViewHolder.getTeamOneName().setText(nickname);
                }else {
                    matchViewHolder.getTeamOneName().setText(series.get(position).getRosters().get(0).getTeams().get(0).getShort_name());
                }

                // A fallback image is replaced by the local no-team logo instead of loading the
                // remote thumbnail.
                if (!series.get(position).getRosters().get(0).getTeams().get(0).getImages().isFallback()){
                    CommonUtils.loadImageDirect(series.get(position).getRosters().get(0).getTeams().get(0).getImages().getThumbnail(),matchViewHolder.getTeamOneImage());
                }else {
                    matchViewHolder.getTeamOneImage().setImageResource(R.drawable.ic_noteamlogo);
                }

                if (series.get(position).getRosters().get(0).getTeams().get(0).isFavorite()){
                    matchViewHolder.getFavOneIcon().setVisibility(View.VISIBLE);
                }else {
                    matchViewHolder.getFavOneIcon().setVisibility(View.GONE);
                }

            }else if (series.get(position).getRosters().get(0).getPlayers()!=null && series.get(position).getRosters().get(0).getPlayers().size()>0){

                if (series.get(position).getRosters().get(0).getPlayers().get(0).getNick_name().length()>5){
                    String nickname=series.get(position).getRosters().get(0).getPlayers().get(0).getNick_name().substring(0,4);
                    matchViewHolder.getTeamOneName().setText(nickname);
                }else {
                    matchViewHolder.getTeamOneName().setText(series.get(position).getRosters().get(0).getPlayers().get(0).getNick_name());
                }


                if (!series.get(position).getRosters().get(0).getPlayers().get(0).getImages().isFallback()){
                    CommonUtils.loadImageDirect(series.get(position).getRosters().get(0).getPlayers().get(0).getImages().getThumbnail(),matchViewHolder.getTeamOneImage());
                }else {
                    matchViewHolder.getTeamOneImage().setImageResource(R.drawable.ic_noteamlogo);
                }

                if (series.get(position).getRosters().get(0).getPlayers().get(0).isFavorite()){
                    matchViewHolder.getFavOneIcon().setVisibility(View.VISIBLE);
                }else {
                    matchViewHolder.getFavOneIcon().setVisibility(View.GONE);
                }

            }else {
                // On this TBD path the favourite icon is not touched, so it keeps the visibility
                // set by the previous bind.
                matchViewHolder.getTeamOneName().setText("TBD");
                matchViewHolder.getTeamOneImage().setImageResource(R.drawable.ic_tbdcompetitor);
            }

            // A series with a single roster shows TBD on side two.
            if (series.get(position).getRosters().size()>1){
                if (series.get(position).getRosters().get(1).getTeams()!=null && series.get(position).getRosters().get(1).getTeams().size()>0){

                    if (series.get(position).getRosters().get(1).getTeams().get(0).getShort_name().length()>5){
                        String nickname=series.get(position).getRosters().get(1).getTeams().get(0).getShort_name().substring(0,4);
                        matchViewHolder.getTeamTwoName().setText(nickname);
                    }else {
                        matchViewHolder.getTeamTwoName().setText(series.get(position).getRosters().get(1).getTeams().get(0).getShort_name());
                    }


                    if (!series.get(position).getRosters().get(1).getTeams().get(0).getImages().isFallback()){
                        CommonUtils.loadImageDirect(series.get(position).getRosters().get(1).getTeams().get(0).getImages().getThumbnail(),matchViewHolder.getTeamTwoImage());
                    }else {
                        matchViewHolder.getTeamTwoImage().setImageResource(R.drawable.ic_noteamlogo);
                    }

                    if (series.get(position).getRosters().get(1).getTeams().get(0).isFavorite()){
                        matchViewHolder.getFavTwoIcon().setVisibility(View.VISIBLE);
                    }else {
                        matchViewHolder.getFavTwoIcon().setVisibility(View.GONE);
                    }

                }else if (series.get(position).getRosters().get(1).getPlayers()!=null && series.get(position).getRosters().get(1).getPlayers().size()>0){

                    if (series.get(position).getRosters().get(1).getPlayers().get(0).getNick_name().length()>5){
                        String nickname=series.get(position).getRosters().get(1).getPlayers().get(0).getNick_name().substring(0,4);
                        matchViewHolder.getTeamTwoName().setText(nickname);
                    }else {

                        matchViewHolder.getTeamTwoName().setText(series.get(position).getRosters().get(1).getPlayers().get(0).getNick_name());
                    }

                    if (!series.get(position).getRosters().get(1).getPlayers().get(0).getImages().isFallback()){
                        CommonUtils.loadImageDirect(series.get(position).getRosters().get(1).getPlayers().get(0).getImages().getThumbnail(),matchViewHolder.getTeamTwoImage());
                    }else {
                        matchViewHolder.getTeamTwoImage().setImageResource(R.drawable.ic_noteamlogo);
                    }

                    if (series.get(position).getRosters().get(1).getPlayers().get(0).isFavorite()){
                        matchViewHolder.getFavTwoIcon().setVisibility(View.VISIBLE);
                    }else {
                        matchViewHolder.getFavTwoIcon().setVisibility(View.GONE);
                    }

                }else {
                    matchViewHolder.getTeamTwoName().setText("TBD");
                    matchViewHolder.getTeamTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
                }
            }else {
                matchViewHolder.getTeamTwoName().setText("TBD");
                matchViewHolder.getTeamTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
            }

        }else {
            matchViewHolder.getTeamOneName().setText("TBD");
            matchViewHolder.getTeamTwoName().setText("TBD");
            matchViewHolder.getTeamOneImage().setImageResource(R.drawable.ic_tbdcompetitor);
            matchViewHolder.getTeamTwoImage().setImageResource(R.drawable.ic_tbdcompetitor);
        }
    }

    /**
     * Upcoming series use the score views for the schedule: scoreOne holds the start time in white
     * and scoreTwo a grey day label. The spoiler and live icons are hidden first so a recycled
     * live or spoiler card does not keep them.
     */
    private void bindSchedule(MatchViewHolder matchViewHolder, int position) {
        matchViewHolder.getSpoilerIcon().setVisibility(View.GONE);
        matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.white));
        matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.white));
        matchViewHolder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
        matchViewHolder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
        matchViewHolder.getScoreOne().setVisibility(View.VISIBLE);
        matchViewHolder.getLiveIcon().setVisibility(View.GONE);
        // The day label is "Today", "Tomorrow", or the date's month and day joined by one space;
        // without a date it is hidden.
        if (series.get(position).getDate() != null && series.get(position).getDate().isToday()) {
            matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
            matchViewHolder.getScoreTwo().setText("Today");
        } else if (series.get(position).getDate() != null && series.get(position).getDate().isTomorrow()) {
            matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
            matchViewHolder.getScoreTwo().setText("Tomorrow");
        } else if (series.get(position).getDate() != null) {
            matchViewHolder.getScoreTwo().setText(series.get(position).getDate().getMonth() + " " + series.get(position).getDate().getDay());
            matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
        } else {
            matchViewHolder.getScoreTwo().setVisibility(View.GONE);
        }

        // Start is parsed as local time with no offset, in the device's default time zone; a parse
        // failure is only printed, leaving date null and scoreOne with its previous text.
        SimpleDateFormat sdfIN = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        // Locale.ENGLISH keeps the AM and PM markers in English on every device. Example: a start
        // at 18:30 shows "6:30 PM" in 12-hour mode and "18:30" otherwise.
        SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        SimpleDateFormat outputFormatAM = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        Date date = null;

        if (series.get(position) != null && series.get(position).getStart() != null) {
            try {
                date = sdfIN.parse(series.get(position).getStart());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                if (use12HourFormat) {
                    matchViewHolder.getScoreOne().setText(outputFormat.format(date));
                } else {
                    matchViewHolder.getScoreOne().setText(outputFormatAM.format(date));
                }

            }
        }
    }

    /**
     * The higher score's side is white and the lower one is grey. Ties or missing scores make both
     * sides white. A one-roster series also makes both sides white.
     */
    private void applyScoreColors(MatchViewHolder matchViewHolder, int position) {
        // With no rosters nothing is recoloured, so the colours from the previous bind remain.
        if (series.get(position).getRosters() != null && series.get(position).getRosters().size() > 0) {
            // Example: scores 3 and 1 make side one white and side two grey, 1 and 3 do the
            // reverse, and 2 and 2 fall through to all white.
            if (series.get(position).getRosters().size() > 1 && series.get(position).getRosters().get(0).getScore() != null && series.get(position).getRosters().get(1).getScore() != null && series.get(position).getRosters().get(0).getScore() > series.get(position).getRosters().get(1).getScore()) {
                matchViewHolder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.gray_light));
                matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
            } else if (series.get(position).getRosters().size() > 1 && series.get(position).getRosters().get(0).getScore() != null && series.get(position).getRosters().get(1).getScore() != null && series.get(position).getRosters().get(0).getScore() < series.get(position).getRosters().get(1).getScore()) {
                matchViewHolder.getScoreOne().setTextColor(context.getResources().getColor(R.color.gray_light));
                matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                matchViewHolder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.white));
            } else {
                matchViewHolder.getScoreOne().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getScoreTwo().setTextColor(context.getResources().getColor(R.color.white));
                matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        // No null check here, so series must be non-null from the constructor onward.
        return series.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only MatchViewHolder rows are bound; onCreateViewHolder always returns one, so viewType
        // plays no part.
        if (holder instanceof MatchViewHolder) {
            bindCard((MatchViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and attaches to nothing so
        // RecyclerView can add the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_stories_new_matches, parent, false);
        return new MatchViewHolder(view);
    }


    /**
     * When scores are hidden, the text is still set so that a reveal only needs to toggle
     * visibility. The String.valueOf calls turn a null score into "null", and a missing roster
     * leaves its score text empty.
     */
    private void bindScores(MatchViewHolder matchViewHolder, int position) {
        matchViewHolder.getLiveIcon().setVisibility(View.GONE);
        if (series.get(position) != null) {
            // Hidden scores grey out both names and show the spoiler icon in place of the scores;
            // the reveal click in bindCard undoes each of these.
            if (series.get(position).isHideScores()) {
                matchViewHolder.getScoreTwo().setVisibility(View.GONE);
                matchViewHolder.getScoreOne().setVisibility(View.GONE);
                matchViewHolder.getSpoilerIcon().setVisibility(View.VISIBLE);
                matchViewHolder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.gray_light));
                matchViewHolder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.gray_light));
                matchViewHolder.getScoreOne().setText(series.get(position).getRosters() != null && series.get(position).getRosters().size() > 0 ? String.valueOf(series.get(position).getRosters().get(0).getScore()) : "");
                matchViewHolder.getScoreTwo().setText(series.get(position).getRosters() != null && series.get(position).getRosters().size() > 1 ? String.valueOf(series.get(position).getRosters().get(1).getScore()) : "");
            } else {
                // Colours come first from the shared helper, so the revealed branch here and the
                // reveal click produce the same colouring.
                applyScoreColors(matchViewHolder, position);
                matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
                matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
                matchViewHolder.getSpoilerIcon().setVisibility(View.GONE);
                // Each side's score is shown only when its roster has a score; a null score hides
                // that side instead of showing text. Example: scores 2 and null show "2" on side
                // one and nothing on side two.
                if (series.get(position).getRosters() != null && series.get(position).getRosters().size() > 0) {
                    if (series.get(position).getRosters().get(0).getScore() != null) {
                        matchViewHolder.getScoreOne().setVisibility(View.VISIBLE);
                        matchViewHolder.getScoreOne().setText(String.valueOf(series.get(position).getRosters().get(0).getScore()));
                    } else {
                        matchViewHolder.getScoreOne().setVisibility(View.GONE);
                    }
                    if (series.get(position).getRosters().size() > 1 && series.get(position).getRosters().get(1).getScore() != null) {
                        matchViewHolder.getScoreTwo().setVisibility(View.VISIBLE);
                        matchViewHolder.getScoreTwo().setText(String.valueOf(series.get(position).getRosters().get(1).getScore()));
                    } else {
                        matchViewHolder.getScoreTwo().setVisibility(View.GONE);
                    }
                } else {
                    matchViewHolder.getScoreTwo().setVisibility(View.GONE);
                    matchViewHolder.getScoreTwo().setVisibility(View.GONE);
                }
            }
        }
    }
}
