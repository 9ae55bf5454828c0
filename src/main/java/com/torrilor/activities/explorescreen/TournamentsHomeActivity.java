/*
 * Runs the tournaments explore screen, a tab strip over a view pager with a game filter in the
 * header. onCreate binds the views, wires the header buttons, builds the pager and logs an explore
 * event to the app's log and to analytics. Selecting a menu item sets the allEsports and
 * customGames flags and then rebuilds the pager. The flags and selectedGameId are exposed through
 * public getters.
 */
package com.torrilor.activities.explorescreen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.torrilor.R;
import com.torrilor.activities.TournamentsBaseActivity;
import com.torrilor.adapter.mymatches.TournamentPagerAdapter;
import com.torrilor.model.MenuItemData;

import app.analytics.LogUtils;
import app.callback.MenuItemCallbacks;

public class TournamentsHomeActivity extends TournamentsBaseActivity implements View.OnClickListener,
        MenuItemCallbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_button)
    AppCompatImageView backBtn;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.search_btn)
    AppCompatImageView searchBtn;
    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;
    @BindView(R.id.spinner_text)
    TextView spinnerText;

    private TournamentPagerAdapter pagerAdapter;
    /**
     * Both flags false means home mode, and after any menu selection at most one of them is true.
     */
    private boolean allEsports = false;
    private boolean customGames = false;
    /**
     * Updated only by onGameIdSelected, so it is 0 until that callback runs.
     */
    private int selectedGameId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_tournaments);
        // Binding must come before initScreen, which sets listeners and text on the bound views.
        ButterKnife.bind(this);
        initScreen();
    }

    private void initScreen() {
        setupHeader();
        setupViewPager();
        LogUtils.log("Tournament explore");
        // The event is logged each time onCreate runs, so recreating the activity logs it again.
        com.amplitude.api.Amplitude.getInstance().logEvent("Tournament explore");
    }

    private void setupHeader() {
        backBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        spinnerText.setText(getString(R.string.my_games_small));
    }

    private void setupViewPager() {
        // The listener is set again on each rebuild, which leaves the same single listener in
        // place.
        spinnerLayout.setOnClickListener(this);
        // Each call creates a new adapter that is given this activity, so a rebuild replaces every
        // page.
        pagerAdapter = new TournamentPagerAdapter(getSupportFragmentManager(), this);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so tab titles and selection follow the current adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Every build or rebuild opens on the second tab, at index 1.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onGameIdSelected(int gameId) {
        // Only stores the id and does not rebuild the pager.
        this.selectedGameId = gameId;
    }

    public int getSelectedGameId() {
        return selectedGameId;
    }

    @Override
    public void onTitleChanged(String title) {
        spinnerText.setText(title);
    }

    public boolean isAllEsports() {
        return allEsports;
    }

    public boolean isCustomGames() {
        return customGames;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                openSearch();
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.spinner_layout:
                showCustomDialog();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    public void onMenuItemSelect(MenuItemData data, int position) {
        // The flags are set before setupViewPager in every branch, so the new adapter and its
        // pages see the updated getter values.
        if (data.isHome()) {
            allEsports = false;
            customGames = false;
            setupViewPager();
        } else if (data.isAllEsports()) {
            allEsports = true;
            customGames = false;
            setupViewPager();
        } else {
            customGames = true;
            allEsports = false;
            setupViewPager();
        }
    }
}
