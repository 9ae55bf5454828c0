package com.torrilor.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.activities.EditProfileActivity;
import com.torrilor.activities.FollowerActivity;
import com.torrilor.activities.UPLDetailsActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.fragment.NewProfileFragment;
import com.torrilor.fragment.profilescreen.GlobalLeaderboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * J53-J56: the Profile tab (page 3 of the home pager, with the pager's arguments) shows the
     * signed-in user's header, prediction points, favourites and comments.
     */
    @Test
    public void profileTabShowsOwnProfile() throws Exception {
        NewProfileFragment tab = new NewProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNews", true);
        args.putBoolean("is_other_profile", false);
        args.putBoolean("is_from_tab", true);
        tab.setArguments(args);
        FragmentActivity host = Ui.host(tab);
        tab.setUserVisibleHint(true);
        tab.loadIfNeeded();
        assertTrue(AppHost.waitUntil(() -> Ui.texts(host).containsAll(Arrays.asList(
                "ava", "Support main. Predictions league regular.",          // J53 header
                "1000", "6W - 4L", "December 2026",                            // J54 points
                "My Teams (2)", "Northwind Wolves",                            // J55 favourites
                "Comments (2)", "Agreed, the opener was wild.")), 10000));     // J56 comments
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
        assertTrue(AppHost.waitUntil(() -> Ui.requests().contains("\"query\": \"g_id=1&month=12\""), 10000));
        View board = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GlobalLeaderboardFragment).findFirst().get().getView();
        RecyclerView rows = board.findViewById(R.id.predictions_rv);
        assertTrue(AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 5, 10000));
        rows.scrollToPosition(4);
        assertTrue(AppHost.waitUntil(() -> Ui.texts(board).containsAll(Arrays.asList(
                "3.", "ava", "1000", "4.", "chloe", "800")), 5000));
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
}
