/*
 * Builds one shared Retrofit instance whose OkHttp client adds authorization, device-id and
 * user-agent headers to every outgoing request, and hands out typed service proxies from it.
 * Callers go through the synchronized getInstance, which creates the client on first use. Each
 * get...Service method then asks Retrofit for a proxy of the matching interface, and all proxies
 * share the same base URL, converters and HTTP client.
 */
package com.torrilor.utils;

import android.content.Context;

import app.ui.callback.api.CommentService;
import app.ui.callback.api.HomeService;
import app.ui.callback.api.MatchDetailService;
import app.ui.callback.api.MatchesService;
import app.ui.callback.api.NotificationService;
import app.ui.callback.api.PremiumService;
import app.ui.callback.api.TournamentService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    private ApiClient(final Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The interceptor runs once per request, so the three header values are read from
        // CommonUtils when the request is sent, not when the client is built.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder();
            // header() replaces any value of the same name already on the request, so these three
            // override headers set by a caller.
            requestBuilder.header("Authorization", CommonUtils.getAuthorizationHeader());
            requestBuilder.header("X-Torrilor-DeviceID", CommonUtils.getDeviceId());
            requestBuilder.header("User-Agent", CommonUtils.getUserAgent(context));
            Request request = requestBuilder.build();

            return chain.proceed(request);
        });

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/v1/");
        // Retrofit consults converter factories in the order they were added, so String and
        // primitive bodies go through the scalars converter before Gson handles the rest.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient.build());

        retrofit = builder.build();
    }

    public HomeService getHomeService() {
        // retrofit.create builds a new proxy on every call; none of these getters caches it.
        return retrofit.create(HomeService.class);
    }

    public MatchesService getMatchService() {
        return retrofit.create(MatchesService.class);
    }

    public NotificationService getNotificationService() {
        return retrofit.create(NotificationService.class);
    }

    public PremiumService getChampionService() {
        return retrofit.create(PremiumService.class);
    }

    public MatchDetailService getMatchDetailService() {
        return retrofit.create(MatchDetailService.class);
    }

    public TournamentService getTournamentService() {
        return retrofit.create(TournamentService.class);
    }

    /**
     * Only the first call's Context is used: the interceptor captures it for the life of the
     * instance, and later arguments are ignored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public CommentService getCommentService() {
        return retrofit.create(CommentService.class);
    }
}
