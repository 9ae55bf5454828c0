/*
 * Shows a vertical list of games whose prediction leagues the user can switch on or off, and tells
 * its caller whether anything changed. onCreate binds the views, then creates the presenter and
 * calls start, which shows the spinner and asks for the games. The presenter later calls showGames
 * to fill the list. Row taps come back through onGameChanged, which sets predictionChanged. Both
 * exit paths read that flag, so RESULT_OK is returned only after at least one toggle.
 */
package com.torrilor.activities.editprediction.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.activities.prediction.league.LeagueAdapter;
import com.torrilor.model.ESportsData;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;

public class EditPredictionActivity extends AppCompatActivity implements EditPredictionView, View.OnClickListener {

    /**
     * Created in onCreate and handed to each new LeagueAdapter, so list rows can reach the
     * presenter's bind and toggle methods.
     */
    private EditPredictionPresenter presenter;
    /**
     * Stays null until showGames runs, and onGameChanged notifies it, so a toggle can only be
     * handled after the list has been shown.
     */
    private LeagueAdapter gamesAdapter;
    /**
     * Set by the first toggle and never reset, so switching a league on and then off again still
     * reports a change.
     */
    private boolean predictionChanged = false;

    @BindView(R.id.games_rv)
    RecyclerView gamesRV;

    @BindView(R.id.back_button)
    AppCompatImageView backButton;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Raises the spinner above the list so it is not hidden behind rows already on screen.
        progressBar.bringToFront();
    }

    @Override
    public void showGames(ArrayList<ESportsData> games) {
        // Each call builds a new adapter around the list it is given, replacing any earlier
        // adapter and layout manager.
        gamesAdapter = new LeagueAdapter(presenter, games);
        gamesRV.setAdapter(gamesAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gamesRV.setLayoutManager(mLayoutManager);
        gamesRV.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onGameChanged(int position) {
        predictionChanged = true;
        // Rebinding only the toggled row redraws its icon without redrawing the whole list.
        gamesAdapter.notifyItemChanged(position);
    }

    @Override
    public void showImage(ImageView view, String url) {
        CommonUtils.loadImageDirect(url, view);
    }

    @Override
    public void showText(TextView view, String text) {
        view.setText(text);
    }

    @Override
    public void showIcon(AppCompatImageView view, int resourceId) {
        view.setImageResource(resourceId);
    }

    @Override
    public void onBackPressed() {
        // Without a change no result is set, so the caller gets the Activity default of
        // RESULT_CANCELED.
        if (predictionChanged) {
            setResult(Activity.RESULT_OK);
        }
        // Finishes directly instead of calling super, so the result chosen above is the one
        // delivered.
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Gives the same outcome as the system back key, because both paths check the same
                // flag.
                if (predictionChanged) {
                    setResult(Activity.RESULT_OK);
                    this.finish();
                } else {
                    this.finish();
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_prediction);
        // Binding must come before the listener is set, since backButton is only assigned by
        // ButterKnife.bind.
        ButterKnife.bind(this);
        backButton.setOnClickListener(this);
        // The presenter is created after binding because start immediately calls showLoading,
        // which uses progressBar.
        presenter = new EditPredictionPresenter(this);
        presenter.start();
    }
}
