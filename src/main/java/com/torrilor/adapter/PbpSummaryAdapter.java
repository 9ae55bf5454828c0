/*
 * Shows a match summary table in which row 0 holds each team's total kills from the summary, and
 * every later row holds one map's score from seriesMatches, offset by one. All rows share one
 * layout and MapScoresViewHolder, and the row index decides which branch of bindSummaryRow fills
 * them. Map rows are turned so that the team first in the summary's team status lands in the
 * team-one column, matched by roster id. In each row the higher figure is drawn white and the
 * other grey.
 */
package com.torrilor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.OverwatchPbpSummary;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;
import com.torrilor.viewholder.MapScoresViewHolder;

import java.util.ArrayList;
import java.util.Map;

public class PbpSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the inflater context and colour resources.
     */
    private Fragment fragment;
    /**
     * Row i above 0 shows seriesMatches.get(i - 1).
     */
    private ArrayList<SeriesMatchData> seriesMatches;
    /**
     * May be null; the kills row then shows only its label, and map rows leave their scores unset.
     */
    private OverwatchPbpSummary summary;


    public PbpSummaryAdapter(Fragment fragment, ArrayList<SeriesMatchData> seriesMatches, OverwatchPbpSummary summary) {
        this.fragment = fragment;
        this.seriesMatches = seriesMatches;
        this.summary = summary;
    }


    @Override
    public int getItemCount() {

        // The extra row is the kills row; for example, 3 maps give 4 rows. A null list gives 0
        // rows, so the kills row is dropped too.
        if (seriesMatches != null) {
            return seriesMatches.size() + 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MapScoresViewHolder) {
            bindSummaryRow((MapScoresViewHolder) holder, position);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_summary_pbp_stats, parent, false);
        return new MapScoresViewHolder(v);


    }

    /**
     * Binds a summary row to its view holder.
     *
     * @param holder   row view holder
     * @param position row index; 0 is the kills row, the others are the maps
     */
    private void bindSummaryRow(MapScoresViewHolder holder, final int position) {

        if (position == 0) {
            holder.getMapText().setText("Kills");


            if (summary != null) {

                if (summary.getTeamStatus() != null && summary.getTeamStatus().size() > 0 && summary.getTeamStatus().get(0).getTeam() != null && summary.getTeamStatus().size() > 0) {
                    holder.getTeamOneScore().setText(String.valueOf(summary.getTeamStatus().get(0).getKills()));
                    if (summary.getTeamStatus().size() > 1 && summary.getTeamStatus().get(1) != null) {
                        holder.getTeamTwoScore().setText(String.valueOf(summary.getTeamStatus().get(1).getKills()));

                        // Team one is white only when its kills are strictly higher; a tie such as
                        // 10 to 10 makes team two white and team one grey.
                        if (summary.getTeamStatus().get(0).getKills() > summary.getTeamStatus().get(1).getKills()) {
                            holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.white));
                            holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                        } else {
                            holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                            holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.white));

                        }
                    } else {
                        // Without a second team its column is cleared.
                        holder.getTeamTwoScore().setText("");
                    }
                } else {
                    holder.getTeamOneScore().setText("");
                    holder.getTeamTwoScore().setText("");

                }

            }

        } else {


            if (seriesMatches != null && seriesMatches.size() >= 0 && seriesMatches.get(position - 1) != null) {

                // Only map entries with exactly two roster scores are shown; any other count
                // clears both columns.
                if (seriesMatches.get(position - 1).getCurrentRosterScores() != null && seriesMatches.get(position - 1).getCurrentRosterScores().size() == 2) {
                    ArrayList<Integer> scores = new ArrayList<>();
                    ArrayList<Integer> teamIds = new ArrayList<>();

                    // Keys and values are copied into parallel lists so the same index links a
                    // roster id to its score. Their order follows the map's iteration order, which
                    // is why the code below checks which roster id came first instead of assuming
                    // it.
                    for (Map.Entry<Integer, Integer> entry : seriesMatches.get(position - 1).getCurrentRosterScores().entrySet()) {
                        scores.add(entry.getValue());
                        teamIds.add(entry.getKey());

                    }


                    if (scores.size() == 2 && summary != null && summary.getTeamStatus() != null && summary.getTeamStatus().size() > 0 && summary.getTeamStatus().get(0).getTeam() != null) {

                        // Example: the summary's first team has roster 7. If the map iterates as
                        // {7: 2, 9: 1}, team one shows 2 and team two 1. If it iterates as {9: 1,
                        // 7: 2}, the else branch swaps them, so team one still shows 2.
                        if (summary.getTeamStatus().get(0).getTeam().getRosterId() == teamIds.get(0)) {

                            if (scores.get(1) != null) {
                                holder.getTeamTwoScore().setText(String.valueOf(scores.get(1)));
                            }
                            if (scores.get(0) != null) {
                                holder.getTeamOneScore().setText(String.valueOf(scores.get(0)));
                            }
                            // Colours change only when the scores differ; equal scores leave them
                            // as they were.
                            if (scores.get(0) != null && scores.get(1) != null && scores.get(0) < scores.get(1)) {
                                holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.white));
                                holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                            } else if (scores.get(0) != null && scores.get(1) != null && scores.get(0) > scores.get(1)) {
                                holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                                holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.white));
                            }

                        } else {

                            // Swapped case: the first list entry belongs to the other team, so it
                            // goes to the team-two column, and the comparisons are reversed to
                            // match.
                            if (scores.get(0) != null) {
                                holder.getTeamTwoScore().setText(String.valueOf(scores.get(0)));
                            }
                            if (scores.get(1) != null) {
                                holder.getTeamOneScore().setText(String.valueOf(scores.get(1)));
                            }
                            if (scores.get(0) != null && scores.get(1) != null && scores.get(0) > scores.get(1)) {
                                holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.white));
                                holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                            } else if (scores.get(0) != null && scores.get(1) != null && scores.get(0) < scores.get(1)) {
                                holder.getTeamTwoScore().setTextColor(fragment.getResources().getColor(R.color.time_grey));
                                holder.getTeamOneScore().setTextColor(fragment.getResources().getColor(R.color.white));
                            }
                        }


                    }


                } else {

                    holder.getTeamTwoScore().setText("");
                    holder.getTeamOneScore().setText("");
                }


                // Without a map name the label is hidden, so the row shows only the scores.
                if (seriesMatches.get(position - 1).getMap() != null && seriesMatches.get(position - 1).getMap().getName() != null) {
                    holder.getMapText().setVisibility(View.VISIBLE);
                    holder.getMapText().setText(seriesMatches.get(position - 1).getMap().getName());
                } else {
                    holder.getMapText().setVisibility(View.GONE);
                }


            }


        }


    }
}
