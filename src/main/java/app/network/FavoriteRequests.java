/*
 * Builds and sends the team, player and tournament requests on top of ApiClient. The detail GETs
 * only fill the URL template with String.format and hand it to the inherited GET helpers, while
 * every POST here goes through postJson, which sends a JSON body with the shared request headers.
 * Many public methods are aliases that differ only in name or in the int/long types of their ids,
 * so a caller can pick one by the types it holds. Every favourite path ends in setTeamFavorite,
 * setPlayerFavorite or setTournamentFavorite. Replies and failures from postJson reach the
 * RequestListener given to the constructor, always with callback id 0.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.torrilor.utils.CommonUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.callback.RequestListener;

/**
 * Requests of the team, player and tournament screens: their detail pages, favourite and pin
 * toggles and "all notifications" switches. Replies go to the listener under the caller's tag.
 *
 * The favourite toggles take the current state: false sends the favourite request, true the
 * unfavourite one.
 */
public class FavoriteRequests extends ApiClient {

    /**
     * The listener is kept by ApiClient as callback, which the Volley listeners in postJson call.
     */
    public FavoriteRequests(RequestListener callback) {
        super(callback);
    }

    /** GET of a detail page; the URL takes the entity id and then the time zone. */
    public void fetchTournamentInfo(String url, String tag, long id, String timeZone) {
        // Example: the template "t/%d?tz=%s" with id 7 and "UTC" gives "t/7?tz=UTC". A template
        // with more placeholders than the two arguments makes String.format throw
        // MissingFormatArgumentException.
        getTimezone(String.format(url, id, timeZone), tag);
    }

    public void fetchDetail(String url, String tag, long id, String timeZone) {
        getTimezone(String.format(url, id, timeZone), tag);
    }

    public void sendRequest(String url, String tag, long id, String timeZone) {
        getTimezone(String.format(url, id, timeZone), tag);
    }

    /** GET of a detail page opened from a push: the URL takes the id, the push id, then the time zone. */
    public void sendRequest(String url, String tag, long id, String timeZone, String refId) {
        // The arguments are passed as id, refId, timeZone, which is not the parameter order. With
        // "t/%d/%s?tz=%s", 7, "UTC" and refId "ab", the URL becomes "t/7/ab?tz=UTC".
        getTimezone(String.format(url, id, refId, timeZone), tag);
    }

    public void fetchTournamentDetails(String url, String tag, long id, String timeZone, String refId) {
        getTimezone(String.format(url, id, refId, timeZone), tag);
    }

    /** GET of a list whose URL takes the time zone. */
    public void fetchByTimeZone(String url, String tag) {
        // The URL is passed on unformatted, unlike the detail methods above.
        getTimezoneRequest(url, tag);
    }

    /** POST of a JSON body, such as a tournament pin or unpin. */
    public void postJson(String url, final String tag, final JSONObject body) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The listener gets the text after CommonUtils.convertIso88591ToUtf8 and
                        // is called first; handleResponse then gets the raw reply.
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                // The listener is told before anything is logged, and only failures that carry a
                // server reply have a networkResponse body to log.
                callback.onRequestError(error, tag, 0);
                if (error.networkResponse != null) {
                    Log.e(tag, new String(error.networkResponse.data));
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                // Overrides StringRequest's form-encoded content type so the server reads the body
                // as JSON.
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON is turned into text only when Volley asks for the body, so it shows the
                // object as it stands at send time.
                return body.toString().getBytes();
            }
        };

        // The retry policy is set before queuing, since the queue may dispatch the request at
        // once.
        applyRetryPolicy(request);
        com.torrilor.app.Application.getInstance().addToRequestQueue(request, tag);
    }

    public void postFavorite(String url, String tag, JSONObject body) {
        postJson(url, tag, body);
    }

    public void favoriteTeam(long gameId, long teamId, String tag, boolean isFavorite) {
        // The (int) cast keeps the low 32 bits, so a game id above Integer.MAX_VALUE wraps; for
        // example, 2147483648L becomes -2147483648.
        setTeamFavorite((int) gameId, teamId, tag, isFavorite);
    }

    public void updateTeamFavourite(int gameId, long teamId, String tag, boolean isFavorite) {
        setTeamFavorite(gameId, teamId, tag, isFavorite);
    }

    /** Team favourite of the team and player screens. */
    public void updateFavourite(int gameId, long teamId, String tag, boolean isFavorite) {
        setTeamFavorite(gameId, teamId, tag, isFavorite);
    }

    public void favoritePlayer(long gameId, long playerId, String tag, boolean isFavorite) {
        setPlayerFavorite(gameId, playerId, tag, isFavorite);
    }

    public void favoritePlayerWithId(int gameId, long playerId, String tag, boolean isFavorite) {
        setPlayerFavorite(gameId, playerId, tag, isFavorite);
    }

    public void updatePlayerFavourite(int gameId, int playerId, String tag, boolean isFavorite) {
        setPlayerFavorite(gameId, playerId, tag, isFavorite);
    }

    /**
     * Takes the tag before the game id, and passes them to setTournamentFavorite in that method's
     * own order.
     */
    public void updateTournamentFavourite(long tournamentId, String tag, int gameId, boolean isFavorite) {
        setTournamentFavorite(tournamentId, gameId, tag, isFavorite);
    }

    /**
     * Overload resolution picks this tournament version over the team updateFavourite when the
     * first argument is a long and the second a String.
     */
    public void updateFavourite(long tournamentId, String tag, long gameId, boolean isFavorite) {
        setTournamentFavorite(tournamentId, gameId, tag, isFavorite);
    }

    /** Logged-in users and anonymous devices use different endpoints. */
    private void setTournamentFavorite(long tournamentId, long gameId, String tag, boolean isFavorite) {
        String url;
        // Example: a logged-out device with isFavorite true takes the else branch and the second
        // choice, so it posts to the device unfavorite URL.
        if (!isFavorite) {
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/tournament/favorite/"
                    : "https://backend.example/v1/esports/device/tournament/favorite/";
        } else {
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/tournament/unfavorite/"
                    : "https://backend.example/v1/esports/device/tournament/unfavorite/";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tournament_id", tournamentId);
        params.put("game_id", gameId);
        // The body is {"tournament_id": id, "game_id": game}, with both values sent as numbers.
        postJson(url, tag, new JSONObject(params));
    }

    /** Series notifications of a team (isTeam) or player. */
    public void enableNotifications(int gameId, long id, String tag, boolean isTeam) {
        // The boolean fourth argument separates these team/player overloads from the
        // three-argument tournament ones below. Enable and subscribe share one path, and so do
        // disable and unsubscribe.
        enableAllNotifications(gameId, id, tag, isTeam);
    }

    public void disableNotifications(int gameId, long id, String tag, boolean isTeam) {
        disableAllNotifications(gameId, id, tag, isTeam);
    }

    public void subscribeNotifications(int gameId, long id, String tag, boolean isTeam) {
        enableAllNotifications(gameId, id, tag, isTeam);
    }

    public void unsubscribeNotifications(int gameId, long id, String tag, boolean isTeam) {
        disableAllNotifications(gameId, id, tag, isTeam);
    }

    /** Series notifications of a tournament. */
    public void enableNotifications(long gameId, long tournamentId, String tag) {
        // With three arguments, the first is the game id and the second the tournament id.
        setTournamentNotifications(gameId, tournamentId, tag, true);
    }

    public void disableNotifications(long gameId, long tournamentId, String tag) {
        setTournamentNotifications(gameId, tournamentId, tag, false);
    }

    private void setTournamentNotifications(long gameId, long tournamentId, String tag, boolean enable) {
        // The body uses the same keys as a tournament favourite; only the endpoint differs between
        // enable and disable.
        String url = enable ? "https://backend.example/v1/esports/tournament/series/all-notification/enable/"
                : "https://backend.example/v1/esports/tournament/series/all-notification/disable/";
        Map<String, Object> params = new HashMap<>();
        params.put("tournament_id", tournamentId);
        params.put("game_id", gameId);
        postJson(url, tag, new JSONObject(params));
    }
}
