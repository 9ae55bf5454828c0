/*
 * Robolectric tests that start the app the way the launcher does and check where the main activity
 * sends the user: to onboarding on a fresh install, to the home tabs when signed in or opened from
 * a tray push, and to the intro when signed out. They also check how the main screen reacts to
 * date and connectivity broadcasts. Every test runs between AppHost.startManifestProviders and
 * AppHost.settle. launcherIntent asserts that the package's launch intent targets MainActivity, so
 * the tests start from the intent the system itself would use.
 */
package com.torrilor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.service.OnClearFromRecentService;
import com.torrilor.utils.AppPreferences;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.fragment.HomeTabV2Fragment;
import com.torrilor.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static Intent launcherIntent() {
        // Resolving the intent through the package manager, not by building it by hand, also
        // checks that the manifest declares MainActivity as the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrilor");
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void freshInstallRoutesToOnboarding() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        // Advances the paused main looper's clock by 300 ms so that runnables posted with a delay
        // up to that run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // call sees a different start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInStartShowsHomeTabWithSeries() throws Exception {
        AppHost.signIn("tok-ava");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        assertNotNull(home);
        // Page 0 of the view pager is the tab a signed-in start must open on.
        assertEquals(0, home.getViewPager().getCurrentItem());
        // The tab's content loads asynchronously, so this polls until its view shows the series
        // text, giving up after the time limit.
        assertTrue(AppHost.waitUntil(() -> home.getHomeTabFragment() != null
                && home.getHomeTabFragment().getView() != null
                && Seen.hasText(home.getHomeTabFragment().getView(), "Iron Lotus"), 10000));
        assertTrue(home.getHomeTabFragment() instanceof HomeTabV2Fragment);
        // A null next start means the signed-in launch stayed on the main screen and did not
        // redirect.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** A series alert shown by the system tray opens the launcher with the push's JSON, which has no object_id. */
    @Test
    public void trayTapOfSeriesAlertOpensMainScreen() throws Exception {
        AppHost.signIn("tok-ava");
        Intent tap = launcherIntent().putExtra("n_payload",
                "{\"n_type\":\"series_start\",\"n_id\":\"90\",\"data\":{\"s_id\":503}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment"));
        // Although a payload is attached, no other activity is started: the push only opens the
        // main screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Signed out: the start routes to the intro; its "Get started" opens onboarding. */
    @Test
    public void signedOutStartShowsIntroWhichLeadsToOnboarding() {
        AppHost.signIn("tok-ava");
        // The sign-in comes first so that a token exists, which leaves the signed-out preference
        // as the only reason for routing to the intro.
        AppPreferences.setSignedOut(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The main activity finishes, so going back from the intro does not return to it.
        assertTrue(main.isFinishing());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        intro.findViewById(R.id.rel_quick_setup).performClick();
        assertEquals(OnBoardingActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's date change reaches the main screen, which rebuilds the matches tab; the recents service runs. */
    @Test
    public void dateChangeRebuildsMatchesTab() throws Exception {
        AppHost.signIn("tok-ava");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        // Setup alone starts this service; it is read from the application's queue of started
        // services.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OnClearFromRecentService.class.getName(), service.getComponent().getClassName());

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        assertTrue(AppHost.waitUntil(() -> home.getMatchesTabFragment() != null
                && home.getMatchesTabFragment().getView() != null, 10000));
        // The view is kept by reference so that a rebuild can be told apart by identity, not by
        // content.
        View before = home.getMatchesTabFragment().getView();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        assertTrue(AppHost.waitUntil(() -> home.getMatchesTabFragment().getView() != null
                && home.getMatchesTabFragment().getView() != before, 5000));

        // A connectivity change is passed on to the screens as INTERNET_LOST / INTERNET_RECONNECTED.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when the broadcast arrives.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the main looper delivers the queued broadcast and any broadcast the app sends in
        // reply.
        shadowOf(Looper.getMainLooper()).idle();
        // getBroadcastIntents records every broadcast the application has sent, so the app's relay
        // shows up here.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "INTERNET_LOST".equals(i.getAction())));
    }
}
