/*
 * Entry screen offering sign-in and a quick-setup flow, with styled welcome texts and a slot for
 * one highlighted tournament. onCreate binds the views, hooks both buttons to this activity's
 * onClick, sets fonts and stores the screen height in the Application instance. onClick routes by
 * view id to SignInActivity or OnBoardingActivity, started with a slide-right transition. When a
 * response tagged as highlighted tournaments arrives, it is parsed with Gson, and its first entry
 * fills the name, prize and logo views.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.app.Application;
import com.torrilor.model.exploretab.HighlightedTmntData;
import com.torrilor.model.exploretab.HighlightedTournamentResponse;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener,RequestListener
{
    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables from resources can be used by AppCompat views; the setting is static and so
        // applies app-wide.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.rel_bottom)
    RelativeLayout signInBtnLayout;

    @BindView(R.id.rel_quick_setup)
    RelativeLayout getStartedBtnLayout;

    @BindView(R.id.text_welcome)
    TextView textWelcome;

    @BindView(R.id.text_description)
    TextView textDescription;

    @BindView(R.id.text_quick_setup)
    TextView textQuickSetup;

    @BindView(R.id.text_bottom_first)
    TextView textBottom;

    @BindView(R.id.text_signup)
    TextView textSignUp;

    @BindView(R.id.tournament_name)
    TextView tournamentName;

    @BindView(R.id.prize_pool)
    TextView prizepool;

    @BindView(R.id.highlighted_tournament_logo)
    ImageView tournamentLogo;

    @BindView(R.id.highlighted_event_txt)
    TextView highlightedEventTxt;

    private ArrayList<HighlightedTmntData> highlightedTournaments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_intro_screen);
        // Binding must precede the setup calls below, which all touch bound views.
        ButterKnife.bind(this);
        setupListeners();
        applyTypefaces();
        sendScreenHeight();
    }

    private void setupListeners()
    {
        signInBtnLayout.setOnClickListener(this);
        getStartedBtnLayout.setOnClickListener(this);
        // Besides the two click listeners, this makes the navigation bar transparent.
        CommonUtils.setTransparentNavigationBar(this);
    }

    private void applyTypefaces()
    {
        // set typefaces
        textWelcome.setTypeface(Fonts.asapRegular());
        textDescription.setTypeface(Fonts.asapRegular());
        textQuickSetup.setTypeface(Fonts.asapBold());
        textBottom.setTypeface(Fonts.asapRegular());
        textSignUp.setTypeface(Fonts.proximaNovaSemibold());
    }

    private void sendScreenHeight(){

        final DisplayMetrics metrics;
        int screenHeight;
        WindowManager wm = getWindowManager();

        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Raw pixel height of the default display, for example 1920 on a 1080 by 1920 screen;
        // setItemLimit receives it unconverted.
        screenHeight = metrics.heightPixels;
        Application.getInstance().setItemLimit(screenHeight);
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int requestId) {

        // Dispatch is by the exact request-type string; any other type only logs.
        switch (requestType)
        {
            case "Highlighted tournaments":
                Gson gson = new Gson();
                HighlightedTournamentResponse highlightedTournamentResponse = gson.fromJson(response, HighlightedTournamentResponse.class);
                // Gson returns null for an empty response, in which case nothing is shown.
                if (highlightedTournamentResponse!=null)
                showHighlightedTournament(highlightedTournamentResponse);
                break;

            default:
                Log.d("RESPONSE TAG","Error");
        }

    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int requestId) {

    }

    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        switch (viewId)
        {
            case R.id.rel_bottom:
                Intent intent = new Intent(IntroActivity.this, SignInActivity.class);
                // Passes show_signup as false and resets the from-comment-screen preference before
                // starting sign-in.
                intent.putExtra("show_signup", false);
                AppPreferences.setFromCommentScreen(false, getApplicationContext());
                CommonUtils.startActivitySlideRight(intent, IntroActivity.this);
                break;

            case R.id.rel_quick_setup:
                CommonUtils.startActivitySlideRight(new Intent(IntroActivity.this, OnBoardingActivity.class),this);
                break;
            default:
                Log.d("CLICK ID","Error");
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showHighlightedTournament(HighlightedTournamentResponse tournamentResponse) {
        // Runs only when the list is non-null and non-empty; only the first tournament is shown,
        // and its logo is loaded only if it has images.
        if (tournamentResponse.getData() != null && tournamentResponse.getData().size() != 0) {
            highlightedEventTxt.setVisibility(View.VISIBLE);
            highlightedTournaments = new ArrayList<>();
            highlightedTournaments.addAll(tournamentResponse.getData());
            if (highlightedTournaments.size() != 0) {
                if (highlightedTournaments.get(0).getImages() != null) {
                    CommonUtils.loadImageDirect(highlightedTournaments.get(0).getImages().getDefaultImage(), tournamentLogo);
                }
                tournamentName.setText(highlightedTournaments.get(0).getTitle());
                prizepool.setText(highlightedTournaments.get(0).getTotalPrize());
            }
        }
    }

}
