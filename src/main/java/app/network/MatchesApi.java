package app.network;

import java.util.ArrayList;

import app.callback.RequestListener;

/**
 * The requests of the matches list (series by day, live streams, news stories, hide/reveal
 * results), named after what they fetch. Each one is sent by the matching ApiClient request, so
 * replies reach the listener in the same way.
 */
public class MatchesApi extends ApiClient {

    public MatchesApi(RequestListener callback) {
        super(callback);
    }

    /** Series of one day: the URL takes the time zone and then the date. */
    public void getSeries(String url, String date, String tag, int callbackId) {
        // Formats the URL here. getSeriesWithReference leaves the formatting to getInBackground.
        getInBackgroundFormatted(url, date, tag, callbackId);
    }

    /** Series of one day opened from a push: the URL also takes the stored push id. */
    public void getSeriesWithReference(String url, String date, String tag, int callbackId) {
        getInBackground(url, date, tag, callbackId);
    }

    /** Series of one day for some games: the URL takes the time zone, the date and the game ids. */
    public void getSeriesForGames(String url, String date, ArrayList<Integer> gameIds, String tag, int callbackId) {
        getInBackgroundWithGames(url, date, gameIds, tag, callbackId);
    }

    public void getLiveStreams(String url, String tag) {
        getTimezoneRequest(url, tag);
    }

    public void getAllLiveStreams(String url, String tag) {
        getTimezoneRequest(url, tag);
    }

    /** The URL takes the time zone and then the game ids. */
    public void getLiveStreamsForGames(String url, String tag, ArrayList<Integer> gameIds) {
        // Time zone first, then game ids. getRecommendedNewsForGames uses the reverse order.
        getGameListTimezone(url, tag, gameIds);
    }

    public void getNewsStories(String url, String tag) {
        getTimezoneRequest(url, tag);
    }

    /** The URL takes the time zone and then the game ids. */
    public void getNewsForGames(String url, String tag, ArrayList<Integer> gameIds) {
        getGameListTimezone(url, tag, gameIds);
    }

    /** The URL takes the game ids and then the time zone. */
    public void getRecommendedNewsForGames(String url, String tag, ArrayList<Integer> gameIds) {
        // Game ids come first here, unlike getLiveStreamsForGames and getNewsForGames. The helper
        // must match the URL's placeholder order.
        getGameListThenTimezone(url, tag, gameIds);
    }

    /** Hides or shows results for the user or device (POST without body). */
    public void toggleResults(String url, String tag) {
        postWithErrorDump(url, tag);
    }

    /**
     * Tag comes before url, in the same order as ApiRequestListener.postRequest. Both are Strings,
     * so swapping them still compiles.
     */
    public void revealResults(String tag, String url) {
        postRequest(tag, url);
    }
}
