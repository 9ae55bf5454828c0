package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.Seen;
import com.torrilor.activities.ChangePasswordActivity;
import com.torrilor.activities.EditProfileActivity;
import com.torrilor.activities.FollowerActivity;
import com.torrilor.activities.UPLDetailsActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.app.Application;
import com.torrilor.fragment.profilescreen.GlobalLeaderboardFragment;
import com.torrilor.fragment.profilescreen.MyPredictionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.callback.RequestListener;
import app.network.ApiRequests;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** J58: the followers list of the signed-in user. */
    @Test
    public void followersListShowsFollowers() throws Exception {
        Intent open = intent(FollowerActivity.class);
        open.putExtra("screen_type", "Followers");
        FollowerActivity activity = Robolectric.buildActivity(FollowerActivity.class, open).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).containsAll(Arrays.asList(
                "Followers", "Ben Ortiz", "Casting amateur leagues.")), 10000));
    }

    /** J59: prediction league: my predictions asked for the first game and month, leaderboard, how it works. */
    @Test
    public void predictionLeagueShowsLeaderboard() throws Exception {
        Intent open = intent(UPLDetailsActivity.class);
        open.putExtra("select_tab", 1);
        UPLDetailsActivity activity = Robolectric.buildActivity(UPLDetailsActivity.class, open).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).containsAll(Arrays.asList(
                "My Predictions", "Leaderboards", "How it works", "Ancients Clash", "December 2026")), 10000));
        assertTrue(AppHost.waitUntil(() -> {   // my predictions: for the first game and month of the metadata
            com.google.gson.JsonObject mine = Ui.lastRequest("GET", "/v1/prediction/my-predictions/");
            return mine != null && "g_id=1&month=12".equals(mine.get("query").getAsString());
        }, 10000));
        View board = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlobalLeaderboardFragment).findFirst().get().getView();
        RecyclerView rows = board.findViewById(R.id.predictions_rv);
        assertTrue(AppHost.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5, 10000));
        rows.scrollToPosition(4);
        assertTrue(AppHost.waitUntil(() -> Ui.texts(board).containsAll(Arrays.asList(
                "3.", "ava", "1000", "4.", "chloe", "800")), 5000));

        // My predictions of a month: December lists her Ancients Clash picks, November (she made none then) none.
        Ui.withText(activity.getWindow().getDecorView(), "My Predictions").performClick();
        View mine = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPredictionFragment).findFirst().get().getView();
        Ui.waitShows(() -> mine, "Northwind Wolves", "Iron Lotus");
        // As a user reads the list before choosing: the screen asks for December again as its spinners and tab set up,
        // and those answers come back first (a late one would cover the month chosen: the first commit's race).
        AppHost.settle();
        ((Spinner) mine.findViewById(R.id.spinner_month)).setSelection(1);
        Ui.waitShows(() -> mine, activity.getString(R.string.profile_no_predictions));
        assertEquals("g_id=1&month=11", Ui.lastRequest("GET", "/v1/prediction/my-predictions/").get("query").getAsString());
        assertFalse(Ui.texts(mine).contains("Northwind Wolves"));
    }

    /** J59: the games list the leaderboard asks for first tells its screen when the server turns it down (a token it no longer takes). */
    @Test
    public void refusedGamesListIsReported() throws Exception {
        AppHost.signIn("tok-expired");
        String[] failed = {null};
        new ApiRequests(new RequestListener() {
            @Override public void onRequestSuccess(String response, String tag, int id) { }
            @Override public void onRequestError(VolleyError error, String tag, int id) { failed[0] = tag; }
        }).getJsonLogged("games_list", "https://api.esports-hub.example/v1/ga/games/esports/list/");
        assertTrue(AppHost.waitUntil(() -> "games_list".equals(failed[0]), 10000));
    }

    /** J59: the leaderboard's retry view loads its games and months again; each spinner lists them once, not twice. */
    @Test
    public void leaderboardRetryListsGamesAndMonthsOnce() throws Exception {
        Intent open = intent(UPLDetailsActivity.class);
        open.putExtra("select_tab", 1);
        UPLDetailsActivity activity = Robolectric.buildActivity(UPLDetailsActivity.class, open).setup().get();
        View board = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlobalLeaderboardFragment).findFirst().get().getView();
        Spinner games = board.findViewById(R.id.spinner_one);
        Spinner months = board.findViewById(R.id.spinner_month);
        AppHost.settle();
        int gameCount = games.getAdapter().getCount();
        int monthCount = months.getAdapter().getCount();
        board.findViewById(R.id.view_retry).performClick();
        AppHost.settle();
        assertEquals(gameCount, games.getAdapter().getCount());
        assertEquals(monthCount, months.getAdapter().getCount());
    }

    /** J59: leaving the prediction league before its games and months have come: the late answers find the pages gone, and the app goes on. */
    @Test
    public void leavingPredictionLeagueBeforeItsListsCome() throws Exception {
        Intent open = intent(UPLDetailsActivity.class);
        open.putExtra("select_tab", 1);
        RequestQueue network = Application.getInstance().getRequestQueue();
        network.stop();   // a slow network: the lists are asked for, and answered only after the user has left
        Robolectric.buildActivity(UPLDetailsActivity.class, open).setup().pause().stop().destroy();
        network.start();
        AppHost.settle();   // the answers are handed over on the main looper here
    }

    /** J59: another user's second-game points card opens Predictions on that game with their picks. */
    @Test
    public void otherUsersGameCardOpensItsPredictions() throws Exception {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent(UserProfileActivity.class)
                .putExtra("user_id", 2).putExtra("is_other_profile", true)).setup().get();
        java.util.function.Supplier<ViewPager> cards = () -> profile.findViewById(R.id.predection_view_pager);   // there once the profile has come
        assertTrue(AppHost.waitUntil(() -> cards.get() != null && cards.get().getAdapter() != null && cards.get().getAdapter().getCount() == 2, 10000));
        cards.get().setCurrentItem(1);   // ben's cards: Ancients Clash, Rift Legends
        ((Fragment) cards.get().getAdapter().instantiateItem(cards.get(), 1)).getView().findViewById(R.id.win_lose_layout).performClick();
        UPLDetailsActivity upl = Robolectric.buildActivity(UPLDetailsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Ui.waitShows(() -> upl.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyPredictionFragment)
                .findFirst().map(Fragment::getView).orElse(null), "Rift Legends", "Solar Foxes", "Night Harbor");
    }

    /** J60: the games that can join the prediction league. */
    @Test
    public void editPredictionListsGames() throws Exception {
        EditPredictionActivity activity = Robolectric.buildActivity(EditPredictionActivity.class,
                intent(EditPredictionActivity.class)).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).contains("Ancients Clash"), 10000));
    }

    /** J61: edit profile shows the saved profile, and Done saves it unchanged. */
    @Test
    public void editProfileSavesProfile() throws Exception {
        String country = Ui.get("https://localhost/__standin/state").getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject().get("country_code").getAsString();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                intent(EditProfileActivity.class)).setup().get();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(activity).containsAll(Arrays.asList(
                "ava", "ava@example.com", "Support main. Predictions league regular.")), 10000));
        activity.findViewById(R.id.done_btn).performClick();
        assertTrue(AppHost.waitUntil(() -> Ui.requests().contains("/v1/user/save-profile/"), 10000));
        com.google.gson.JsonObject saved = Ui.lastRequest("POST", "/v1/user/save-profile/");
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(saved.get("body").getAsString()).getAsJsonObject();
        assertEquals("Token tok-ava", saved.get("authorization").getAsString());
        assertEquals("ava", body.get("username").getAsString());
        assertEquals("ava@example.com", body.get("email").getAsString());
        assertEquals(country, body.get("country_code2").getAsString());
        assertEquals("Support main. Predictions league regular.", body.get("bio").getAsString());
    }

    /** J61: the profile tab's Edit opens edit profile; a new bio saved with Done shows on the profile tab afterwards. */
    @Test
    public void editedBioShowsOnProfileTab() throws Exception {
        AppHost.signIn(Seen.newUser("bio"));
        com.torrilor.fragment.home.HomeFragment home = openProfileTab();
        View tab = home.getNewProfileFragment().getView();
        tab.findViewById(R.id.edit_button).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        EditText username = edit.findViewById(R.id.username_et);
        assertTrue(AppHost.waitUntil(() -> username.getText().toString().startsWith("bio"), 10000));
        ((EditText) edit.findViewById(R.id.bio_et)).setText("Shoutcaster in training.");
        edit.findViewById(R.id.done_btn).performClick();
        assertTrue(AppHost.waitUntil(edit::isFinishing, 10000));

        com.torrilor.fragment.home.HomeFragment again = openProfileTab();
        Ui.waitShows(() -> again.getNewProfileFragment().getView(), "Shoutcaster in training.");
    }

    /** J53: the profile tab reloaded with its retry view after a first comment names the comments tab by the new count. */
    @Test
    public void reloadedProfileTabTitlesShowNewCounts() throws Exception {
        String token = Seen.newUser("titles");
        AppHost.signIn(token);
        com.torrilor.fragment.home.HomeFragment home = openProfileTab();
        Ui.waitShows(() -> home.getNewProfileFragment().getView(), "Overview", "Comments");
        Seen.post("https://localhost/v1/comments/create/", "{\"comment_text\":\"First!\",\"object_type\":\"news\",\"object_id\":1}", token);
        home.getNewProfileFragment().getView().findViewById(R.id.view_retry).performClick();
        Ui.waitShows(() -> home.getNewProfileFragment().getView(), "Comments (1)");
    }

    private static com.torrilor.fragment.home.HomeFragment openProfileTab() throws Exception {
        com.torrilor.activities.MainActivity main = Robolectric.buildActivity(com.torrilor.activities.MainActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torrilor")).setup().get();
        com.torrilor.fragment.home.HomeFragment home = (com.torrilor.fragment.home.HomeFragment)
                main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        home.getViewPager().setCurrentItem(3);
        Ui.waitShows(() -> home.getNewProfileFragment() == null ? null : home.getNewProfileFragment().getView(), "Edit");
        return home;
    }

    /** J61: edit profile, and its "Change password" screen, refuse a wrong current password with a message; the right one closes the screen. */
    @Test
    public void changePasswordRefusesWrongAndTakesRight() throws Exception {
        AppHost.signIn(Seen.newUser("pw"));
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                intent(EditProfileActivity.class)).setup().get();
        // the edit screen's own password fields: a wrong current password shows the message and the spinner stops
        ((EditText) profile.findViewById(R.id.current_pwd_et)).setText("not-my-password");
        ((EditText) profile.findViewById(R.id.new_pwd_et)).setText("newsecret1");
        ((EditText) profile.findViewById(R.id.verify_pwd_et)).setText("newsecret1");
        profile.findViewById(R.id.confirm_btn).performClick();
        String wrong = profile.getString(R.string.check_current_password);
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(profile.getWindow().getDecorView(), wrong), 10000));
        assertEquals(View.GONE, profile.findViewById(R.id.pbar).getVisibility());

        profile.findViewById(R.id.change_pwd_layout).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.current_pwd_et)).setText("not-my-password");
        ((EditText) change.findViewById(R.id.new_pwd_et)).setText("newsecret1");
        ((EditText) change.findViewById(R.id.verify_pwd_et)).setText("newsecret1");
        change.findViewById(R.id.done_btn).performClick();

        String refused = change.getString(R.string.check_current_password);
        assertTrue(AppHost.waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, change.findViewById(R.id.pBar).getVisibility());
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.current_pwd_et)).setText("secret123");
        change.findViewById(R.id.done_btn).performClick();
        assertTrue(AppHost.waitUntil(change::isFinishing, 10000));
    }
}
