/*
 * Drives the team statistics list, where each TeamDetailStatus item carries boolean flags that say
 * which kind of row it is. getItemViewType turns the first matching flag into a number,
 * onCreateViewHolder builds the layout and holder for that number, and onBindViewHolder dispatches
 * on the holder's class to the matching bind method. The listeners given here go to the holders:
 * the ZoomListener to the switch header, the AdapterToggleListener to expandable map rows, and the
 * CastListener plus the whole item list to win/loss cells. Legend and maps-header rows use
 * SimpleViewHolder and are never bound.
 */
package com.torrilor.adapter.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.media.AdapterToggleListener;
import app.ui.callback.media.CastListener;
import app.ui.callback.media.ZoomListener;

import com.torrilor.R;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.TeamDetailStatus;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.cards.PlayerStatsViewHolder;
import com.torrilor.viewholder.cards.TeamStatsViewHolder;
import com.torrilor.viewholder.matchlist.FieldRowViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeamDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {





    private Context context;
    private ArrayList<TeamDetailStatus> items;
    private ZoomListener winLossListener;
    private AdapterToggleListener switchListener;
    private CastListener statsListener;



    public TeamDetailAdapter(ArrayList<TeamDetailStatus> items, Context context, ZoomListener listener, AdapterToggleListener switchListener, CastListener statsListener) {
        this.context = context;
        this.winLossListener = listener;
        this.items = items;
        this.switchListener = switchListener;
        this.statsListener = statsListener;
    }


    /**
     * This method serves view types 6 and 7, which share one layout. Win/loss items fill the
     * most-wins and most-losses slots from getMostWins and getMostLosses. Nemesis items reuse the
     * same slots: the nemesis goes in the losses slot and the dominated opponent in the wins slot.
     * Each block runs only when its whole chain down to the competitor exists; otherwise that slot
     * is not touched.
     */
    private void bindTeamStats(TeamStatsViewHolder holder, int position) {
        if (items.get(position).isWinOrLose()) {

            if (items.get(position).getMostWins() != null && items.get(position).getMostWins().getCompetitor()!= null) {
                // A missing image set, or one flagged as fallback, shows the bundled no-team logo.
                if (items.get(position).getMostWins().getCompetitor().getImages()!= null && !items.get(position).getMostWins().getCompetitor().getImages().isFallback()){
                    CommonUtils.loadImageDirect(items.get(position).getMostWins().getCompetitor().getImages().getDefaultImage(),holder.getMostWinGameLogo());
                }else {
                    holder.getMostWinGameLogo().setImageResource(R.drawable.ic_noteamlogo);
                }
                holder.getMostWinGame().setText(items.get(position).getMostWins().getCompetitor().getName());
                // Counts get a W or L suffix, so 12 wins show as "12W" and 3 losses as "3L".
                holder.getMostWinGameTime().setText(items.get(position).getMostWins().getWins()+"W");
            }

            if (items.get(position).getMostLosses() != null && items.get(position).getMostLosses().getCompetitor()!= null) {

                if (items.get(position).getMostLosses().getCompetitor().getImages()!= null && !items.get(position).getMostLosses().getCompetitor().getImages().isFallback()){
                    CommonUtils.loadImageDirect(items.get(position).getMostLosses().getCompetitor().getImages().getDefaultImage(),holder.getMostLostLogo());
                }else {
                    holder.getMostLostLogo().setImageResource(R.drawable.ic_noteamlogo);
                }
                holder.getMostLostGame().setText(items.get(position).getMostLosses().getCompetitor().getName());
                holder.getMostLostGameTime().setText(items.get(position).getMostLosses().getLosses()+"L");
            }

        }

        if (items.get(position).isNemesisAndDominating()) {

            if (items.get(position).getNemesisData() != null && items.get(position).getNemesisData().getSeries() != null && items.get(position).getNemesisData().getSeries().getCompetitor()!= null) {
                PlayerData nemesis = items.get(position).getNemesisData().getSeries().getCompetitor();
                // Here only the presence of images is checked; without them the logo view is left
                // as it is.
                if (nemesis.getImages()!= null){
                    CommonUtils.loadImageDirect(nemesis.getImages().getDefaultImage(),holder.getMostLostLogo());
                }

                holder.getMostLostGame().setText(nemesis.getName());
                holder.getMostLostGameTime().setText(items.get(position).getNemesisData().getSeries().getLosses()+"L");
            }

            if (items.get(position).getDominatingData()!= null && items.get(position).getDominatingData().getSeries() != null && items.get(position).getDominatingData().getSeries().getCompetitor()!= null) {

                PlayerData dominated = items.get(position).getDominatingData().getSeries().getCompetitor();
                if (dominated.getImages()!= null){
                    CommonUtils.loadImageDirect(dominated.getImages().getDefaultImage(),holder.getMostWinGameLogo());
                }

                holder.getMostWinGame().setText(dominated.getName());
                holder.getMostWinGameTime().setText(items.get(position).getDominatingData().getSeries().getWins()+"W");
            }

        }
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Flags are tested in a fixed order and the first true one wins, so an item flagged both as
     * switch header and per-map becomes type 0. Maps statistics and per-map rows both map to 5 and
     * share the expandable holder, and bindMapStats tells them apart again. An item with no flag
     * set becomes type 1, a plain field/value row.
     */
    @Override
    public int getItemViewType(int position) {


        if (items.get(position).isSwitchHeader()) {
            return 0;
        } else  if (items.get(position).isMostPickedHeader()) {
            return 2;
        } else  if (items.get(position).isPickedHero()) {
            return 3;
        } else  if (items.get(position).isMapsLegend()) {
            return 4;
        } else  if (items.get(position).isMapsStatistics()) {
            return 5;
        } else  if (items.get(position).isWinOrLose()) {
            return 6;
        } else  if (items.get(position).isNemesisAndDominating()) {
            return 7;
        } else if (items.get(position).isPerMap()) {
            return 5;
        }else {
            return 1;
        }

    }


    /**
     * The checks are separate ifs on the holder's class, so the binder matching that class runs,
     * and SimpleViewHolder rows match none and keep their static layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FieldRowViewHolder) {
            bindPlayerStats((FieldRowViewHolder) holder, position);
        }

        if (holder instanceof PlayerStatsViewHolder) {
            bindSwitchHeader((PlayerStatsViewHolder) holder, position);
        }

        if (holder instanceof PickedHeroViewHolder) {
            bindPickedHero((PickedHeroViewHolder) holder, position);
        }

        if (holder instanceof ExpandableMatchViewHolder) {
            bindMapStats((ExpandableMatchViewHolder) holder, position);
        }


        if (holder instanceof TeamStatsViewHolder) {
            bindTeamStats((TeamStatsViewHolder) holder, position);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        if (viewType == 0) {
            //  Inflate the layout according to the view type
            v = inflater.inflate(R.layout.layout_3m_1yr_header, parent, false);
            return new PlayerStatsViewHolder(v, winLossListener);
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.layout_most_picked_legend, parent, false);
            return new SimpleViewHolder(v);
        } else if (viewType == 3) {
            v = inflater.inflate(R.layout.layout_most_picked_team_item, parent, false);
            return new PickedHeroViewHolder(v);
        } else if (viewType == 4) {
            v = inflater.inflate(R.layout.layout_statistics_maps, parent, false);
            return new SimpleViewHolder(v);
        }else if (viewType == 5) {
            v = inflater.inflate(R.layout.map_header_item, parent, false);
            return new ExpandableMatchViewHolder(v,switchListener);
        }else if (viewType == 6) {
            v = inflater.inflate(R.layout.layout_most_wins_or_losses_cell, parent, false);
            return new TeamStatsViewHolder(v, statsListener, items);
        }else if (viewType == 7) {
            v = inflater.inflate(R.layout.layout_most_wins_or_losses_cell, parent, false);
            return new TeamStatsViewHolder(v, statsListener, items);
        } else {
            v = inflater.inflate(R.layout.layout_player_stats_item_row, parent, false);
            return new FieldRowViewHolder(v);
        }

    }


    /**
     * Each rate is multiplied by 100 and truncated by the int cast, so 0.567 shows as "56%". Maps
     * statistics rows also set the CT and T round-winrate labels and values. Per-map rows fill
     * only the name, history count and winrate, and make the arrow INVISIBLE, which keeps its
     * space in the layout.
     */
    private void bindMapStats(ExpandableMatchViewHolder holder, int position) {

        if (items.get(position).isMapsStatistics()){
            holder.getMatchTypeText().setText(items.get(position).getMap().getMap().getName());
            holder.getMatchText().setText(items.get(position).getMap().getMatches()+"");
            holder.getWinText().setText(((int)(items.get(position).getMap().getWinrate()*100.0))+"%");
            holder.getRoundWinLabel().setText(context.getResources().getString(R.string.ct_round_winrate));
            holder.getRoundWinText().setText(((int)(items.get(position).getMap().getCtWinrate()*100.0))+"%");
            holder.getTRoundWinLabel().setText(context.getResources().getString(R.string.t_round_winrate));

            holder.getTRoundWinText().setText(((int)(items.get(position).getMap().gettWinrate()*100.0))+"%");
        }else if (items.get(position).isPerMap()){
            holder.getMatchTypeText().setText(items.get(position).getPerMapWinrate().getMap().getName());
            holder.getMatchText().setText(items.get(position).getPerMapWinrate().getHistory()+"");
            holder.getWinText().setText(((int)(items.get(position).getPerMapWinrate().getRate()*100.0))+"%");
            holder.getArrowImage().setVisibility(View.INVISIBLE);
        }


    }

    /**
     * isBanned picks the ban rate, otherwise the pick rate, and either is truncated to a whole
     * percentage, so 0.255 becomes "25%". The hero's small image is loaded only when both the hero
     * and its images are present.
     */
    private void bindPickedHero(PickedHeroViewHolder holder, int position) {

        DecimalFormat format = new DecimalFormat("#.00");

        if (items.get(position).getPickedHero().getHero() != null && items.get(position).getPickedHero().getHero().getImages() != null) {
            CommonUtils.loadImageDirect(items.get(position).getPickedHero().getHero().getImages().getSmall(),holder.getHeroIcon());
        }

        // A missing hero shows an empty name.
        holder.getHeroName().setText(items.get(position).getPickedHero().getHero() != null ? items.get(position).getPickedHero().getHero().getName() : "");
        holder.getMatchesCount().setText(String.valueOf(items.get(position).getPickedHero().getAmount()));

        if (!items.get(position).isBanned()) {
            holder.getPickPercent().setText(((int)(items.get(position).getPickedHero().getPickRate()*100))+"%");
        } else {
            holder.getPickPercent().setText(((int)(items.get(position).getPickedHero().getBanRate()*100))+"%");
        }

        holder.getMatchesCount().setTypeface(Fonts.proximaNovaRegular());
        holder.getHeroName().setTypeface(Fonts.proximaNovaSemibold());
        holder.getPickPercent().setTypeface(Fonts.proximaNovaSemibold());

    }




    /**
     * The two buttons are always set as a pair, so exactly one of 3M and 1yr is checked, following
     * the item's isThreeMonthSelected flag.
     */
    private void bindSwitchHeader(PlayerStatsViewHolder holder, int position) {

        holder.getHeading().setText(items.get(position).getSwitchHeaderTxt());

        if (items.get(position).isThreeMonthSelected()){
            holder.getBtn3M().setChecked(true);
            holder.getBtn1yr().setChecked(false);
        }else{
            holder.getBtn3M().setChecked(false);
            holder.getBtn1yr().setChecked(true);
        }

    }

    /**
     * Fills a type-1 row with the item's stats field name and value strings as given, with no
     * formatting applied.
     */
    private void bindPlayerStats(FieldRowViewHolder holder, int position) {

        holder.getFieldValue().setText(items.get(position).getStatsValue());
        holder.getFieldName().setText(items.get(position).getStatsField());
        holder.getFieldName().setTypeface(Fonts.asapRegular());
        holder.getFieldValue().setTypeface(Fonts.proximaNovaSemibold());

    }



}
