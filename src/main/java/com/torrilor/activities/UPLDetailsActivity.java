/*
 * Shows a tabbed pager of prediction screens for a game and user passed as intent extras. onCreate
 * binds the views and reads the extras, which may set the title. It then builds the tabs, logs the
 * visit to LogUtils and Amplitude, and calls AppInitializer.init. Another user's profile gets two
 * tabs, and one's own profile gets three. ProfilePagerAdapter receives the titles together with
 * gameId, isOtherProfile, userId and userName. The tab listener callbacks do nothing, and the back
 * icon is the only click that is handled.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;
import com.torrilor.adapter.ProfilePagerAdapter;

import app.core.AppInitializer;
import app.analytics.LogUtils;

import java.util.ArrayList;

public class UPLDetailsActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.upl_vp)
    ViewPager pager;

    @BindView(R.id.img_back)
    AppCompatImageView imgBack;

    @BindView(R.id.head_upl)
    RelativeLayout viewHeadUpl;

    @BindView(R.id.p_bar)
    ProgressBar progressBar;

    @BindView(R.id.title)
    TextView pageTitle;

    /**
     * Index of the page shown first, taken from select_tab with a default of 0.
     */
    private Integer selectedTab;
    private int gameId = 0;
    private int userId;
    private boolean isOtherProfile = false;
    private String userName = "";
    private ProfilePagerAdapter pagerAdapter;

    private void readIntentExtras() {
        selectedTab = this.getIntent().getIntExtra("select_tab", 0);
        gameId = this.getIntent().getIntExtra("game_id", 0);
        isOtherProfile = this.getIntent().getBooleanExtra("is_other_profile", false);
        userId = this.getIntent().getIntExtra("user_id", 0);
        // userName is null when the extra is missing. Only isOtherProfile decides whether it
        // becomes the title.
        userName = this.getIntent().getStringExtra("user_name");
        if (isOtherProfile) {
            pageTitle.setText(userName);
        }

    }

    private void setupTabs() {
        imgBack.setOnClickListener(this);
        ArrayList<String> tabTitles = new ArrayList<String>();

        if (isOtherProfile) {
            tabTitles.add("Predictions");
            tabTitles.add("Leaderboards");
            // Fixed mode with fill gravity splits the width evenly between the two tabs; the
            // three-tab case keeps the layout's own tab settings.
            tabs.setTabMode(TabLayout.MODE_FIXED);
            tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            tabTitles.add("My Predictions");
            tabTitles.add("Leaderboards");
            tabTitles.add("How it works");
        }

        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), tabTitles, gameId, isOtherProfile, userId, userName);
        // There are at most three pages, so a limit of 3 keeps all of them alive and switching
        // tabs does not recreate them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        // Once the tabs are linked by setupWithViewPager, the tab strip follows the pager to this
        // starting page.
        pager.setCurrentItem(selectedTab);
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upl_details);
        ButterKnife.bind(this);
        readIntentExtras();
        setupTabs();
        LogUtils.log("UPL Tab");
        Amplitude.getInstance().logEvent("UPL Tab");
        AppInitializer.init();
    }
}
