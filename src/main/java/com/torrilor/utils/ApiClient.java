package com.torrilor.utils;

import android.content.Context;

import app.ui.callback.api.CommentService;
import app.ui.callback.api.HomeService;
import app.ui.callback.api.MatchDetailService;
import app.ui.callback.api.MatchesService;
import app.ui.callback.api.NotificationService;
import app.ui.callback.api.PremiumService;
import app.ui.callback.api.TournamentService;

import j.a0;
import j.d0;

import retrofit2.t;
import retrofit2.y.a.a;

/**
 * Holds one Retrofit instance built once per process; every service getter creates its proxy from
 * that same instance.
 */
public class ApiClient {
    private static ApiClient instance;
    private final t retrofit;

    private ApiClient(final Context context) {
        a0.a httpClient = new a0.a();
        // Runs on every outgoing call, so the three headers are read fresh each time rather than
        // fixed when the client is built.
        httpClient.a(chain -> {
            d0 original = chain.g();

            // Request customization: add request headers
            d0.a requestBuilder = original.g();
            requestBuilder.a("Authorization", CommonUtils.getAuthorizationHeader());
            requestBuilder.a("X-Torrilor-DeviceID", CommonUtils.getDeviceId());
            // The context captured here is the one passed on the first getInstance call; later
            // contexts are ignored.
            requestBuilder.a("User-Agent", CommonUtils.getUserAgent(context));
            d0 request = requestBuilder.a();

            return chain.a(request);
        });

        t.b builder = new t.b();
        builder.a("https://api.example/v1/");
        builder.a(retrofit2.y.b.k_2.a());
        builder.a(a.a());
        builder.a(httpClient.a());

        retrofit = builder.a();
    }

    public HomeService getAccountService() {
        return retrofit.a(HomeService.class);
    }

    public MatchesService getMatchService() {
        return retrofit.a(MatchesService.class);
    }

    public NotificationService getPlayerService() {
        return retrofit.a(NotificationService.class);
    }

    public PremiumService getChampionService() {
        return retrofit.a(PremiumService.class);
    }

    public MatchDetailService getBuildService() {
        return retrofit.a(MatchDetailService.class);
    }

    public TournamentService getRuneService() {
        return retrofit.a(TournamentService.class);
    }

    /**
     * Synchronized so two threads asking at once cannot build two clients; the context only
     * matters on the first call.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public CommentService getStatsService() {
        return retrofit.a(CommentService.class);
    }
}
