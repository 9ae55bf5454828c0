package com.torrilor.utils;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Tags the analytics user with the app language, so events can be split by it.
 */
public class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * Each call replaces the stored property in both services, so call it again when the app
     * language changes.
     */
    public static void initAnalytics(Context context, String appLanguageId) {
        FirebaseAnalytics.getInstance(context).setUserProperty("app_language", appLanguageId);
        Amplitude.getInstance().identify(new Identify().set("app_language", appLanguageId));
    }
}
