package com.torrilor;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;


import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.Metadata;
import com.squareup.picasso.Picasso;
import com.torrilor.app.Application;
import com.torrilor.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.volley.VolleyManager;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The device's part that Robolectric leaves out: on Android the content providers of the manifest
 * start with the process (Firebase and the Facebook SDK initialise themselves in them); here the host
 * starts them, and gives the device its ANDROID_ID and the push token Google Play services would give.
 * Also what tests and the start share: a signed-in state as the sign-in screen leaves it, and a wait
 * that runs the main looper while the app's network calls to the backend stand-in come back, and the
 * settle step each test ends with.
 */
public final class AppHost {

    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static void startManifestProviders() throws Exception {
        // First, so nothing below can load retrofit2.Platform before it is pinned to the device's
        // choice.
        deviceRetrofit();
        // A process starts with no snackbar on screen. Material's SnackbarManager is a static singleton that
        // Robolectric keeps from test to test: the last test's snackbar stays its current one (its timeout
        // went with the looper's reset), and a test's first snackbar waits for that one to slide out.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // Without GET_PROVIDERS, info.providers stays null and no provider would start.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.torrilor", PackageManager.GET_PROVIDERS);
        // A device always has a secure ANDROID_ID (the app's device id); Robolectric leaves it null.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "standin-device-0001");
        // A manifest without providers also skips the push token below.
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            // Each provider is created with its manifest ProviderInfo, so authority and other
            // attributes are as declared; create() then runs onCreate.
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
        // On a device Google Play services gives the app its push token, which Firebase's client keeps
        // in its own preferences (default app: key "|T|<sender id>|*") and reads in getToken().
        Context context = RuntimeEnvironment.getApplication();
        // A current timestamp and the app's own version code, so Firebase takes the token as fresh
        // for this build.
        String token = new JSONObject().put("token", "standin-push-token-0001")
                .put("appVersion", new Metadata(context).getAppVersionCode())
                .put("timestamp", System.currentTimeMillis()).toString();
        // commit writes before returning, so the token is stored by the time the first test runs.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + Metadata.getDefaultSenderId(FirebaseApp.getInstance()) + "|*", token).commit();
    }

    /**
     * Retrofit 2.9 picks its platform once, by java.vm.name: on the device ("Dalvik") its callbacks
     * come back on the main thread, on a plain JVM on OkHttp's threads. Sets that choice as on the device.
     */
    public static void deviceRetrofit() throws Exception {
        // Kept so the finally puts the real name back, even if loading the class throws.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // initialize=true runs Platform's static setup now, under the Dalvik name. If the
            // class was already initialised, this call changes nothing.
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** What SignInActivity stores for a complete account (tokens: stubs/backend/README.md). */
    public static void signIn(String token) {
        // These are the preferences the app reads at start, so call this before the screen under
        // test is launched.
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setRanBefore(true, context);
        AppPreferences.setNewUser(context, false);
        new AppPreferences().saveToken(context, token);
        AppPreferences.setSignedOut(context, false);
    }

    /**
     * Lets the requests a test's app started finish, and their answers run, before the test ends. Robolectric
     * empties the main looper when a test ends but keeps the process: an answer that came later would run on
     * the next test's main looper, even before that test's application exists. Waits, running the main looper,
     * until none of the app's clients has a request queued or under way for three looks in a row:
     * every OkHttpClient (each Retrofit the app builds has its own; OkHttp names its dispatcher thread
     * "OkHttp <url>" while it runs a call, and Retrofit posts the answer to the main looper before that
     * thread takes back its name); Volley's queues (the application's and VolleyManager's: a request leaves
     * mCurrentRequests when its answer has been handed over on the main looper); Picasso (hunts under way,
     * and fetched images it keeps for 200 ms to hand over together) and Glide (the engine's loads).
     * Not waited for: the live chat's websocket and the video player, which stay open as long as their
     * screen, and HttpURLConnection in FCMMessageReceiverService, which downloads on its caller's thread.
     * A test also calls it where a user reads what a screen loaded before acting on it.
     */
    public static void settle() throws InterruptedException {
        int[] quiet = {0};
        // quiet counts empty looks in a row and drops to 0 on any busy one; the array lets the
        // lambda change it. Looks come at least 50 ms apart, so three span at least 100 ms. Fails
        // after 10 s of wall-clock time.
        boolean settled = waitUntil(() -> (quiet[0] = underWay().isEmpty() ? quiet[0] + 1 : 0) >= 3, 10000);
        Assert.assertTrue("still under way: " + underWay(), settled);
    }

    /** The app's requests still queued or under way, by client; empty when none. */
    private static String underWay() {
        StringBuilder busy = new StringBuilder();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // OkHttp names a thread after the call's URL only while it runs, so this prefix covers
            // http and https calls and skips idle threads.
            if (thread.getName().startsWith("OkHttp http")) {
                busy.append(thread.getName()).append("; ");
            }
        }
        // Null until VolleyManager's instance is first made; only the application's queue is
        // looked at then.
        Object manager = ReflectionHelpers.getStaticField(VolleyManager.class, "instance");
        for (Object queue : new Object[] {ReflectionHelpers.getField(Application.getInstance(), "requestQueue"),
                manager == null ? null : ReflectionHelpers.getField(manager, "requestQueue")}) {
            Set<?> requests = queue == null ? Set.of() : ReflectionHelpers.getField(queue, "mCurrentRequests");
            // Volley adds and removes requests while holding this set's lock; reading under it
            // keeps the set from changing mid-read.
            synchronized (requests) {
                if (!requests.isEmpty()) {
                    busy.append("Volley ").append(requests).append("; ");
                }
            }
        }
        // No singleton means Picasso was never used, so there is nothing to wait for.
        Object picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        if (picasso != null) {
            Object dispatcher = ReflectionHelpers.getField(picasso, "dispatcher");
            // A fetched image leaves hunterMap before its batch is handed over, so both are
            // counted.
            int images = ReflectionHelpers.<Map<?, ?>>getField(dispatcher, "hunterMap").size()
                    + ReflectionHelpers.<List<?>>getField(dispatcher, "batch").size();
            busy.append(images == 0 ? "" : "Picasso " + images + " images; ");
        }
        Object glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        if (glide != null) {
            Object jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "jobs");
            int loads = ReflectionHelpers.<Map<?, ?>>getField(jobs, "jobs").size()
                    + ReflectionHelpers.<Map<?, ?>>getField(jobs, "onlyCacheJobs").size();
            busy.append(loads == 0 ? "" : "Glide " + loads + " loads; ");
        }
        return busy.toString();
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // Wall-clock deadline, since idleFor moves the looper's clock and cannot measure the real
        // wait.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // The app's clock moves with the wait, so what it posts with a delay comes due as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Real time for OkHttp's, Volley's and the image loaders' own threads, which idling
            // the looper does not advance.
            Thread.sleep(50);
        }
        return false;
    }
}
