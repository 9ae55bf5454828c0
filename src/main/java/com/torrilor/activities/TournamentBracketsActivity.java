/*
 * Shows one tournament stage's brackets or standings. It reads the stage id, sub-stage data list,
 * status and title from the intent and puts the title into the app bar. It then hosts a
 * BracketsHomeFragment that gets the same id, list and status as arguments. The back button
 * behaves like system back.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.fragment.bracketsscreen.BracketsHomeFragment;
import com.torrilor.model.bracketsscreen.BracketsSubstageDetailModel;

import java.util.ArrayList;
import java.util.Objects;

import app.analytics.LogUtils;
import app.core.AppInitializer;

public class TournamentBracketsActivity extends AppCompatActivity {

    @BindView(R.id.title_appbar)
    TextView title;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.pBar)
    ProgressBar progressBar;
    /**
     * Replaced by the "staging_id" extra in readIntentData; Bundle.getString returns null when
     * that key is absent.
     */
    private String stagingId = "";
    private BracketsHomeFragment homeFragment;
    private ArrayList<BracketsSubstageDetailModel> stagingData;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_brackets);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because readIntentData writes into the bound title view.
        readIntentData();
        setupViews();
        LogUtils.log("Brackets/Standings");
        AppInitializer.initialize();

    }

    private void readIntentData() {
        // This empty list is overwritten by the extra on the next statements, so stagingData is
        // null when "staging_data" is missing.
        stagingData = new ArrayList<>();

        // requireNonNull throws when the intent carries no extras at all, so callers must always
        // pass a bundle.
        stagingId = Objects.requireNonNull(getIntent().getExtras()).getString("staging_id");
        // Unchecked cast; an extra of another Serializable type fails here with
        // ClassCastException.
        stagingData = (ArrayList<BracketsSubstageDetailModel>)
                getIntent().getSerializableExtra("staging_data");
        status = getIntent().getStringExtra("status");
        // The local title shadows the bound view, so the view is reached through this.title.
        String title = getIntent().getExtras().getString("stage_title");
        this.title.setText(title);
    }

    private void setupViews() {
        showBracketsFragment();
        setupBackButton();
    }

    private void showBracketsFragment() {
        homeFragment = new BracketsHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("staging_id", stagingId);
        bundle.putSerializable("staging_data", stagingData);
        bundle.putString("status", status);

        homeFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, homeFragment,
                "brackets_home_fragment");
        fragmentTransaction.commit();
        // Runs the commit at once, so the fragment is attached before onCreate goes on to wire the
        // back button.
        fragmentManager.executePendingTransactions();
    }

    private void setupBackButton() {

        // Delegates to onBackPressed, so the button follows the same back handling as the system
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }
}
