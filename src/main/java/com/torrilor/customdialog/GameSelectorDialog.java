/*
 * Full-screen dialog that lists esports games as a menu for the hosting screen. On creation it
 * renders the locally cached game-list JSON at once and re-requests the list, or requests it
 * outright when nothing is cached or the app version changed. Each handled response is parsed with
 * Gson, cached, turned into menu items and shown through a fresh HomeSpinnerAdapter. The header
 * item and the adapter's click listener depend on the host activity type seen in onAttach. When
 * the user follows no games, a MatchesListEventModel is posted on the default EventBus.
 */
package com.torrilor.customdialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.explorescreen.ExploreTeamsActivity;
import com.torrilor.activities.explorescreen.TournamentsHomeActivity;
import com.torrilor.adapter.homespinner.HomeSpinnerAdapter;
import com.torrilor.model.ESportsData;
import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.model.MenuItemData;
import com.torrilor.model.eventmodels.MatchesListEventModel;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.GamesListener;
import app.callback.MenuItemCallbacks;
import app.callback.MenuItemListener;
import app.callback.MenuListener;
import app.callback.RequestListener;
import app.network.ApiRequester;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class for the dialog to show the custom Esports menu
 */

public class GameSelectorDialog extends DialogFragment implements RequestListener, GamesListener {

    /**
     * Parsed games plus the inserted header entries; replaced wholesale on each handled response.
     */
    private List<MenuItemData> menuItems;
    private HomeSpinnerAdapter adapter;
    private Dialog dialog;
    /**
     * Following count and names are copied from the last parsed response and attached to the
     * header item.
     */
    private int followingGamesCount = 0;
    private ArrayList<String> followingGameNames;
    private ApiRequester presenter;
    /**
     * At most one of these three listeners is set in onAttach, matching the host activity; the
     * others stay null and reach the adapter as null.
     */
    private MenuListener mainListener;
    private MenuItemCallbacks tournamentsListener;
    private MenuItemListener teamsListener;
    /**
     * Raw JSON read from preferences in setupViews; a refetch is compared against it to decide
     * whether to rebuild the list.
     */
    private String cachedResponse;

    //Widgets
    private RecyclerView esportsList;
    private CardView parentLayout;

    /**
     * Views are found before any response is handled, because handling a cached response
     * synchronously builds the adapter and attaches it to esportsList.
     */
    private void setupViews(Dialog dialog){

        followingGameNames = new ArrayList<>();

        LogUtils.log("Game selector Menu in Home");
        esportsList = dialog.findViewById(R.id.esports_list);
        parentLayout = dialog.findViewById(R.id.parent_layout);

        //GET THE RESPONSE VIA API
        presenter = new ApiRequester(this, this);

        cachedResponse = AppPreferences.getEsportsCache(getActivity());
        // Same app version with a non-empty cache renders the cache, then refetches under
        // "check_response_change"; an empty cache or a changed version fetches under "ESports
        // Games". The dangling else belongs to the version check.
        if (!AppPreferences.isAppVersionChanged(getActivity()))
            if (cachedResponse == null || cachedResponse.isEmpty())
            {
                presenter.fetchUrlSilently("ESports Games", "https://api.esportsapp.example/v1/ga/games/esports/list/");// Game Selector Request
            } else
            {
                handleGamesResponse(cachedResponse);// Game Selector Response
                presenter.fetchUrlSilently("check_response_change", "https://api.esportsapp.example/v1/ga/games/esports/list/");//Game Selector Request
            }
        else
            presenter.fetchUrlSilently("ESports Games", "https://api.esportsapp.example/v1/ga/games/esports/list/");//Game Selector Request
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to the interface matching the host; any other host sets no listener,
        // and a listed host lacking the interface throws ClassCastException.
        if (getActivity() instanceof MainActivity)
            mainListener = (MenuListener) context;
        else if (getActivity() instanceof TournamentsHomeActivity)
            tournamentsListener = (MenuItemCallbacks) context;
        else if (getActivity() instanceof ExploreTeamsActivity)
            teamsListener = (MenuItemListener) context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //DEFINE THE DIALOG OF THE FRAGMENT
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.esports_menu_dialog);
        dialog.show();

        // Widgets
        setupViews(dialog);

        return dialog;
    }

    /**
     * Responses are routed by the tag given to fetchUrlSilently; callbackId is not used.
     */
    @Override
    public void onRequestSuccess(final String response, String tag, int callbackId) {

        switch (tag) // Tag ID
        {
            case "ESports Games":

                handleGamesResponse(response);

                break;

            case "check_response_change":

                // cachedResponse is non-null here, since this tag is only sent when a non-empty
                // cache was found; an identical body leaves the cached menu already shown
                // untouched.
                if (!(cachedResponse.equals(response)))
                {
                    handleGamesResponse(response);
                }

                break;

            default:

                Log.d("RESPONSE TAG", String.valueOf("error"));
        }
    }

    /**
     * A response arriving while the fragment has no activity is dropped; otherwise it is parsed,
     * cached, built into items, given header entries and shown, in that order.
     */
    private void handleGamesResponse(String requestData)
    {
        if (getActivity() != null){

            Gson gson = new Gson();

            // Get Parsed ESport Response
            ESportsResponseData response;
            List<MenuItemData> parsedItems;
            // Any RuntimeException from parsing or item building, such as malformed JSON or a null
            // list, ends handling before the cache is written, so a bad payload never replaces the
            // stored one.
            try {
                response = gson.fromJson(requestData, ESportsResponseData.class);
                parsedItems = buildMenuItems(response.getData());
            } catch (RuntimeException e) {
                Log.d("RESPONSE TAG", "error");
                return;
            }

            //Save cache response
            AppPreferences.saveEsportsCache(getActivity(), requestData);
            
            //Following Games
            followingGameNames = response.getFollowingGameNames();

            //GET THE MENU ITEMS
            menuItems = parsedItems;

            //Following Games
            followingGamesCount = response.getFollowingGamesCount();

            // With no followed games, posts an event whose key map holds notFollowingGames = 1.
            if (followingGamesCount == 0)
            {
                MatchesListEventModel matchesEvent = new MatchesListEventModel();
                HashMap<String, Integer> data = new HashMap<>();
                data.clear();
                data.put("notFollowingGames", 1);
                matchesEvent.setKey(new HashMap<String, Integer>());
                matchesEvent.setKey(data);
                EventBus.getDefault().post(matchesEvent);
            }

            // Each recognised host gets a home header at index 0 carrying the followed game names
            // and count; MainActivity labels it my_events, the tournaments and teams screens
            // my_games_small.
            if (getActivity() instanceof MainActivity) {

                MainActivity activityObj = (MainActivity) getActivity();

                //ITEM FOR FOLLOWING GAMES
                MenuItemData followingGamesItem = new MenuItemData();
                followingGamesItem.setHome(true);

                if (getActivity() != null){
                    followingGamesItem.setGameName(getActivity().getResources().getString(R.string.my_events));
                    followingGamesItem.setAcronym(getActivity().getResources().getString(R.string.my_events));
                }

                //Pass in the names of the following Games
                followingGamesItem.setFollowingGameList(followingGameNames);
                followingGamesItem.setFollowingGameCount(followingGamesCount);

                if (getActivity() != null)
                    followingGamesItem.setAltGameName(getActivity().getResources().getString(R.string.my_events));

                // Inserting at 0 shifts every parsed game down by one.
                menuItems.add(0 /* add at index 0 */, followingGamesItem);
            }

            if (getActivity() instanceof TournamentsHomeActivity) {

                //ITEM FOR FOLLOWING GAMES
                MenuItemData followingGamesItem = new MenuItemData();
                followingGamesItem.setHome(true);

                if (getActivity() != null){
                    followingGamesItem.setGameName(getActivity().getResources().getString(R.string.my_games_small));
                    followingGamesItem.setAcronym(getActivity().getResources().getString(R.string.my_games_small));
                }

                //Pass in the names of the following Games
                followingGamesItem.setFollowingGameList(followingGameNames);
                followingGamesItem.setFollowingGameCount(followingGamesCount);

                if (getActivity() != null)
                    followingGamesItem.setAltGameName(getActivity().getResources().getString(R.string.my_games_small));

                menuItems.add(0 /* add at index 0 */, followingGamesItem);
            }

            if (getActivity() instanceof ExploreTeamsActivity) {

                //ITEM FOR FOLLOWING GAMES
                MenuItemData followingGamesItem = new MenuItemData();
                followingGamesItem.setHome(true);

                if (getActivity() != null){
                    followingGamesItem.setGameName(getActivity().getResources().getString(R.string.my_games_small));
                    followingGamesItem.setAcronym(getActivity().getResources().getString(R.string.my_games_small));
                }

                //Pass in the names of the following Games
                followingGamesItem.setFollowingGameList(followingGameNames);
                followingGamesItem.setFollowingGameCount(followingGamesCount);

                if (getActivity() != null)
                    followingGamesItem.setAltGameName(getActivity().getResources().getString(R.string.my_games_small));

                menuItems.add(0 /* add at index 0 */, followingGamesItem);
            }


            // Item for All Games

            MenuItemData extra = new MenuItemData();
            extra.setAllEsports(true);
            
            if (getActivity() != null){
                extra.setGameName(getActivity().getResources().getString(R.string.all_games));
                extra.setAcronym(getActivity().getResources().getString(R.string.all_games));
            }

            // For a recognised host, index 1 puts All Games right after the header; for any other
            // host it lands after the first parsed game.
            menuItems.add(1 /* add at index 1 */, extra);
            
            // Refresh Adapter containing menu option's list
            refreshAdapter();

            // Set the new items
            adapter.setItems(menuItems);
            // A new adapter is created on every response, so the items go to that fresh instance
            // before the data change is announced.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new adapter bound to the dialog and whichever host listener is set; it is attached
     * only when the list view was found.
     */
    private void refreshAdapter(){

        adapter = new HomeSpinnerAdapter(getActivity(), dialog, mainListener,
                tournamentsListener, teamsListener);

        if (esportsList != null)
            setupRecycler(esportsList, adapter);
    }

    /**
     * Request failures are ignored; whatever menu is showing, cached or empty, stays.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {}

    //Setup Recycler Method
    private void setupRecycler(RecyclerView recycler, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recycler, adapter, false);
        recycler.getItemAnimator().setChangeDuration(0);
    }


    /**
     * Maps each game to one menu item, keeping response order; the section label is set only while
     * attached. A null list throws NullPointerException, which the caller's RuntimeException
     * handler catches.
     */
    private List<MenuItemData> buildMenuItems(List<ESportsData> esports)
    {
        List<MenuItemData> menuItems = new ArrayList<>(esports.size());

        for (ESportsData game : esports){
            MenuItemData menuItem = new MenuItemData();

            if (getActivity() != null)
                menuItem.setSection(getActivity().getString(R.string.my_games_small));

            menuItem.setMenuName(game.getName());
            menuItem.setGameId(game.getGameId());
            menuItem.setAbiosGameId(game.getAbiosGameId());
            menuItem.setAcronym(game.getAcronym());
            menuItem.setGameSlug(game.getSlug());
            menuItem.setGameThumbnail(game.getDefaultThumbnail());
            menuItem.setFollowing(game.isFollowing());
            menuItem.setGameName(game.getName());
            menuItem.setAbiosImageData(game.getAbiosImages());

            menuItem.setTorrilorImage(game.getTorrilorImage());

            menuItems.add(menuItem);
        }

        return menuItems;
    }

    // GamesListener callbacks not used by this dialog
    @Override
    public void onGamesLoaded(ListGamesResponse response) {

    }

    @Override
    public void onGameFavoriteToggle(int gamePosition, boolean isFavorite) {

    }

    @Override
    public void onGameClick(int gamePosition) {

    }
}
