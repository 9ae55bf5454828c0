/*
 * Process-wide Application subclass. onCreate sets up crash reporting, analytics, ad SDKs and the
 * default font, and saves the device's country and language to preferences. After that it serves
 * as a static singleton. Screens use it as shared storage for search result lists, an item limit,
 * a column width and a start/elapsed timer. It also owns a single, lazily created Volley request
 * queue. getInstance returns null until onCreate has assigned it.
 */
package com.torrilor.app;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.torrilor.R;
import com.torrilor.model.searchscreen.SearchResultData;
import com.torrilor.utils.AnalyticsHelper;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.core.AppInitializer;
import app.core.network.SslSocketFactoryProvider;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Application extends android.app.Application {

    public static final String TAG = Application.class.getSimpleName();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the Application.
     */
    final Handler handler = new Handler();
    final Runnable refreshTask = this::scheduleRefresh;
    private int itemLimit;
    private long startTimeMillis;
    private long elapsedMillis;
    private int columnWidth;
    private ArrayList<SearchResultData> filteredResults;
    private ArrayList<SearchResultData> searchResults;
    private ArrayList<SearchResultData> recentResults;
    private RequestQueue requestQueue;
    /**
     * Assigned in onCreate; holds the running Application for static access through getInstance.
     */
    private static Application instance;

    /**
     * Android N and later expose a locale list, from which the first entry is taken; older
     * releases have only the single locale field.
     */
    private Locale resolveLocale(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/Asap-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public static synchronized Application getInstance() {
        return instance;
    }

    private void computeColumnWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(wm).getDefaultDisplay().getMetrics(metrics);
        // A quarter of the screen width in pixels, divided by 10dp in pixels. A 1080px-wide screen
        // gives 270, and if dpToPx(10) is 30 the result is 9.
        columnWidth = Math.round(((metrics.widthPixels / 4) / CommonUtils.dpToPx(10)));
    }

    public void initUtils(Context context) {
        AnalyticsHelper.initAnalytics(context, AppPreferences.getAppLanguageId());
    }

    public ArrayList<SearchResultData> getSearchResults() {
        return searchResults;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created on the first call only. The HurlStack carries the socket factory from
            // SslSocketFactoryProvider, so every queued request connects through it.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(null, SslSocketFactoryProvider.getSocketFactory()));
        }
        return requestQueue;
    }

    public int getItemLimit() {
        return itemLimit;
    }

    /**
     * Deepest comment nesting shown in place (levels 0..2); deeper replies open in the thread
     * dialog, which also wraps levels by this value.
     */
    public int getMaxReplyLevel() {
        return 3;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public ArrayList<SearchResultData> getFilteredResults() {
        return filteredResults;
    }

    public ArrayList<SearchResultData> getRecentResults() {
        return recentResults;
    }

    // refreshTask calls back into this method, so once started it re-posts itself every second
    public void scheduleRefresh() {
        handler.postDelayed(refreshTask, 1000);
    }

    public void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    public void computeElapsed() {
        // Measured from the last markStartTime call; if that was never called, startTimeMillis is
        // 0 and the result equals the current epoch time.
        elapsedMillis = System.currentTimeMillis() - startTimeMillis;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The locale is resolved twice, once for the country and once for the language; both calls
        // read the same configuration.
        String deviceCountryCode = resolveLocale(this).getCountry();
        String deviceLanguage = resolveLocale(this).getLanguage();
        Fabric.with(this, new Crashlytics());

        AppInitializer.Builder adBuilder = new AppInitializer.Builder();
        adBuilder.withLogEnabled(false);
        adBuilder.build(this, "YOUR_ANALYTICS_API_KEY");

        Amplitude.getInstance().initialize(this, "YOUR_AMPLITUDE_API_KEY");

        AmplitudeClient amplitudeClient = Amplitude.getInstance();
        amplitudeClient.enableForegroundTracking(this);
        amplitudeClient.trackSessionEvents(true);
        Amplitude.getInstance().setLogLevel(Log.VERBOSE);

        // From this point on, getInstance no longer returns null; the preference calls that follow
        // are passed this same object.
        instance = this;
        AppPreferences.saveDefaultCountryCode(deviceCountryCode, this);
        AppPreferences.savePhoneDefaultLanguage(deviceLanguage, instance);
        initCalligraphy();
        computeColumnWidth();
        MobileAds.initialize(this, initializationStatus -> Log.d("adMob", "onInitializationComplete: "));
        AppLovinSdk.initializeSdk(getApplicationContext());
    }

    public void setItemLimit(int itemLimit) {
        this.itemLimit = itemLimit;
    }

    public void setRecentResults(ArrayList<SearchResultData> recentResults) {
        this.recentResults = recentResults;
    }

    public void setSearchResults(ArrayList<SearchResultData> searchResults) {
        this.searchResults = searchResults;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setFilteredResults(ArrayList<SearchResultData> filteredResults) {
        this.filteredResults = filteredResults;
    }

    /**
     * Empties the lists in place rather than nulling them, so callers still holding these
     * references see them empty.
     */
    public void clearResults() {
        if (recentResults != null) {
            recentResults.clear();
        }
        if (searchResults != null) {
            searchResults.clear();
        }
        if (filteredResults != null) {
            filteredResults.clear();
        }
    }
}
