package com.torrilor.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.AppHost;
import com.torrilor.R;
import com.torrilor.activities.AddTeamFavoritesActivity;
import com.torrilor.activities.NewFavoritesActivity;
import com.torrilor.activities.SearchActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.activities.explorescreen.ExploreTeamsActivity;
import com.torrilor.Seen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private static String waitFor(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        boolean shown = AppHost.waitUntil(() -> Seen.texts(root).contains(text), 10000);
        String texts = Seen.texts(root);
        assertTrue(texts, shown);
        return texts;
    }

    /** J71: a search from the toolbar lists the matching team; its row opens the team's page. */
    @Test
    public void searchListsTeamAndOpensIt() throws Exception {
        AppHost.signIn("tok-ava");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("position", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        SearchView searchView = activity.findViewById(R.id.search_view);
        searchView.setQuery("northwind", true);
        String texts = waitFor(activity, "Northwind Wolves take the opener of the Winter Circuit");   // the team, and news about it
        assertTrue(texts, texts.contains("Team"));

        RecyclerView list = activity.findViewById(R.id.list_search);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("team_id", 0));
    }

    /** J72 + J73: a suggested team starred on "Add teams" is sent, and then shows among the user's teams in explore, opened by Edit under the profile tab's teams. */
    @Test
    public void addedTeamShowsInExploreFavourites() throws Exception {
        String token = Seen.newUser("discoverer");
        AppHost.signIn(token);
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTeamFavoritesActivity.class).putExtra("is_team", true);
        AddTeamFavoritesActivity activity = Robolectric.buildActivity(AddTeamFavoritesActivity.class, add).setup().get();
        waitFor(activity, "Northwind Wolves");
        RecyclerView list = activity.findViewById(R.id.list_favorites);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_button).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/favorite/").size() == 1, 10000));

        com.torrilor.activities.MainActivity main = Robolectric.buildActivity(com.torrilor.activities.MainActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torrilor")).setup().get();
        com.torrilor.fragment.home.HomeFragment home = (com.torrilor.fragment.home.HomeFragment)
                main.getSupportFragmentManager().findFragmentByTag("tagHomeFragment");
        home.getViewPager().setCurrentItem(3);
        assertTrue(AppHost.waitUntil(() -> home.getNewProfileFragment() != null && home.getNewProfileFragment().getView() != null
                && home.getNewProfileFragment().getView().findViewById(R.id.my_teams_edit_btn) != null, 10000));
        View edit = home.getNewProfileFragment().getView().findViewById(R.id.my_teams_edit_btn);
        assertTrue(edit.isShown());
        edit.performClick();
        Intent explore = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreTeamsActivity.class.getName(), explore.getComponent().getClassName());
        ExploreTeamsActivity exploreActivity = Robolectric.buildActivity(ExploreTeamsActivity.class, explore).setup().get();
        String texts = waitFor(exploreActivity, "Suggested teams");
        assertTrue(texts, texts.indexOf("Northwind Wolves") >= 0
                && texts.indexOf("Northwind Wolves") < texts.indexOf("Suggested teams"));
    }

    /** J74: the favourites screen of the drawer lists the user's teams and players with their series. */
    @Test
    public void favouritesHomeListsMyTeams() throws Exception {
        AppHost.signIn("tok-ava");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFavoritesActivity.class);
        NewFavoritesActivity activity = Robolectric.buildActivity(NewFavoritesActivity.class, intent).setup().get();
        // Each page asks for its own list: the Teams page (Iron Lotus) may show before the Players page (Frostbyte).
        waitFor(activity, "Iron Lotus");
        String texts = waitFor(activity, "Frostbyte");
        assertTrue(texts, texts.contains("Northwind Wolves") && texts.contains("Iron Lotus"));
    }

    /** J71: the star on a search row favourites the team with its game, and a later search shows it starred. */
    @Test
    public void searchStarFavouritesTeam() throws Exception {
        String token = Seen.newUser("searcher");
        AppHost.signIn(token);
        SearchActivity activity = searchFor("northwind");
        RecyclerView list = activity.findViewById(R.id.list_search);
        android.widget.ImageView star = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_favorite_search);
        assertEquals(R.drawable.ic_favorite_inactive_new, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/favorite/")
                .contains("{\"team_id\":101,\"game_id\":1}"), 10000));

        SearchActivity again = searchFor("northwind");
        RecyclerView list2 = again.findViewById(R.id.list_search);
        android.widget.ImageView star2 = list2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_favorite_search);
        assertEquals(R.drawable.ic_favorite_active_big, shadowOf(star2.getDrawable()).getCreatedFromResId());
    }

    private SearchActivity searchFor(String query) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("position", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(query, true);
        waitFor(activity, "Northwind Wolves");
        return activity;
    }

    /** J74: the star on a team in the favourites screen unfavourites it; the next visit has no teams. */
    @Test
    public void favouritesHomeUnfavouritesTeam() throws Exception {
        String token = Seen.newUser("unfan");
        Seen.post("https://localhost/v1/esports/team/favorite/", "{\"team_id\":101,\"game_id\":1}", token);
        AppHost.signIn(token);
        NewFavoritesActivity activity = Robolectric.buildActivity(NewFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFavoritesActivity.class)).setup().get();
        waitFor(activity, "Northwind Wolves");
        activity.findViewById(R.id.fav_button).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/v1/esports/team/unfavorite/")
                .contains("{\"team_id\":101,\"game_id\":1}"), 10000));

        NewFavoritesActivity again = Robolectric.buildActivity(NewFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFavoritesActivity.class)).setup().get();
        String texts = waitFor(again, "You don't have any favorite teams yet.");
        assertTrue(texts, !texts.contains("Northwind Wolves"));
    }

    /** J71: a search of two words looks for both: "Rift Masters" lists that cup and not the other Rift event. */
    @Test
    public void searchOfTwoWordsMatchesWholeQuery() throws Exception {
        AppHost.signIn("tok-ava");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("position", 0)).setup().get();
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Rift Masters", true);
        String texts = waitFor(activity, "Rift Masters Cup");
        assertTrue(texts, !texts.contains("Spring Rift Invitational 2027"));
    }

    /** J71: a search nothing matches shows the "no results" view instead of the list. */
    @Test
    public void searchWithoutMatchShowsNoResults() throws Exception {
        AppHost.signIn("tok-ava");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("position", 0);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("qqzzxx", true);
        View empty = activity.findViewById(R.id.view_no_search_item);
        assertTrue(AppHost.waitUntil(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.list_search).getVisibility());
    }

    /** J73: explore players (from ExploreFragment) lists the user's players before the suggestions. */
    @Test
    public void explorePlayersListsMyPlayersFirst() throws Exception {
        AppHost.signIn("tok-ava");
        Intent explore = new Intent(RuntimeEnvironment.getApplication(), ExploreTeamsActivity.class).putExtra("isTeam", false);
        ExploreTeamsActivity activity = Robolectric.buildActivity(ExploreTeamsActivity.class, explore).setup().get();
        String texts = waitFor(activity, "Suggested players");
        assertTrue(texts, texts.indexOf("Frostbyte") >= 0 && texts.indexOf("Frostbyte") < texts.indexOf("Suggested players"));
    }

    /** J72: typing on "Add players" searches players and lists the match under a results count. */
    @Test
    public void addPlayersSearchListsMatches() throws Exception {
        AppHost.signIn("tok-ava");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTeamFavoritesActivity.class).putExtra("is_team", false);
        AddTeamFavoritesActivity activity = Robolectric.buildActivity(AddTeamFavoritesActivity.class, add).setup().get();
        waitFor(activity, "Suggested");   // as a user reads the suggestions first
        ((android.widget.TextView) activity.findViewById(R.id.txt_search)).setText("frost");
        String texts = waitFor(activity, "1 Results");
        assertTrue(texts, texts.contains("Frostbyte"));
    }

    /** J72: typing quickly on "Add players" lists only what the last text matches, none of the answers to the earlier keystrokes. */
    @Test
    public void addPlayersQuickTypingListsLastSearchOnly() throws Exception {
        AppHost.signIn("tok-ava");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTeamFavoritesActivity.class).putExtra("is_team", false);
        AddTeamFavoritesActivity activity = Robolectric.buildActivity(AddTeamFavoritesActivity.class, add).setup().get();
        android.widget.EditText search = activity.findViewById(R.id.txt_search);
        for (char c : "fro".toCharArray()) {
            search.append(String.valueOf(c));   // "f" matches Flint too, "fro" only Frostbyte
        }
        waitFor(activity, "Frostbyte");
        AppHost.settle();
        String texts = Seen.texts(activity.findViewById(R.id.list_favorites));
        assertTrue(texts, texts.contains("1 Results") && !texts.contains("Flint"));
    }

    /** J71: with one game chosen in the toolbar filter, a search sends that game's id and lists its team. */
    @Test
    public void searchWithOneGameChosenListsItsTeam() throws Exception {
        AppHost.signIn("tok-ava");
        com.torrilor.activities.MainActivity main = Robolectric.buildActivity(com.torrilor.activities.MainActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torrilor")).setup().get();
        Seen.pickGame(main, "Ancients Clash");
        searchFor("northwind");   // Northwind Wolves plays Ancients Clash
        assertTrue(Seen.requests(), Seen.requests().contains("game_id=1&"));
    }

    /** J74: a pull to refresh on the favourite teams, then a scroll before the new list has come: the list goes on, and the teams come back. */
    @Test
    public void favouriteTeamsScrollWhileRefreshing() throws Exception {
        AppHost.signIn("tok-ava");
        NewFavoritesActivity activity = Robolectric.buildActivity(NewFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFavoritesActivity.class)).setup().get();
        waitFor(activity, "Iron Lotus");
        AppHost.settle();
        com.torrilor.fragment.home.HomeFavoritesTeamFragment teams = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torrilor.fragment.home.HomeFavoritesFragment).findFirst()
                .map(f -> ((com.torrilor.fragment.home.HomeFavoritesFragment) f).getTeamsFragment()).get();
        RecyclerView list = teams.getView().findViewById(R.id.teams_rv);
        teams.onRefresh();   // as the pull on the list does
        list.scrollBy(0, 5000);
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(list, "Iron Lotus"), 10000));
    }

    /** J74: a players reply that has data but no players list (a user with no favourite players) shows the "no players" text. */
    @Test
    public void favouritePlayersReplyWithoutListShowsNone() throws Exception {
        com.torrilor.fragment.home.HomeFavoritesTeamFragment players = openFavourites("tok-ava").getPlayersFragment();
        players.onRequestSuccess("{\"status_code\":200,\"data\":{\"hide_results\":false}}", "favorite_players", 0);
        assertTrue(Seen.texts(players.getView()), Seen.hasText(players.getView(), "You don't have any favorite players yet."));
    }

    /** J74: a teams reply that has data but no teams list shows the "no teams" text. */
    @Test
    public void favouriteTeamsReplyWithoutListShowsNone() throws Exception {
        com.torrilor.fragment.home.HomeFavoritesTeamFragment teams = openFavourites("tok-ava").getTeamsFragment();
        teams.onRequestSuccess("{\"status_code\":200,\"data\":{\"hide_results\":false}}", "favorite_teams", 0);
        assertTrue(Seen.texts(teams.getView()), Seen.hasText(teams.getView(), "You don't have any favorite teams yet."));
    }

    /** J74: a drag of the first team two rows down saves the teams in the order then shown. */
    @Test
    public void favouriteTeamsDragSavesShownOrder() throws Exception {
        String token = Seen.newUser("dragger");
        com.torrilor.fragment.home.HomeFavoritesTeamFragment teams = teamsOf101To103(token);
        teams.onItemMove(0, 2);   // as the touch callback reports one drag step from row 0 onto row 2
        assertOrderSaved(token, "{\"team_ids\":[102,103,101]}");
    }

    /** J74: after a team is swiped off the list, a drag saves the order of the teams still shown. */
    @Test
    public void favouriteTeamsDragAfterSwipeSavesShownOrder() throws Exception {
        String token = Seen.newUser("swiper");
        com.torrilor.fragment.home.HomeFavoritesTeamFragment teams = teamsOf101To103(token);
        teams.removeItem(0);      // as the touch callback reports a swipe of row 0
        teams.onItemMove(0, 1);   // and then a drag step from row 0 onto row 1
        assertOrderSaved(token, "{\"team_ids\":[103,102]}");
    }

    /** The teams page of the favourites screen of a user whose favourites are teams 101, 102 and 103, in that order. */
    private com.torrilor.fragment.home.HomeFavoritesTeamFragment teamsOf101To103(String token) throws Exception {
        for (int team = 101; team <= 103; team++) {
            Seen.post("https://localhost/v1/esports/team/favorite/", "{\"team_id\":" + team + ",\"game_id\":1}", token);
        }
        return openFavourites(token).getTeamsFragment();
    }

    private static void assertOrderSaved(String token, String body) throws Exception {
        boolean saved = AppHost.waitUntil(() -> Seen.sent(token, "POST", "/favorite-teams/save-order/").contains(body), 10000);
        assertTrue(Seen.sent(token, "POST", "/favorite-teams/save-order/").toString(), saved);
    }

    /** The favourites screen of the drawer for this user, once both of its lists have come. */
    private com.torrilor.fragment.home.HomeFavoritesFragment openFavourites(String token) throws Exception {
        AppHost.signIn(token);
        NewFavoritesActivity activity = Robolectric.buildActivity(NewFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFavoritesActivity.class)).setup().get();
        waitFor(activity, "Iron Lotus");
        AppHost.settle();
        return (com.torrilor.fragment.home.HomeFavoritesFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.torrilor.fragment.home.HomeFavoritesFragment).findFirst().get();
    }
}
