package app.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Analytics session helper. Application builds it once with the analytics key; screens call
 * initialize() (or init()/refresh()) when they open, which counts a screen session, and log(name)
 * records a named event. Nothing is recorded before build() has run, and records are written to
 * the log only when logging was enabled in the builder.
 */
public final class AppInitializer {

    private static final String TAG = "AppInitializer";

    /**
     * Null until Builder.build() has run. initialize() and log() return early while it is null, so
     * calls made before build() are dropped, not counted.
     */
    private static Context appContext;
    private static String apiKey;
    private static boolean logEnabled;
    private static int sessionCount;

    private AppInitializer() {
    }

    public static class Builder {

        private boolean logEnabled;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public void build(Application application, String apiKey) {
            // Takes the same monitor as the synchronized static methods, so a session or event
            // never sees the context already set but the key or logging flag not yet.
            synchronized (AppInitializer.class) {
                AppInitializer.appContext = application.getApplicationContext();
                AppInitializer.apiKey = apiKey;
                AppInitializer.logEnabled = logEnabled;
            }
        }
    }

    /** Starts a screen session. */
    public static synchronized void initialize() {
        if (appContext == null) {
            return;
        }
        // Counts on every call, with logging on or off. The first counted session is logged as 1.
        sessionCount++;
        if (logEnabled) {
            Log.d(TAG, "session " + sessionCount + " (" + apiKey + ")");
        }
    }

    /**
     * Alias of initialize(): it also counts a session.
     */
    public static void init() {
        initialize();
    }

    /** Starts a new session for a screen that reloads its content. */
    public static void refresh() {
        initialize();
    }

    /** Records one occurrence of the named event. */
    public static synchronized void log(String event) {
        if (appContext == null || event == null) {
            return;
        }
        if (logEnabled) {
            Log.d(TAG, "event " + event + " in session " + sessionCount);
        }
    }
}
