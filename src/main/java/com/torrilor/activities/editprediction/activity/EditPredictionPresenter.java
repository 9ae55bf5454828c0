/*
 * Keeps the game list for the edit screen and turns controller results and row taps into view
 * calls. start shows the loading state and asks the controller for enabled games. onGamesLoaded
 * fills the list, adds one marker row at the end and hands the list to the view. The toggle
 * callbacks flip the local enabled flag and redraw the row before they send the change to the
 * controller, so the screen updates without waiting for the request.
 */
package com.torrilor.activities.editprediction.activity;

import com.torrilor.R;
import com.torrilor.activities.prediction.ESportsController;
import com.torrilor.activities.prediction.ESportsListener;
import com.torrilor.activities.prediction.LeagueToggleListener;
import com.torrilor.activities.prediction.league.LeagueViewHolder;
import com.torrilor.model.ESportsData;
import com.torrilor.model.ESportsResponseData;

import java.util.ArrayList;

public class EditPredictionPresenter implements ESportsListener, LeagueToggleListener {

    private EditPredictionView view;
    private ESportsController controller;
    /**
     * Filled by onGamesLoaded and never cleared, and row positions from the adapter are used as
     * indexes into it.
     */
    private ArrayList<ESportsData> games;

    public EditPredictionPresenter(EditPredictionView view) {
        this.view = view;
        controller = new ESportsController(this);
        games = new ArrayList<>();
    }

    public void start() {
        view.showLoading();
        controller.loadEnabledGames();
    }

    @Override
    public void onDisabledLeagueClicked(int position) {
        // The local flag is flipped first, so the redraw in onGameChanged already shows the tick
        // icon when the row is bound again.
        games.get(position).setPredictionLeagueEnabled(true);
        view.onGameChanged(position);
        controller.enableLeague(games.get(position).getGameId());
    }

    @Override
    public void onEnabledLeagueClicked(int position) {
        games.get(position).setPredictionLeagueEnabled(false);
        view.onGameChanged(position);
        controller.disableLeague(games.get(position).getGameId());
    }

    /**
     * Marker rows flagged onlyJoinLeague get no image, text or icon here. Other rows set the image
     * and name only when they are present, and show the tick icon when enabled or the circle icon
     * otherwise.
     */
    public void bindLeagueItem(LeagueViewHolder viewHolder, int position, ESportsData data) {
        if (!data.isOnlyJoinLeague()) {
            if (data.getAbiosImages() != null) {
                if (data.getAbiosImages().getCircle() != null) {
                    view.showImage(viewHolder.getGameIcon(), data.getAbiosImages().getCircle());
                }
            }
            if (data.getName() != null) {
                view.showText(viewHolder.getGameName(), data.getName());
            }

            if (data.isPredictionLeagueEnabled()) {
                view.showIcon(viewHolder.getSelectButton(),
                        R.drawable.ic_event_tick);
            } else {
                view.showIcon(viewHolder.getSelectButton(),
                        R.drawable.ic_circle_new);
            }
        }
    }

    @Override
    public void onGamesLoaded(ESportsResponseData response) {
        view.hideLoading();
        // On a null response the spinner is still hidden, but showGames is not called, so the list
        // stays empty.
        if (response != null) {
            games.addAll(response.getData());
            //Add this to show join League text
            ESportsData nongamedata = new ESportsData();
            nongamedata.setOnlyJoinLeague(true);
            games.add(nongamedata);
            view.showGames(games);
        }
    }
}
