/*
 * Shows the user's predictions as a RecyclerView list. Entries with a non-empty date become date
 * header rows, and every other entry becomes a match card. getItemViewType picks the row kind from
 * the shared predictions list, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the row to bindDateHeader or bindPrediction according to the holder's
 * class. A card shows the first two competitors of the entry's series: their scores, a logo or
 * avatar and a name for each, and, once winning points are processed, a draw, forfeit, or per-side
 * win or loss badge. The ad listener given to the constructor is handed to each card holder.
 */
package com.torrilor.adapter.mypredictions;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.myprediction.MyPredictionModel;
import com.torrilor.model.myprediction.PredictionSeries;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.tournamentstab.MyPredictionStatus;
import com.torrilor.model.tournamentstab.Roster;
import com.torrilor.model.tournamentstab.Team;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.competitor.CompetitorViewHolder;
import com.torrilor.viewholder.competitor.DateViewHolder;

import app.ui.callback.ads.AdListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyPredictionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows in display order. The same list drives the row count, the view type and the binding, so
     * changes to it have to be reported to the adapter before the list is redrawn.
     */
    private ArrayList<MyPredictionModel> predictions;
    private AdListener listener;
    /**
     * Forfeit flag of the series bound most recently. bindPrediction writes it and then reads it
     * again within the same call to choose the badges.
     */
    private boolean forfeited;

    public MyPredictionsAdapter(Context context, ArrayList<MyPredictionModel> predictionList, AdListener listener) {
        this.context = context;
        this.predictions = predictionList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing.
        if (predictions != null) {
            return predictions.size();
        }
        return 0;
    }

    // 0: date header row, 1: prediction card row
    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on whether getDate() is empty. getDate() must therefore be
        // non-null for every entry, because isEmpty is called on it directly.
        if (predictions.size() != 0 && !predictions.get(position).getDate().isEmpty()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which follows from the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof DateViewHolder) {
            bindDateHeader((DateViewHolder) holder, position);
        }
        if (holder instanceof CompetitorViewHolder) {
            bindPrediction((CompetitorViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type 0 gets the date layout. Any other value, which in practice is 1, gets the
        // prediction card together with the ad listener.
        if (viewType == 0) {
            View dateView = inflater.inflate(R.layout.layout_my_predictions_date, parent, false);
            return new DateViewHolder(dateView);
        } else {
            View card = inflater.inflate(R.layout.layout_my_predictions, parent, false);
            return new CompetitorViewHolder(card, listener);
        }
    }

    /**
     * Parses the entry's date with the pattern yyyy-MM-dd and shows it as day, abbreviated month
     * and year. For example, the fifth of March shows as "05 Mar" followed by the four-digit year.
     * The month name follows the device locale.
     */
    private void bindDateHeader(DateViewHolder holder, int position) {
        // This repeats the header test from getItemViewType, so a card entry reaching this method
        // would leave the view unchanged.
        if (!predictions.get(position).getDate().isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = predictions.get(position).getDate();
            // The parts start empty, so after a parse failure the header shows only the two
            // separating spaces.
            String yearString = "", dateString = "", dayString = "";
            Date convertedDate;
            try {
                convertedDate = dateFormat.parse(date);
                // DateFormat.format returns a CharSequence, which is cast here so the three parts
                // can be joined as strings.
                dateString = (String) DateFormat.format("MMM", convertedDate);
                yearString = (String) DateFormat.format("yyyy", convertedDate);
                dayString = (String) DateFormat.format("dd", convertedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.getDateView().setText(dayString + " " + dateString + " " + yearString);
        }
    }

    /**
     * Fills a card from the entry's series. When the series or its competitor list is null, only
     * the typeface is applied and every other view keeps its previous content. Otherwise the
     * competitors at index 0 and 1 are read, so the list needs at least two elements.
     */
    private void bindPrediction(CompetitorViewHolder holder, int position) {
        // Fonts are applied on every bind, including binds of recycled holders.
        applyTypeface(holder);
        if (predictions.get(position).getSeries() != null) {
            PredictionSeries series = predictions.get(position).getSeries();
            if (series.getCompetitors() != null) {
                ArrayList<Roster> competitors = series.getCompetitors();
                // Scores are boxed Integers where null means no score yet. A missing score makes
                // its view INVISIBLE, so the view still takes up its space and the card layout
                // does not shift.
                Integer scoreOne = competitors.get(0).getScore();
                Integer scoreTwo = competitors.get(1).getScore();

                if (scoreOne != null) {
                    holder.getCompetitorOneScore().setVisibility(View.VISIBLE);
                    holder.getCompetitorOneScore().setText(String.valueOf(competitors.get(0).getScore()));
                } else {
                    holder.getCompetitorOneScore().setVisibility(View.INVISIBLE);
                }
                if (scoreTwo != null) {
                    holder.getCompetitorTwoScore().setVisibility(View.VISIBLE);
                    holder.getCompetitorTwoScore().setText(String.valueOf(competitors.get(1).getScore()));
                } else {
                    holder.getCompetitorTwoScore().setVisibility(View.INVISIBLE);
                }

                // The leading competitor stays white, the other one is dimmed
                if (scoreOne != null && scoreTwo != null) {
                    // Example: scores 3 and 1 leave competitor one white and set competitor two to
                    // fifty_alpha_white. Scores 2 and 2 fall through to the else branch, and both
                    // sides stay white.
                    if (scoreOne > scoreTwo) {
                        holder.getCompetitorOneScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorTwoScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));

                    } else if (scoreTwo > scoreOne) {
                        holder.getCompetitorOneScore().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
                        holder.getCompetitorTwoScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        holder.getCompetitorOneScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorTwoScore().setTextColor(context.getResources().getColor(R.color.white));
                        holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                    }
                } else {

                    // When either score is missing, both sides are set back to white, which also
                    // removes any dimming left on a recycled holder.
                    holder.getCompetitorOneScore().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorOneName().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoScore().setTextColor(context.getResources().getColor(R.color.white));
                    holder.getCompetitorTwoName().setTextColor(context.getResources().getColor(R.color.white));
                }

                // Each side uses the first team of its roster and falls back to the first player
                // only when there is no team. With neither, the image and the name are left
                // untouched.
                if (competitors.get(0).getTeams() != null && competitors.get(0).getTeams().size() != 0) {
                    Team team = competitors.get(0).getTeams().get(0);
                    if (team.getImages() != null) {
                        // A non-fallback image is loaded from its default URL. A fallback image,
                        // or a missing images object, shows the bundled no-team-logo drawable
                        // instead.
                        if (!team.getImages().isFallback()) {
                            CommonUtils.loadImageDirect(team.getImages().getDefaultImage(), holder.getCompetitorOneImage());
                        } else if (team.getImages().isFallback()) {
                            holder.getCompetitorOneImage().setImageResource(R.drawable.ic_noteamlogo);
                        }
                    } else {
                        holder.getCompetitorOneImage().setImageResource(R.drawable.ic_noteamlogo);
                    }
                    // A null team name leaves the name view's text unchanged.
                    if (team.getName() != null) {
                        holder.getCompetitorOneName().setText(team.getName());
                    }
                } else if (competitors.get(0).getPlayer() != null && competitors.get(0).getPlayer().size() != 0) {
                    PlayerData player = competitors.get(0).getPlayer().get(0);
                    if (player.getImages() != null) {
                        if (!player.getImages().isFallback()) {
                            CommonUtils.loadImageDirect(player.getImages().getDefaultImage(), holder.getCompetitorOneImage());
                        } else if (player.getImages().isFallback()) {
                            holder.getCompetitorOneImage().setImageResource(R.drawable.ic_playeravatar_round);
                        }
                    } else {
                        holder.getCompetitorOneImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }
                    if (player.getNick_name() != null) {
                        holder.getCompetitorOneName().setText(player.getNick_name());
                    }
                }
                // This applies the same team-then-player choice to competitor two's image and name
                // views.
                if (competitors.get(1).getTeams() != null && competitors.get(1).getTeams().size() != 0) {
                    Team team = competitors.get(1).getTeams().get(0);
                    if (team.getImages() != null) {
                        if (!team.getImages().isFallback()) {
                            CommonUtils.loadImageDirect(team.getImages().getDefaultImage(), holder.getCompetitorTwoImage());
                        } else if (team.getImages().isFallback()) {
                            holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_noteamlogo);
                        }
                    } else {
                        holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_noteamlogo);
                    }
                    if (team.getName() != null) {
                        holder.getCompetitorTwoName().setText(team.getName());
                    }
                } else if (competitors.get(1).getPlayer() != null && competitors.get(1).getPlayer().size() != 0) {
                    PlayerData player = competitors.get(1).getPlayer().get(0);
                    if (player.getImages() != null) {
                        if (!player.getImages().isFallback()) {
                            CommonUtils.loadImageDirect(player.getImages().getDefaultImage(), holder.getCompetitorTwoImage());
                        } else if (player.getImages().isFallback()) {
                            holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_playeravatar_round);
                        }
                    } else {
                        holder.getCompetitorTwoImage().setImageResource(R.drawable.ic_playeravatar_round);
                    }
                    if (player.getNick_name() != null) {
                        holder.getCompetitorTwoName().setText(player.getNick_name());
                    }
                }
                // Results appear only after winning points are processed. Until then, both side
                // badges and the tie badge are hidden.
                if (series.isWinningPointsProcessed()) {
                    // A draw replaces both per-side badges with the single tie badge labelled
                    // Draw.
                    if (series.isTieOrDrawn()) {
                        holder.getCompetitorOneStatus().setVisibility(View.GONE);
                        holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                        holder.getTieStatus().setVisibility(View.VISIBLE);
                        holder.getTieStatus().setText("Draw");
                        holder.getTieStatus().setBackground(context.getResources().getDrawable(R.drawable.background_draw_prediction));
                    } else {
                        holder.getTieStatus().setVisibility(View.GONE);
                        // The flag is stored first because it decides both the tie badge text and
                        // whether the win and loss badges below are skipped.
                        forfeited = series.isForfeited();
                        if (forfeited) {
                            // A forfeit reuses the tie badge for the refund notice. It also hides
                            // both scores, overriding the score visibility set earlier in this
                            // method.
                            holder.getTieStatus().setText("Forfeited\n50 pts refunded");
                            holder.getTieStatus().setBackground(context.getResources().getDrawable(R.drawable.background_draw_prediction));
                            holder.getTieStatus().setVisibility(View.VISIBLE);
                            holder.getCompetitorOneStatus().setVisibility(View.GONE);
                            holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                            holder.getCompetitorOneScore().setVisibility(View.GONE);
                            holder.getCompetitorTwoScore().setVisibility(View.GONE);

                        } else {
                            holder.getTieStatus().setVisibility(View.GONE);
                        }
                        // Competitor one gets a badge only if the user predicted it to win and a
                        // win status is present. "won" shows the points earned, so 25 points reads
                        // "+25 POINTS". "lost" shows Loss on the lose background, and any other
                        // status hides the badge.
                        if (competitors.get(0).getPredictions() != null && !forfeited) {
                            MyPredictionStatus status = competitors.get(0).getPredictions();
                            if (status.isUserPredictedWinner() && status.getWinStatus() != null) {
                                if (status.getWinStatus().equals("won")) {
                                    holder.getCompetitorOneStatus().setVisibility(View.VISIBLE);
                                    holder.getCompetitorOneStatus().setText("+" + status.getPoints() + " POINTS");
                                    holder.getCompetitorOneStatus().setBackground(context.getResources().getDrawable(R.drawable.rounded_win_button_background));
                                } else if (status.getWinStatus().equals("lost")) {
                                    holder.getCompetitorOneStatus().setVisibility(View.VISIBLE);
                                    holder.getCompetitorOneStatus().setText("Loss");
                                    holder.getCompetitorOneStatus().setBackground(context.getResources().getDrawable(R.drawable.rounded_lose_button_background));
                                } else {
                                    holder.getCompetitorOneStatus().setVisibility(View.GONE);
                                }
                            } else {
                                holder.getCompetitorOneStatus().setVisibility(View.GONE);
                            }
                        } else {
                            holder.getCompetitorOneStatus().setVisibility(View.GONE);
                        }
                        // Competitor two follows the same badge rules, decided independently, so
                        // each side can show its own result.
                        if (competitors.get(1).getPredictions() != null && !forfeited) {
                            MyPredictionStatus status = competitors.get(1).getPredictions();
                            if (status.isUserPredictedWinner() && status.getWinStatus() != null) {
                                if (status.getWinStatus().equals("won")) {
                                    holder.getCompetitorTwoStatus().setVisibility(View.VISIBLE);
                                    holder.getCompetitorTwoStatus().setText("+" + status.getPoints() + " POINTS");
                                    holder.getCompetitorTwoStatus().setBackground(context.getResources().getDrawable(R.drawable.rounded_win_button_background));
                                } else if (status.getWinStatus().equals("lost")) {
                                    holder.getCompetitorTwoStatus().setVisibility(View.VISIBLE);
                                    holder.getCompetitorTwoStatus().setText("Loss");
                                    holder.getCompetitorTwoStatus().setBackground(context.getResources().getDrawable(R.drawable.rounded_lose_button_background));
                                } else {
                                    holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                                }
                            } else {
                                holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                            }
                        } else {
                            holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.getCompetitorOneStatus().setVisibility(View.GONE);
                    holder.getCompetitorTwoStatus().setVisibility(View.GONE);
                    holder.getTieStatus().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Gives every text view of the card the same regular typeface. Colors are set separately in
     * bindPrediction.
     */
    private void applyTypeface(CompetitorViewHolder holder) {
        holder.getCompetitorOneName().setTypeface(Fonts.asapRegular());
        holder.getCompetitorTwoName().setTypeface(Fonts.asapRegular());
        holder.getCompetitorOneScore().setTypeface(Fonts.asapRegular());
        holder.getCompetitorTwoScore().setTypeface(Fonts.asapRegular());
        holder.getCompetitorOneStatus().setTypeface(Fonts.asapRegular());
        holder.getTieStatus().setTypeface(Fonts.asapRegular());
        holder.getCompetitorTwoStatus().setTypeface(Fonts.asapRegular());
    }
}
