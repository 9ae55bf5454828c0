/*
 * Renders one column of a tournament bracket as a RecyclerView list, one cell per series, showing
 * the two competitors as team logos or player avatars, their scores, a relative or formatted start
 * date, a live marker and a series title. onBindViewHolder passes each SeriesMatchViewHolder to
 * bindCell. bindCell resets the recycled cell's visibility and colours, fills the cell from the
 * series at that position and, for a complete series, calls highlightWinner to dim the loser and
 * show qualification flags. The qualified field carries the series' qualification from bindCell
 * into highlightWinner, so the two must run in that order for the same position. setColumnData
 * swaps the list and redraws every cell.
 */
package com.torrilor.adapter.brackets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.fragment.bracketsscreen.BracketsViewPagerItemFragment;
import com.torrilor.model.bracketsscreen.UBSeriesColumnData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.brackets.SeriesMatchViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BracketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Fragment fragment;
    /**
     * Series shown in this column, one per cell in list order, indexed directly by adapter
     * position; it is also handed to each holder when the holder is created.
     */
    private ArrayList<UBSeriesColumnData> columnData;
    /**
     * Written by bindCell for the series being bound and read by highlightWinner during that same
     * bind, so it holds only the most recently bound series' value.
     */
    private boolean qualified = false;

    /**
     * The context supplies colour resources while binding; the fragment is used by highlightWinner
     * to reset the margins of its RecyclerView.
     */
    public BracketsAdapter(Fragment fragment, Context context, ArrayList<UBSeriesColumnData> columnData, String status, String competitorType) {
        this.context = context;
        this.fragment = fragment;
        this.columnData = columnData;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size() is called on it directly.
        return columnData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates SeriesMatchViewHolder, so this check passes for
        // every holder this adapter produces.
        if (holder instanceof  SeriesMatchViewHolder){
            SeriesMatchViewHolder seriesMatchViewHolder = (SeriesMatchViewHolder) holder;

            bindCell(seriesMatchViewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same cell_brackets layout whatever the viewType; attaching is left
        // to the RecyclerView, hence false.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_brackets, parent, false);

        return new SeriesMatchViewHolder(v, context, columnData);
    }

    /**
     * Fills one cell in a fixed order: reset the shared views, schedule the height animation, set
     * qualification, date and title, then competitors and scores by roster count. Any visible
     * state an earlier bind could have set must be reset here, because the holder may be recycled
     * from any other position.
     */
    private void bindCell(SeriesMatchViewHolder holder, int position){

        // Logo texts and all four images start hidden; the roster branches below reveal only the
        // ones that apply, square images for teams or circle images for players.
        holder.getTeamOneLogoText().setVisibility(View.GONE);
        holder.getTeamTwoLogoText().setVisibility(View.GONE);

        holder.getQualifiedFlag().setTypeface(Fonts.asapBold());
        holder.getQualifiedPlayerTwoFlag().setTypeface(Fonts.asapBold());

        holder.getTeamOneImage().setVisibility(View.GONE);
        holder.getTeamTwoImage().setVisibility(View.GONE);
        holder.getTeamOneCircleImage().setVisibility(View.GONE);
        holder.getTeamTwoCircleImage().setVisibility(View.GONE);

        holder.getQualifiedFlagOneNew().setTypeface(Fonts.asapBold());
        holder.getQualifiedFlagTwoNew().setTypeface(Fonts.asapBold());

        // Names and scores start in the layout's white; highlightWinner dims the loser of a
        // complete series.
        holder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.white));
        holder.getTeamOneScore().setTextColor(context.getResources().getColor(R.color.white));
        holder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.white));
        holder.getTeamTwoScore().setTextColor(context.getResources().getColor(R.color.white));

        if (columnData != null && columnData.size() != 0 && columnData.get(position) != null) {

            // The height animation runs 100 ms after binding, once the cell has been laid out; it
            // is skipped if the holder has been rebound to another position by then.
            final UBSeriesColumnData series = columnData.get(position);
            // A Handler built without a Looper uses the calling thread's looper, which is the main
            // thread during binding, so the animation also runs on the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The series is captured at bind time, so a list swapped by setColumnData
                    // within those 100 ms does not change which height is used.
                    if (holder.getAdapterPosition() == position) {
                        holder.animateHeight(series.getHeight());
                    }
                }
            }, 100);

            // The "new" flags are hidden here, and the qualify layout for non-qualified series, so
            // they do not carry over from a recycled cell.
            if (columnData.get(position).isQualified()) {
                // Recorded for highlightWinner, which runs later in this same bind when the series
                // is complete.
                qualified = true;
                holder.getQualifyLayout().setVisibility(View.VISIBLE);
                holder.getQualifiedFlagOneNew().setVisibility(View.GONE);
                holder.getQualifiedFlagTwoNew().setVisibility(View.GONE);
            } else {
                qualified = false;
                holder.getQualifyLayout().setVisibility(View.GONE);
                holder.getQualifiedFlagOneNew().setVisibility(View.GONE);
                holder.getQualifiedFlagTwoNew().setVisibility(View.GONE);
            }

            if (columnData.get(position) != null) {

                if (columnData.get(position).getStart() != null) {

                    // A start is matched by comparing strings, so it counts as today, tomorrow or
                    // yesterday only when CommonUtils.formatTimestamp yields exactly the same "dd
                    // MMM" text. The pattern has no year, so the same day and month in another
                    // year also match. A start two days ahead matches none of the three and is
                    // shown as formatted.
                    Calendar cal = Calendar.getInstance();
                    Date currentDate = cal.getTime();
                    // Calendar.add rolls over month and year ends, so tomorrow after the last day
                    // of a month is the first day of the next month.
                    cal.add(Calendar.DAY_OF_YEAR, 1);
                    Date tomorrowDate = cal.getTime();

                    Calendar cal1 = Calendar.getInstance();
                    cal1.add(Calendar.DAY_OF_YEAR, -1);
                    Date yesterdayDate = cal1.getTime();

                    @SuppressLint("SimpleDateFormat")
                    DateFormat dateFormat = new SimpleDateFormat("dd MMM");
                    String date = dateFormat.format(currentDate);
                    String tomorrow = dateFormat.format(tomorrowDate);
                    String yesterday = dateFormat.format(yesterdayDate);

                    if (CommonUtils.formatTimestamp(columnData.get(position).getStart()).equals(date)) {
                        holder.getPlayDate().setText("Today");
                    } else if (CommonUtils.formatTimestamp(columnData.get(position).getStart()).equals(tomorrow)) {
                        holder.getPlayDate().setText("Tomorrow");
                    } else if (CommonUtils.formatTimestamp(columnData.get(position).getStart()).equals(yesterday)) {
                        holder.getPlayDate().setText("Yesterday");
                    } else {
                        holder.getPlayDate().setText(CommonUtils.formatTimestamp(columnData.get(position).getStart()));
                    }
                }

                // Live swaps the date label for the live icon; both visibilities are set in each
                // branch, so a recycled cell never shows both.
                if (columnData.get(position).isLive()) {
                    holder.getLiveIcon().setVisibility(View.VISIBLE);
                    holder.getPlayDate().setVisibility(View.GONE);
                } else {
                    holder.getLiveIcon().setVisibility(View.GONE);
                    holder.getPlayDate().setVisibility(View.VISIBLE);
                }

                // With more than one series in the column the title includes the position as a
                // number; a single-series column uses the plain best-of title. When title or
                // best-of is null, the title text is not set.
                if (columnData.get(position).getTitle() != null && columnData.get(position).getBestOf() != null){
                    if (columnData.size() > 1) {
                        holder.getTeamTitle().setText(CommonUtils.formatBoTitleWithNumber(columnData.get(position).getTitle(), position, columnData.get(position).getBestOf()));
                    } else {
                        holder.getTeamTitle().setText(CommonUtils.formatBoTitle(columnData.get(position).getTitle(), columnData.get(position).getBestOf()));
                    }
                }
            }

            // Two rosters mean a full pairing. The branches check only roster 0 for teams or
            // players; roster 1 may have no entry yet while its opponent is undetermined.
            if (columnData.get(position).getRosters() != null && columnData.get(position).getRosters().size() == 2) {

                // Teams take precedence over players: if roster 0 has any team, the cell uses
                // square images and logo text; otherwise, if it has players, it uses round
                // avatars.
                if (columnData.get(position).getRosters().get(0).getTeams() != null && columnData.get(position).getRosters().get(0).getTeams().size() != 0) {

                    holder.getTeamOneImage().setVisibility(View.VISIBLE);
                    holder.getTeamTwoImage().setVisibility(View.VISIBLE);

                    // A non-fallback image is loaded from its default image; otherwise the
                    // placeholder logo is shown and the logo text is made visible with the short
                    // name.
                    if (columnData.get(position).getRosters().get(0).getTeams().get(0).getImages() != null && !columnData.get(position).getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), holder.getTeamOneImage());

                    } else {
                        holder.getTeamOneImage().setImageResource(R.drawable.ic_noteamlogo);

                        holder.getTeamOneLogoText().setVisibility(View.VISIBLE);

                        // A short name is cut to its first two characters for the text logo, e.g.
                        // "ABCD" becomes "AB"; a null short name leaves the text empty.
                        if (columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name() != null && columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name().length() > 2) {
                            holder.getTeamOneLogoText().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name().substring(0, 2));

                        } else {
                            holder.getTeamOneLogoText().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name());
                        }
                    }

                    // With no team in roster 1, side two shows the placeholder without logo text
                    // and a blank name.
                    boolean noTeamTwo = columnData.get(position).getRosters().get(1).getTeams() == null || columnData.get(position).getRosters().get(1).getTeams().size() == 0;

                    if (noTeamTwo) {
                        holder.getTeamTwoImage().setImageResource(R.drawable.ic_noteamlogo);

                    } else if (columnData.get(position).getRosters().get(1).getTeams().get(0).getImages() != null && !columnData.get(position).getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), holder.getTeamTwoImage());

                    } else {
                        holder.getTeamTwoImage().setImageResource(R.drawable.ic_noteamlogo);

                        holder.getTeamTwoLogoText().setVisibility(View.VISIBLE);

                        if (columnData.get(position).getRosters().get(1).getTeams().get(0).getShort_name() != null && columnData.get(position).getRosters().get(1).getTeams().get(0).getShort_name().length() > 2) {
                            holder.getTeamTwoLogoText().setText(columnData.get(position).getRosters().get(1).getTeams().get(0).getShort_name().substring(0, 2));

                        } else {
                            holder.getTeamTwoLogoText().setText(columnData.get(position).getRosters().get(1).getTeams().get(0).getShort_name());
                        }
                    }

                    holder.getTeamOneName().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getName());
                    holder.getTeamTwoName().setText(noTeamTwo ? "" : columnData.get(position).getRosters().get(1).getTeams().get(0).getName());

                } else if (columnData.get(position).getRosters().get(0).getPlayers() != null && columnData.get(position).getRosters().get(0).getPlayers().size() != 0) {

                    holder.getTeamOneCircleImage().setVisibility(View.VISIBLE);
                    holder.getTeamTwoCircleImage().setVisibility(View.VISIBLE);

                    if (columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages() != null && !columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages().getDefaultImage(), holder.getTeamOneCircleImage());
                    } else {
                        holder.getTeamOneCircleImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }
                    // Uses the same empty-opponent rule as teams: a missing second player gets the
                    // default avatar and an empty name.
                    boolean noPlayerTwo = columnData.get(position).getRosters().get(1).getPlayers() == null || columnData.get(position).getRosters().get(1).getPlayers().size() == 0;

                    if (!noPlayerTwo && columnData.get(position).getRosters().get(1).getPlayers().get(0).getImages() != null && !columnData.get(position).getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(1).getPlayers().get(0).getImages().getDefaultImage(), holder.getTeamTwoCircleImage());
                    } else {
                        holder.getTeamTwoCircleImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }

                    holder.getTeamOneName().setText(columnData.get(position).getRosters().get(0).getPlayers().get(0).getNick_name());
                    holder.getTeamTwoName().setText(noPlayerTwo ? "" : columnData.get(position).getRosters().get(1).getPlayers().get(0).getNick_name());

                } else if (columnData.get(position).getRosters() == null){
                    holder.getQualifiedFlagOneNew().setVisibility(View.GONE);
                    holder.getQualifiedFlagTwoNew().setVisibility(View.GONE);

                }

                // A null score shows as "-", so a series not yet played shows "-" against "-".
                if (columnData.get(position).getRosters().get(0).getScore() != null) {
                    holder.getTeamOneScore().setText(String.valueOf(columnData.get(position).getRosters().get(0).getScore()));
                } else {
                    holder.getTeamOneScore().setText("-");
                }

                if (columnData.get(position).getRosters().get(1).getScore() != null) {
                    holder.getTeamTwoScore().setText(String.valueOf(columnData.get(position).getRosters().get(1).getScore()));
                } else {
                    holder.getTeamTwoScore().setText("-");
                }

                // Only a complete series gets winner styling; otherwise both sides keep the white
                // set at the top of bindCell.
                if (columnData.get(position).isComplete()) {
                    highlightWinner(columnData.get(position), holder);
                }

            } else if (columnData.get(position).getRosters() != null && columnData.get(position).getRosters().size() == 1){

                if (columnData.get(position).getRosters().get(0).getTeams() != null && columnData.get(position).getRosters().get(0).getTeams().size() != 0) {

                    holder.getTeamOneImage().setVisibility(View.VISIBLE);

                    if (columnData.get(position).getRosters().get(0).getTeams().get(0).getImages() != null && !columnData.get(position).getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), holder.getTeamOneImage());

                    } else {
                        holder.getTeamOneImage().setImageResource(R.drawable.ic_noteamlogo);

                        holder.getTeamOneLogoText().setVisibility(View.VISIBLE);

                        if (columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name() != null && columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name().length() > 2) {
                            holder.getTeamOneLogoText().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name().substring(0, 2));

                        } else {
                            holder.getTeamOneLogoText().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getShort_name());
                        }
                    }

                    holder.getTeamOneName().setText(columnData.get(position).getRosters().get(0).getTeams().get(0).getName());

                } else if (columnData.get(position).getRosters().get(0).getPlayers() != null && columnData.get(position).getRosters().get(0).getPlayers().size() != 0) {

                    holder.getTeamOneCircleImage().setVisibility(View.VISIBLE);

                    if (columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages() != null && !columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(columnData.get(position).getRosters().get(0).getPlayers().get(0).getImages().getDefaultImage(), holder.getTeamOneCircleImage());
                    } else {
                        holder.getTeamOneCircleImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }

                    holder.getTeamOneName().setText(columnData.get(position).getRosters().get(0).getPlayers().get(0).getNick_name());

                } else if (columnData.get(position).getRosters() == null){
                    holder.getQualifiedFlagOneNew().setVisibility(View.GONE);
                    holder.getQualifiedFlagTwoNew().setVisibility(View.GONE);
                }

                if (columnData.get(position).getRosters().get(0).getScore() != null) {
                    holder.getTeamOneScore().setText(String.valueOf(columnData.get(position).getRosters().get(0).getScore()));
                } else {
                    holder.getTeamOneScore().setText("-");
                }

                // highlightWinner acts only on exactly two rosters, so for a single roster this
                // call changes nothing.
                if (columnData.get(position).isComplete()) {
                    highlightWinner(columnData.get(position), holder);
                }

            }
        }
    }

    /**
     * Compares the two roster scores and dims the lower side to fifty_alpha_white: 2 to 1 dims
     * side two, and 1 to 1 dims neither. When qualified is set, it also shows the new flag for the
     * winner, or for both sides on a tie, and sets the fragment RecyclerView's margins to zero.
     */
    private void highlightWinner(UBSeriesColumnData data, SeriesMatchViewHolder holder){

        if (data != null && data.getRosters() != null && data.getRosters().size() == 2) {
            // Null scores count as 0, so a score of 0 against a null score is treated as a tie.
            int competitor1Score = 0, competitor2Score = 0;

            if (data.getRosters().get(0).getScore() != null) {
                competitor1Score = data.getRosters().get(0).getScore();
            }
            if (data.getRosters().get(1).getScore() != null) {
                competitor2Score = data.getRosters().get(1).getScore();
            }

            if (competitor1Score > competitor2Score) {

                // Both sides are set to the regular face; the loser is set apart only by colour.
                // bindCell has already reset both sides to white.
                holder.getTeamOneName().setTypeface(Fonts.asapRegular());
                holder.getTeamOneScore().setTypeface(Fonts.asapRegular());

                holder.getTeamTwoName().setTypeface(Fonts.asapRegular());
                holder.getTeamTwoScore().setTypeface(Fonts.asapRegular());

                holder.getTeamTwoName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                holder.getTeamTwoScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));


                // When called from bindCell, isComplete is already true, so only qualified decides
                // whether this block runs.
                if (qualified && data.isComplete()) {
                    holder.getQualifiedFlagOneNew().setVisibility(View.VISIBLE);
                    holder.getQualifiedFlagTwoNew().setVisibility(View.GONE);

                    Fragment currentFragment = fragment;
                    if (currentFragment instanceof BracketsViewPagerItemFragment) {
                        BracketsViewPagerItemFragment bracketsViewPagerItemFragment = (BracketsViewPagerItemFragment) currentFragment;
                        // The cast requires the RecyclerView's layout params to be
                        // MarginLayoutParams and throws ClassCastException otherwise. Setting the
                        // params again makes the view lay itself out with the zero margins.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bracketsViewPagerItemFragment.getRecyclerView().getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        bracketsViewPagerItemFragment.getRecyclerView().setLayoutParams(params);

                    }
                }

            } else if (competitor2Score > competitor1Score) {
                holder.getTeamTwoName().setTypeface(Fonts.asapRegular());
                holder.getTeamTwoScore().setTypeface(Fonts.asapRegular());

                holder.getTeamOneName().setTypeface(Fonts.asapRegular());
                holder.getTeamOneScore().setTypeface(Fonts.asapRegular());

                holder.getTeamOneName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                holder.getTeamOneScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));

                if (qualified && data.isComplete()) {
                    holder.getQualifiedFlagOneNew().setVisibility(View.GONE);
                    holder.getQualifiedFlagTwoNew().setVisibility(View.VISIBLE);
                    Fragment currentFragment = fragment;
                    if (currentFragment instanceof BracketsViewPagerItemFragment) {
                        BracketsViewPagerItemFragment bracketsViewPagerItemFragment = (BracketsViewPagerItemFragment) currentFragment;
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bracketsViewPagerItemFragment.getRecyclerView().getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        bracketsViewPagerItemFragment.getRecyclerView().setLayoutParams(params);

                    }
                }

            } else if (competitor2Score == competitor1Score) {

                holder.getTeamOneName().setTypeface(Fonts.asapRegular());
                holder.getTeamOneScore().setTypeface(Fonts.asapRegular());

                holder.getTeamTwoName().setTypeface(Fonts.asapRegular());
                holder.getTeamTwoScore().setTypeface(Fonts.asapRegular());

                if (qualified && data.isComplete()) {
                    // both will be qualified
                    holder.getQualifiedFlagOneNew().setVisibility(View.VISIBLE);
                    holder.getQualifiedFlagTwoNew().setVisibility(View.VISIBLE);
                    Fragment currentFragment = fragment;
                    if (currentFragment instanceof BracketsViewPagerItemFragment) {
                        BracketsViewPagerItemFragment bracketsViewPagerItemFragment = (BracketsViewPagerItemFragment) currentFragment;
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bracketsViewPagerItemFragment.getRecyclerView().getLayoutParams();
                        params.setMargins(0, 0, 0, 0);
                        bracketsViewPagerItemFragment.getRecyclerView().setLayoutParams(params);

                    }
                }

            }
        }
    }

    /**
     * Replaces the list reference and redraws every cell; qualified is recomputed as each cell is
     * bound again. Later changes made inside the new list need another notify call before they
     * show.
     */
    public void setColumnData(ArrayList<UBSeriesColumnData> columnData) {
        this.columnData = columnData;
        notifyDataSetChanged();
    }
}
