package com.torrilor.tabs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.torrilor.AppHost;
import com.torrilor.activities.MainActivity;
import com.torrilor.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    private static HomeFragment home() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrilor");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
    }

    /** J30: the Matches tab (page 1 of the home pager) lists the series by day and tournament. */
    @Test
    public void matchesTabListsSeriesByDay() throws Exception {
        HomeFragment home = home();
        home.getViewPager().setCurrentItem(1);
        assertTrue(AppHost.waitUntil(() -> home.getMatchesTabFragment() != null
                && home.getMatchesTabFragment().getView() != null, 10000));
        View tab = home.getMatchesTabFragment().getView();
        AppHost.waitUntil(() -> false, 3000);
        System.out.println("MT " + Ui.texts(tab));
        for (com.google.gson.JsonElement r : Ui.get("https://localhost/__standin/requests").getAsJsonObject().getAsJsonArray("requests"))
            if (r.toString().contains("series/v2") || r.toString().contains("/m/series")) System.out.println("REQ " + r);
    }

    /** J44 via the home pager: page 2. */
    @Test
    public void tournamentsTabFromPager() throws Exception {
        HomeFragment home = home();
        home.getViewPager().setCurrentItem(2);
        assertTrue(AppHost.waitUntil(() -> home.getTournamentTabFragment() != null
                && home.getTournamentTabFragment().getView() != null
                && Ui.texts(home.getTournamentTabFragment().getView()).contains("Breach Point Open"), 10000));
        home.getViewPager().setCurrentItem(3);
        assertTrue(AppHost.waitUntil(() -> home.getNewProfileFragment() != null
                && home.getNewProfileFragment().getView() != null
                && Ui.texts(home.getNewProfileFragment().getView()).contains("Agreed, the opener was wild."), 10000));
        System.out.println("PT " + Ui.texts(home.getNewProfileFragment().getView()));
    }
}
