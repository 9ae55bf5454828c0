package com.torrilor.tabs;

import androidx.fragment.app.FragmentActivity;

import com.torrilor.AppHost;
import com.torrilor.fragment.home.ExploreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J50 (legacy, only created as page 2 of the favourites pager, HomePagerAdapter): explore tournaments. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTournamentsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @Test
    public void exploreListsTournaments() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExploreFragment explore = new ExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        explore.setUserVisibleHint(true);
        explore.loadOnce();   // as HomeFavoritesFragment does when the page is selected
        Ui.waitShows(() -> host.getWindow().getDecorView(), "Favorite events", "Breach Point Open", "$150,000",
                "Live", "Suggested events", "Spring Rift Invitational 2027", "$75,000");
    }
}
