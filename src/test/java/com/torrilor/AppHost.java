package com.torrilor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;

import com.squareup.picasso.PicassoProvider;

import com.torrilor.utils.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The device's part that Robolectric leaves out: on Android the content providers of the manifest
 * start with the process (the Facebook SDK initialises itself in one); here the host starts them.
 * Also what tests and the start share: a signed-in state as the sign-in screen leaves it, and a wait
 * that runs the main looper while the app's network calls to the backend stand-in come back.
 */
public final class AppHost {

    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static void startManifestProviders() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.torrilor", PackageManager.GET_PROVIDERS);
        // A device always has a secure ANDROID_ID (the app's device id); Robolectric leaves it null.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "standin-device-0001");
        // Declared by Picasso's own manifest, which aapt here does not merge (lead: move to AndroidManifest.xml).
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /** What SignInActivity stores for a complete account (tokens: stubs/backend/README.md). */
    public static void signIn(String token) {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setRanBefore(true, context);
        AppPreferences.setNewUser(context, false);
        new AppPreferences().saveToken(context, token);
        AppPreferences.setSignedOut(context, false);
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
