/*
 * Sends follow and unfollow requests for teams, players, tournaments and games, and registers the
 * device and its push token with the server. Team, player, tournament and device calls build
 * Volley POST requests. Each picks an account or device endpoint from CommonUtils.isLoggedIn(),
 * sends a JSON body with an Authorization header of either "Token …" or "DeviceID …", gets its
 * timeout from addRequest and is queued on Application's request queue. Game follows go through
 * the Retrofit PredictionService proxy instead and report only successful responses. Results reach
 * the RequestListener from the constructor; the no-argument constructor leaves listener and api
 * null, and updatePushRegistrationId is the only method that uses neither.
 */
package app.favorite;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.torrilor.activities.prediction.PredictionService;
import com.torrilor.app.Application;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Sends follow and favorite requests and device registration requests to the server.
 */
public class FavoriteService {
    /**
     * Gets successes and errors from every method except updatePushRegistrationId, whose callbacks
     * are empty.
     */
    private RequestListener listener;
    /**
     * Used only by registerDevice; the favorite methods take a tag parameter of the same name that
     * shadows this field.
     */
    private String tag;
    /**
     * Per-attempt socket timeout in milliseconds, applied by addRequest to every Volley request
     * built here.
     */
    private int timeoutMs = 15000;
    /**
     * Retrofit proxy used only by unfollowTeam and favoriteTeamRequest; null after the no-argument
     * constructor.
     */
    private PredictionService api;

    public FavoriteService(RequestListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
        this.api = createRetrofit().create(PredictionService.class);
    }

    public FavoriteService() {

    }

    /**
     * Builds the Retrofit instance behind api: an OkHttp client with BASIC logging (request and
     * response lines, no bodies) and Gson conversion of bodies.
     */
    private Retrofit createRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // add logging as last interceptor
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://backend.example");
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(client);
        Retrofit retrofit = builder
                .build();
        return retrofit;
    }

    /**
     * Chooses one of four endpoints from two flags. For example, logged in with unfavorite false
     * posts to the account favorite endpoint, and logged out with unfavorite true posts to the
     * device unfavorite endpoint. The listener gets the result under the tag argument, not the
     * field.
     */
    public void setTeamFavorite(final long team_id, final String tag, final boolean unfavorite) {
        String url;
        if (!unfavorite) {//follow
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/team/favorite/" : "https://backend.example/v1/esports/device/team/favorite/";
        } else {
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/team/unfavorite/" : "https://backend.example/v1/esports/device/team/unfavorite/";
        }

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // StringRequest decodes with the response charset, which Volley takes as
                // ISO-8859-1 when the server names none, so the text is re-encoded to UTF-8 before
                // the listener sees it.
                listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is rebuilt each time Volley asks for it, e.g. team_id 42 gives
                // {"team_id":42}; getBytes uses the platform default charset.
                Map<String, Long> params = new HashMap<>();
                params.put("team_id", team_id);
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                String s_accesstoken = AppPreferences.getToken(Application.getInstance().getApplicationContext());
                String deviceid = CommonUtils.getDeviceId();
                // The header follows the stored token, not isLoggedIn(), which chose the URL. A
                // null or empty token sends DeviceID plus the device id; otherwise the token is
                // read again and sent as Token. Both are read when Volley sends the request, not
                // when it is built.
                if (s_accesstoken == null || (s_accesstoken != null && s_accesstoken.isEmpty())) {
                    headers.put("Authorization", "DeviceID " + deviceid);
                } else {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // The retry policy is set before queueing so even the first attempt uses timeoutMs; the
        // request is queued under the caller's tag.
        addRequest(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Endpoint choice, headers and result reporting work as in setTeamFavorite.
     */
    public void setPlayerFavorite(final long player_id, final long game_id, final String tag, final boolean unfavorite) {
        String url;
        if (!unfavorite) {//follow
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/player/favorite/" : "https://backend.example/v1/esports/device/player/favorite/";
        } else {
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/player/unfavorite/" : "https://backend.example/v1/esports/device/player/unfavorite/";
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Long> params = new HashMap<String, Long>();
                params.put("player_id", player_id);
                // game_id is sent only when following: player 7 in game 3 gives
                // {"player_id":7,"game_id":3} on follow and {"player_id":7} on unfollow.
                if (!unfavorite)
                    params.put("game_id", game_id);
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                String s_accesstoken = AppPreferences.getToken(Application.getInstance().getApplicationContext());
                String deviceid = CommonUtils.getDeviceId();
                if (s_accesstoken == null || (s_accesstoken != null && s_accesstoken.isEmpty())) {
                    headers.put("Authorization", "DeviceID " + deviceid);
                } else {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        addRequest(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Following posts to the nonotify variant of the favorite endpoint, while unfollowing uses the
     * plain unfavorite endpoint; the body carries only tournament_id.
     */
    public void setTournamentFavorite(final long tournamentId, final String tag, final boolean unfavorite) {
        String url;
        if (!unfavorite) {//follow
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/tournament/favorite/nonotify/" : "https://backend.example/v1/esports/device/tournament/favorite/nonotify/";
        } else {
            url = CommonUtils.isLoggedIn() ? "https://backend.example/v1/esports/tournament/unfavorite/" : "https://backend.example/v1/esports/device/tournament/unfavorite/";
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Long> params = new HashMap<String, Long>();
                params.put("tournament_id", tournamentId);
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                String s_accesstoken = AppPreferences.getToken(Application.getInstance().getApplicationContext());
                String deviceid = CommonUtils.getDeviceId();
                if (s_accesstoken == null || (s_accesstoken != null && s_accesstoken.isEmpty())) {
                    headers.put("Authorization", "DeviceID " + deviceid);
                } else {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        addRequest(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Volley's default retry count is one and its backoff multiplier is 1. A timed-out request
     * therefore gets one retry, whose timeout grows from 15000 to 30000 ms.
     */
    private void addRequest(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Posts to the same endpoint whether or not the user is logged in; only the header changes.
     * Here the header is chosen by isLoggedIn() rather than by the stored token. Success and error
     * are reported under the tag field.
     */
    public void registerDevice(final String push_reg_id, final String country_code, final String app_version) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/v1/user/device/create/"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // TokenService sends refreshed push tokens only once this is recorded.
                AppPreferences.setCreateDeviceCompleted(Application.getInstance(), true);
                // The flag is stored before the listener runs, so the listener already sees the
                // device as registered.
                listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device_id", CommonUtils.getDeviceId());
                params.put("device_os", "android");
                params.put("push_reg_id", push_reg_id);
                params.put("country_code", country_code);
                params.put("app_version", app_version);
                // Serialized with Gson rather than JSONObject, giving a flat JSON object of the
                // five string fields.
                return new Gson().toJson(params).getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (CommonUtils.isLoggedIn()) {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                } else {
                    headers.put("Authorization", "DeviceID " + CommonUtils.getDeviceId());
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        addRequest(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Fire-and-forget: both callbacks are empty, so success and failure go unreported and no
     * listener is needed. isLoggedIn() is read three times: once for the URL when the request is
     * built, and again for the body and the header when Volley sends it.
     */
    public void updatePushRegistrationId(final String device_id, final String push_reg_id) {
        StringRequest request = new StringRequest(Request.Method.POST, CommonUtils.isLoggedIn() ? "https://backend.example/v1/user/device/update-push-registration-id/" : "https://backend.example/v1/device/update-push-registration-id/"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("push_reg_id", push_reg_id);
                // device_id goes in the body only for the account endpoint; the device endpoint
                // gets the device id through the DeviceID header instead.
                if (CommonUtils.isLoggedIn()) params.put("device_id", device_id);
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (CommonUtils.isLoggedIn()) {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                } else {
                    headers.put("Authorization", "DeviceID " + CommonUtils.getDeviceId());
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        addRequest(request);
        // Queued under a fixed tag rather than a caller-supplied one.
        Application.getInstance().addToRequestQueue(request, "updating fcm push registration id");
    }


    /**
     * Unfollows a game through Retrofit. The header comes from
     * CommonUtils.getAuthorizationHeader(), and the account or device call is picked by
     * isLoggedIn(). Only a 2xx response notifies the listener, with a null body and the tag
     * "unfollow"; non-2xx responses and network failures are dropped. Retrofit on Android runs
     * these callbacks on the main thread.
     */
    public void unfollowTeam(Integer game_id) {
        String AuthHeader = CommonUtils.getAuthorizationHeader();
        if (CommonUtils.isLoggedIn()) {
            Call<Void> call_unfavorite = api.unfavoriteGame(AuthHeader, game_id);
            call_unfavorite.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    if (response.isSuccessful())
                        listener.onRequestSuccess(null, "unfollow", 0);
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        } else {
            Call<Void> call_device_unfavorite = api.unfavoriteDeviceGame(AuthHeader, game_id);
            call_device_unfavorite.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    if (response.isSuccessful()) {
                        listener.onRequestSuccess(null, "unfollow", 0);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Follow counterpart of unfollowTeam, with the same header and login split; again only 2xx
     * responses reach the listener, and errors and failures are dropped.
     */
    public void favoriteTeamRequest(Integer game_id) {
        String AuthHeader = CommonUtils.getAuthorizationHeader();
        if (CommonUtils.isLoggedIn()) {
            // The result is reported with the literal tag "follow" in both the account and device
            // branches.
            Call<Void> call_favorite = api.favoriteGame(AuthHeader, game_id);
            call_favorite.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    if (response.isSuccessful()) {
                        listener.onRequestSuccess(null, "follow", 0);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        } else {
            Call<Void> call_device_unfavorite = api.favoriteDeviceGame(AuthHeader, game_id);
            call_device_unfavorite.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    if (response.isSuccessful()) {
                        listener.onRequestSuccess(null, "follow", 0);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        }
    }
}
