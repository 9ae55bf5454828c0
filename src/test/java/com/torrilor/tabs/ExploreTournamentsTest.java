/*
 * Robolectric tests of the explore page and the tournaments screen, run in a 4000dp-tall window.
 * Before each test, manifest providers are started and the same token is signed in; after each,
 * the host is settled. The first test puts the explore fragment in a bare activity, waits for its
 * rows, clicks its footer and then builds the tournaments screen from the recorded intent. The
 * second turns the ran-before preference off first, and the third opens the tournaments screen
 * directly.
 */
package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.activities.explorescreen.TournamentsHomeActivity;
import com.torrilor.fragment.home.ExploreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J50 (legacy, only created as page 2 of the favourites pager, HomePagerAdapter): explore tournaments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ExploreTournamentsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        // JUnit runs this after every test, whether it passed or failed.
        AppHost.settle();
    }

    @Test
    public void exploreListsTournaments() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExploreFragment explore = new ExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        // Marks the page as visible before loading, as a pager would for its selected page.
        explore.setUserVisibleHint(true);
        explore.loadOnce();   // as HomeFavoritesFragment does when the page is selected
        Ui.waitShows(() -> host.getWindow().getDecorView(), "Favorite events", "Breach Point Open", "$150,000",
                "Live", "Suggested events", "Spring Rift Invitational 2027", "$75,000");

        // The "All events" footer under the list opens the tournaments screen, which lists them.
        View footer = (View) shownWithId(host.getWindow().getDecorView(), R.id.footer_header).getParent();
        // The clickable view is the footer's root_layout, found through the parent of the shown
        // footer_header, so a hidden view with the same id is never used.
        footer.findViewById(R.id.root_layout).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(TournamentsHomeActivity.class.getName(), open.getComponent().getClassName());
        TournamentsHomeActivity all = Robolectric.buildActivity(TournamentsHomeActivity.class, open).setup().get();
        Ui.waitShows(() -> all.getWindow().getDecorView(), "Breach Point Open");
    }

    /** On the app's first run no list is asked for, so the explore page shows no spinner that would never stop. */
    @Test
    public void exploreOnFirstRunShowsNoSpinner() throws Exception {
        // This must happen before the fragment is created so that the page sees a first run.
        com.torrilor.utils.AppPreferences.setRanBefore(false, org.robolectric.RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExploreFragment explore = new ExploreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        explore.loadOnce();
        // The check runs right after loadOnce with no waiting, so it sees the spinner state that
        // the load call left behind.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) explore.getView()
                .findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    /** The tournaments screen opens on Ongoing: the recommended events, then the other ones under their header, each shown once. */
    @Test
    public void ongoingTabListsOtherEventsOnce() throws Exception {
        TournamentsHomeActivity all = Robolectric.buildActivity(TournamentsHomeActivity.class).setup().get();
        Ui.waitShows(() -> all.getWindow().getDecorView(), "Winter Circuit 2026", "Rift Masters Cup", "Breach Point Open", "Vanguard League Season 3");
        // Counts every on-screen text equal to the name; a row shown both among the recommended
        // and the other events would give 2. On failure, the message prints all the texts.
        assertEquals(Ui.texts(all).toString(), 1, java.util.Collections.frequency(Ui.texts(all), "Rift Masters Cup"));
    }

    /**
     * Pre-order depth-first search that returns the first match in child order, or null if there
     * is none; isShown also requires every ancestor to be visible.
     */
    private static View shownWithId(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shownWithId(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
