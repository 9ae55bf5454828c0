/*
 * Binds one RecyclerView row per SeriesMatchData, showing the two competitors' logos, a map or
 * game label, a live marker and the per-roster scores. onCreateViewHolder inflates maps_list_cell
 * into a CompetitorScoreViewHolder that receives the shared GroupListener. onBindViewHolder hands
 * that holder to bindMapItem, which reads the match at that position together with the competitors
 * list shared by all rows. Score matching, win/loss colouring and score visibility run only for
 * the four game types named in bindMapItem. The hideScores flag is read again on each bind, so
 * setHideScores must rebind every row for a change to show.
 */
package com.torrilor.adapter.esports2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.MatchupsCompetitorData;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.CompetitorScoreViewHolder;

import ui.notify.GroupListener;

import java.util.ArrayList;
import java.util.Map;

public class MapsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per row; getItemCount returns its size, and each bind reads the entry at the bound
     * position.
     */
    private ArrayList<SeriesMatchData> seriesMatches;
    private Context context;
    private String gameType;
    /**
     * Shared by every row: index 0 and index 1 are the two sides of the series, used both to place
     * logos and to match roster ids in each map's score map.
     */
    private ArrayList<MatchupsCompetitorData> competitors;
    /**
     * Read by updateScoreVisibility on every bind; true hides both score views.
     */
    private boolean hideScores;
    private GroupListener listener;

    public MapsListAdapter(ArrayList<SeriesMatchData> seriesMatches, Context context, String gameType, ArrayList<MatchupsCompetitorData> competitors, boolean isLiveMatch, boolean hideScores, GroupListener listener) {
        this.seriesMatches = seriesMatches;
        this.context = context;
        this.gameType = gameType;
        this.competitors = competitors;
        this.hideScores = hideScores;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row so that updateScoreVisibility applies the new
     * flag; setting the field alone would only affect rows bound later.
     */
    public void setHideScores(boolean hideScores) {
        this.hideScores = hideScores;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seriesMatches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates CompetitorScoreViewHolder, so every holder that
        // reaches here takes this path.
        if (holder instanceof CompetitorScoreViewHolder) {
            bindMapItem((CompetitorScoreViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.maps_list_cell, parent, false);
        return new CompetitorScoreViewHolder(view, listener);
    }

    /**
     * Fills one row from seriesMatches at position in a fixed order: font and live marker, map
     * label, logos, then, for the four listed game types, score matching, winner colouring and
     * finally score visibility.
     */
    private void bindMapItem(CompetitorScoreViewHolder holder, int position) {

        holder.getMapName().setTypeface(Fonts.proximaNovaSemibold());

        // The live marker is set both ways on every bind, so a recycled row never keeps the
        // previous match's state.
        if (seriesMatches.get(position).isLive())
            holder.getLiveIcon().setVisibility(View.VISIBLE);
        else
            holder.getLiveIcon().setVisibility(View.GONE);

        // The label is written only when a map exists and its name is not empty; otherwise the
        // name and number views keep whatever they held before this bind.
        if (seriesMatches.get(position).getMap() != null && !seriesMatches.get(position).getMap().getName().equals("")) {
            holder.getMapName().setText(seriesMatches.get(position).getMap().getName());
            holder.getMapNumber().setText("Map " + seriesMatches.get(position).getOrder());
        }

        // Logos are chosen only when there is at least one competitor.
        if (competitors.size() > 0) {

            // A seeding key of 1 on competitor 0 keeps list order, so competitor 0's logo goes
            // left and competitor 1's goes right; any other key swaps the sides. A logo is loaded
            // from the first team's default image only when images exist and are not a fallback;
            // otherwise the no-team placeholder is shown.
            if (competitors.get(0).getSeeding_key() == 1) {
                if (competitors != null && competitors.get(0).getTeams() != null && competitors.get(0).getTeams().get(0).getImages() != null && !competitors.get(0).getTeams().get(0).getImages().isFallback())
                    CommonUtils.loadImageDirect(competitors.get(0).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorOneIcon());
                else
                    holder.getCompetitorOneIcon().setImageResource(R.drawable.ic_noteamlogo);

                // With only one competitor, the lookup of index 1 throws inside this try, so the
                // row still binds and the right logo is left as it was.
                try {
                    if (competitors != null && competitors.get(1).getTeams() != null && competitors.get(1).getTeams().get(0).getImages() != null && !competitors.get(1).getTeams().get(0).getImages().isFallback())
                        CommonUtils.loadImageDirect(competitors.get(1).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorTwoIcon());
                    else
                        holder.getCompetitorTwoIcon().setImageResource(R.drawable.ic_noteamlogo);
                } catch (Exception e) {
                    // a missing second competitor is ignored
                }
            } else {
                // Swapped order: competitor 1's logo goes on the left and competitor 0's on the
                // right.
                if (competitors.get(1).getTeams().get(0).getImages() != null && !competitors.get(1).getTeams().get(0).getImages().isFallback())
                    CommonUtils.loadImageDirect(competitors.get(1).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorOneIcon());
                else
                    holder.getCompetitorOneIcon().setImageResource(R.drawable.ic_noteamlogo);

                if (competitors.get(0).getTeams().get(0).getImages() != null && !competitors.get(0).getTeams().get(0).getImages().isFallback())
                    CommonUtils.loadImageDirect(competitors.get(0).getTeams().get(0).getImages().getDefaultImage(), holder.getCompetitorTwoIcon());
                else
                    holder.getCompetitorTwoIcon().setImageResource(R.drawable.ic_noteamlogo);

            }
        }

        // Scores are handled only for these four game types; for any other type the score views
        // and their visibility are not touched here.
        if (gameType.equals("CS:GO") || gameType.equals("OW") || gameType.equals("HotS") || gameType.equals("SCII")) {
            // Matching needs exactly two entries in the map from roster id to score.
            if (seriesMatches.get(position).getCurrentRosterScores() != null && seriesMatches.get(position).getCurrentRosterScores().size() == 2) {
                ArrayList<Integer> scores = new ArrayList<>();
                ArrayList<Integer> roster_ids = new ArrayList<>();
                Integer competitor1Score = null, competitor2Score = null, competitor1RosterId = 0, competitor2RosterId = 0;

                // Copies the map into two parallel lists in the map's iteration order, so index i
                // of scores belongs to index i of roster_ids.
                for (Map.Entry<Integer, Integer> entry : seriesMatches.get(position).getCurrentRosterScores().entrySet()) {
                    scores.add(entry.getValue());
                    roster_ids.add(entry.getKey());
                }

                if (scores.size() == 2 && competitors.size() > 0) {
                    // The first entry is placed by id. If it is competitor 0's roster, its score
                    // goes to team one and its id becomes competitor1RosterId; if it is competitor
                    // 1's, it goes to team two and becomes competitor2RosterId. Example: entries
                    // (7→16, 9→12) with competitor ids 9 and 7 put 16 in team two with
                    // competitor2RosterId 7, then 12 in team one with competitor1RosterId 9.
                    if (roster_ids.get(0) == competitors.get(0).getId()) {
                        if (scores.get(0) != null && !scores.equals("null"))
                            holder.getTeamOneScore().setText(String.valueOf(scores.get(0)));
                        competitor1Score = scores.get(0);
                        competitor1RosterId = roster_ids.get(0);
                    } else if (competitors.size() > 1 && competitors.get(1) != null && roster_ids.get(0) == competitors.get(1).getId()) {
                        if (scores.get(0) != null && !scores.equals("null"))
                            holder.getTeamTwoScore().setText(String.valueOf(scores.get(0)));
                        competitor1Score = scores.get(0);
                        competitor2RosterId = roster_ids.get(0);
                    }

                    // The second entry is checked against both competitors in two separate ifs, so
                    // the side it fills depends only on which id it carries.
                    if (competitors.size() > 1 && competitors.get(1) != null && roster_ids.get(1) == competitors.get(1).getId()) {
                        if (scores.get(1) != null && !scores.get(1).equals("null"))
                            holder.getTeamTwoScore().setText(String.valueOf(scores.get(1)));
                        competitor2Score = scores.get(1);
                        competitor2RosterId = roster_ids.get(1);
                    }

                    if (roster_ids.get(1) == competitors.get(0).getId()) {
                        if (scores.get(1) != null && !scores.get(1).equals("null"))
                            holder.getTeamOneScore().setText(String.valueOf(scores.get(1)));
                        competitor2Score = scores.get(1);
                        competitor1RosterId = roster_ids.get(1);
                    }

                    // For a finished map, the side whose stored roster id equals getCurrentWinner
                    // gets the #53ca45 colour and the other side gets Color.RED; HotS and SCII
                    // also replace the numbers with W and L. If neither id matches, text and
                    // colours stay as set above.
                    if (!seriesMatches.get(position).isLive()) {
                        if (gameType.equals("HotS") || gameType.equals("SCII")) {
                            if (competitor1RosterId != null && competitor1RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamOneScore().setText("W");
                                holder.getTeamTwoScore().setText("L");
                                holder.getTeamOneScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamTwoScore().setTextColor(Color.RED);
                            } else if (competitor2RosterId != null && competitor2RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamTwoScore().setText("W");
                                holder.getTeamOneScore().setText("L");
                                holder.getTeamTwoScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamOneScore().setTextColor(Color.RED);
                            }
                        } else {
                            if (competitor1RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamOneScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamTwoScore().setTextColor(Color.RED);
                            } else if (competitor2RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamTwoScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamOneScore().setTextColor(Color.RED);
                            }
                        }
                    } else {
                        holder.getTeamOneScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getTeamTwoScore().setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            } else {

                if (seriesMatches.get(position).getCurrentRosterScores() != null && seriesMatches.get(position).getCurrentRosterScores().size() == 2) {
                    ArrayList<Integer> scores = new ArrayList<>();
                    ArrayList<Integer> roster_ids = new ArrayList<>();
                    Integer competitor1Score = null, competitor2Score = null, competitor1RosterId = 0, competitor2RosterId = 0;

                    for (Map.Entry<Integer, Integer> entry : seriesMatches.get(position).getCurrentRosterScores().entrySet()) {
                        scores.add(entry.getValue());
                        roster_ids.add(entry.getKey());
                    }

                    if (scores.size() == 2) {
                        if (scores.get(0) != null && !scores.get(0).equals("null") && roster_ids.get(0) == (competitors.get(0).getId())) {
                            competitor1Score = scores.get(0);
                            competitor1RosterId = roster_ids.get(0);
                        } else if (scores.get(0) != null && !scores.get(0).equals("null") && roster_ids.get(0) == (competitors.get(1).getId())) {
                            competitor1Score = scores.get(0);
                            competitor2RosterId = roster_ids.get(0);
                        }

                        if (scores.get(1) != null && !scores.get(1).equals("null") && roster_ids.get(1) == (competitors.get(1).getId())) {
                            competitor2Score = scores.get(1);
                            competitor2RosterId = roster_ids.get(1);
                        } else if (scores.get(1) != null && !scores.get(1).equals("null") && roster_ids.get(1) == (competitors.get(0).getId())) {
                            competitor2Score = scores.get(1);
                            competitor1RosterId = roster_ids.get(1);
                        }

                        if (!seriesMatches.get(position).isLive()) {
                            if (competitor1RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamOneScore().setText("W");
                                holder.getTeamTwoScore().setText("L");
                                holder.getTeamOneScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamTwoScore().setTextColor(Color.RED);
                            } else if (competitor2RosterId == seriesMatches.get(position).getCurrentWinner()) {
                                holder.getTeamTwoScore().setText("W");
                                holder.getTeamOneScore().setText("L");
                                holder.getTeamTwoScore().setTextColor(Color.parseColor("#53ca45"));
                                holder.getTeamOneScore().setTextColor(Color.RED);
                            }
                        }
                    }
                }

                holder.getMapNumber().setVisibility(View.GONE);
                holder.getMapName().setText(context.getResources().getString(R.string.game) + " " + seriesMatches.get(position).getOrder());
            }
            // Runs after all score text is set, so the visibility choice applies to the final
            // values.
            updateScoreVisibility(holder);
        }
    }

    /**
     * When scores are hidden, both score views become GONE and the spoiler views are left as they
     * are; when scores are shown, both become VISIBLE and both spoiler views become GONE.
     */
    private void updateScoreVisibility(CompetitorScoreViewHolder holder) {
        if (hideScores) {
            holder.getTeamOneScore().setVisibility(View.GONE);
            holder.getTeamTwoScore().setVisibility(View.GONE);
        } else {
            holder.getTeamOneScore().setVisibility(View.VISIBLE);
            holder.getTeamTwoScore().setVisibility(View.VISIBLE);
            holder.getHideSpoilerOne().setVisibility(View.GONE);
            holder.getHideSpoilerTwo().setVisibility(View.GONE);
        }
    }
}
