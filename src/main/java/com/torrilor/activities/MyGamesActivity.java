/*
 * Screen that hosts the esports favorites fragment under a toolbar with a heading, a comment line
 * and a back image that simply finishes the activity. onCreate binds the views, sets the toolbar
 * as the action bar and adds the fragment to R.id.container, then styles the texts, wires the back
 * image and logs a My Games event.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.fragment.favoritescreen.EsportsFavoriteFragment;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;

public class MyGamesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_heading)
    TextView textHeading;
    @BindView(R.id.text_comment)
    TextView textComment;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        showFavoritesFragment();//show fragment after the toolbar is setup
    }

    private void setupBackButton() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupTypefaces() {
        textHeading.setTypeface(Fonts.asapRegular());
        textComment.setTypeface(Fonts.asapRegular());
    }


    /**
     * Adds the favorites fragment unless one is already in the container, such as the one
     * restored on recreation after a configuration change.
     */
    private void showFavoritesFragment() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        EsportsFavoriteFragment esportsFavoriteFragment = new EsportsFavoriteFragment();// add favorite fragment
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, esportsFavoriteFragment);
        // commit schedules the add instead of running it at once, so the fragment is not yet
        // attached when this method returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_games);
        // Binding must come first, since setupToolbar and the later setup calls use the bound
        // views.
        ButterKnife.bind(this);
        setupToolbar();
        setupTypefaces();
        setupBackButton();

        // The same event name goes to LogUtils and to Amplitude on each creation, including
        // recreation after a configuration change.
        LogUtils.log("My Games");
        com.amplitude.api.Amplitude.getInstance().logEvent("My Games");
    }
}
