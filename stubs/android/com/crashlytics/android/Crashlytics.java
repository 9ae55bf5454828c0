// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which is not served by Maven
// Central: written from the app's calls only. There is no crash-report service here, so caught
// exceptions are written to the device log (tag "Crashlytics") once Fabric has been started.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    public static void logException(Throwable throwable) {
        if (!Fabric.isInitialized()) {
            Log.w(TAG, "Crashlytics not initialized; call Fabric.with() first");
            return;
        }
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public static void log(String message) {
        if (Fabric.isInitialized()) {
            // Real Crashlytics.log keeps this for crash reports, not logcat.
            Log.i(TAG, message);
        }
    }
}
