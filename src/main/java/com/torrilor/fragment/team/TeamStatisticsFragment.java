/*
 * Declares the view fields of a team statistics screen, which the binding helper in the same
 * package fills in. The views are lists for player stats, most picked, most banned and maps, a
 * radio pair per section, a progress bar, and cards and text for the most-won and most-lost games.
 * The fields have no access modifier, so that helper can assign them and null them directly. A
 * concrete subclass supplies the click, request and toggle callbacks.
 */
package com.torrilor.fragment.team;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.R;

import app.callback.RequestListener;
import app.ui.callback.media.AdapterToggleListener;

/**
 * Because the class is abstract, the RequestListener, OnClickListener and AdapterToggleListener
 * methods need not appear here, and any concrete subclass must supply them.
 */
public abstract class TeamStatisticsFragment extends Fragment implements RequestListener,View.OnClickListener, AdapterToggleListener {
    @BindView(R.id.player_stats_RV) RecyclerView playerStatsRV;
    @BindView(R.id.most_picked_RV) RecyclerView mostPickedRV;
    @BindView(R.id.most_banned_RV) RecyclerView mostBannedRV;
    @BindView(R.id.most_banned_card_view) CardView mostBannedCardView;
    @BindView(R.id.root_layout) RelativeLayout rootLayout;
    @BindView(R.id.player_stats_heading) TextView playerStatsHead;
    @BindView(R.id.most_picked_heading) TextView mostPickedHead;
    /**
     * The ids pair these radio buttons by section as 3m and 1yr choices: maps, player stats, most
     * picked and most banned each get one pair.
     */
    @BindView(R.id.maps_3m_btn) RadioButton mapStats3MBtn;
    @BindView(R.id.maps_1yr_btn) RadioButton mapStats1YBtn;
    @BindView(R.id.player_stats_btn_3M) RadioButton playerStats3MBtn;
    @BindView(R.id.player_stats_btn_1yr) RadioButton playerStats1YrBtn;
    @BindView(R.id.most_picked_3m_btn) RadioButton mostPicked3Mbtn;
    @BindView(R.id.most_picked_1yr_btn) RadioButton mostPicked1yrBtn;
    @BindView(R.id.most_banned_3m_btn) RadioButton mostBarned3MBtn;
    @BindView(R.id.most_banned_1yr_btn) RadioButton mostBarned1yrBtn;
    @BindView(R.id.progress_bar) ProgressBar pBar;
    @BindView(R.id.maps_card_view) CardView cardMaps;
    @BindView(R.id.list_map) RecyclerView mapList;
    @BindView(R.id.rel_most_win_team) RelativeLayout relMostWinTeam;
    @BindView(R.id.most_win_heading) TextView textMostWinHeading;
    @BindView(R.id.most_win_game_logo) AppCompatImageView imgMostWinLogo;
    @BindView(R.id.text_most_win_game) TextView textMostWinGame;
    @BindView(R.id.text_most_win_game_time) TextView textMostWinGameTime;
    @BindView(R.id.rel_most_lost_team) RelativeLayout relMostLostTeam;
    @BindView(R.id.most_lost_logo) AppCompatImageView imgMostLostLogo;
    @BindView(R.id.text_most_lost_game) TextView textMostLostGame;
    @BindView(R.id.text_most_lost_game_time) TextView textMostLostGameTime;
    /**
     * This card is bound to the generic card_view id rather than to an id specific to player
     * stats.
     */
    @BindView(R.id.card_view) CardView playerStatsCard;
    @BindView(R.id.most_picked_card_view) CardView mostPickedCardView;
    @BindView(R.id.memorable_matches_card_view) CardView memorableMatchesCardView;

}
