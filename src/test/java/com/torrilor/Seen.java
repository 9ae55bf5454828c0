package com.torrilor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What a user sees on a screen, and the backend stand-in's side (its request log, a user of a test's own). */
public final class Seen {

    private Seen() {
    }

    /** The texts of every shown TextView under root, joined by newlines. */
    public static String texts(View root) {
        // Hidden views are skipped with their whole subtree, so only text a user could see is
        // joined.
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE both stop the walk here, so descendants of a hidden group never
        // count, whatever their own visibility.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their labels and typed text are
            // included.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The list row (direct child of list) that shows text, or null. */
    public static View row(ViewGroup list, String text) {
        // Only direct children are tried, and the first whose shown texts contain text wins. The
        // match is by substring, so "Ava" also matches a row showing "Avalon".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first shown TextView under view whose text contains text, or null. */
    public static TextView findText(View view, String text) {
        // The walk is depth-first in child order, so the first match in layout order is returned.
        // isShown also checks every ancestor, so a TextView inside a hidden group never matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view from view up that has a click listener: what a finger on view taps. */
    public static View clickableAncestor(View view) {
        View v = view;
        // The walk ends at the first view with a listener, or at a parent that is no View (the
        // window root). The latter fails the assertion below.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        org.junit.Assert.assertNotNull(v);
        return v;
    }

    /** Taps the tab of a TabLayout that shows label, as a finger does (a tab view handles its own tap, with no listener). */
    public static void tapTab(View tabs, String label) {
        View tab = findText(tabs, label);
        // Climbs from the label text to its TabView, since the TabView takes the tap itself. The
        // label must be shown under tabs, or findText gives null and this throws.
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /**
     * Waits until the lists the app asked for have come: no call of its Retrofit client is queued or in
     * flight for a few looks in a row, each answer handled on the main looper in between. A page asked
     * before a game pick and answered after it is added to the refreshed list (MatchesTabFragment keeps
     * no guard), so a user who reads before choosing picks once the list has stopped loading.
     */
    public static void waitLoaded() throws InterruptedException {
        // The OkHttp dispatcher behind the app's own Retrofit client, read from ApiClient's
        // private "retrofit" field, counts exactly the calls the app makes.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) org.robolectric.util.ReflectionHelpers.getField(
                com.torrilor.utils.ApiClient.getInstance(org.robolectric.RuntimeEnvironment.getApplication()), "retrofit"))
                .callFactory()).dispatcher();
        // This is an array so the lambda can keep a counter from one look to the next.
        int[] quiet = {0};
        // quiet[0] counts looks in a row with nothing running or queued, and any busy look resets
        // it to 0. Six quiet looks in a row are needed. A single gap between two calls would pass
        // a plain idle check. Fails after 10 s.
        org.junit.Assert.assertTrue(com.torrilor.AppHost.waitUntil(() ->
                (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 6, 10000));
    }

    /** Picks a game (or "All Games") in the main screen's toolbar filter, as a finger does, once the lists have come. */
    public static void pickGame(android.app.Activity main, String name) throws InterruptedException {
        waitLoaded();
        // The toolbar filter opens a dialog. Idling the main looper lets it show before its list
        // is searched.
        main.findViewById(com.torrilor.R.id.spinner_layout).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View games = ((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("")).getDialog().findViewById(com.torrilor.R.id.esports_list);
        // The games in the dialog may arrive after it opens, so the name is waited for before the
        // tap.
        org.junit.Assert.assertTrue(com.torrilor.AppHost.waitUntil(() -> findText(games, name) != null, 10000));
        clickableAncestor(findText(games, name)).performClick();
    }

    public static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The last request the stand-in received whose body holds text (path + " " + body), or "". */
    public static String sent(String text) {
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(requests()).getAsJsonObject().getAsJsonArray("requests");
        // Walks from newest to oldest, so a later request with the same text wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject r = all.get(i).getAsJsonObject();
            com.google.gson.JsonElement body = r.get("body");
            // A missing or JSON-null body reads as "". A string body is taken unquoted, and an
            // object or array as its JSON text.
            String shown = body == null || body.isJsonNull() ? "" : body.isJsonPrimitive() ? body.getAsString() : body.toString();
            if (shown.contains(text)) {
                return r.get("path").getAsString() + " " + shown;
            }
        }
        // Callers that check startsWith or contains on this "" fail as intended when nothing
        // matched.
        return "";
    }

    /** The stand-in's log of the requests the app sent (JSON text). */
    public static String requests() {
        return call("GET", "https://localhost/__standin/requests", null, null);
    }

    /** Bodies of the requests the given user sent with this method to a path ending in pathEnd. */
    public static java.util.List<String> sent(String token, String method, String pathEnd) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(requests()).getAsJsonObject().getAsJsonArray("requests")) {
            com.google.gson.JsonObject r = e.getAsJsonObject();
            // The logged authorization is a JSON string, so its quotes are stripped before
            // comparing. An absent header gives "null" and never matches.
            if (method.equals(r.get("method").getAsString()) && r.get("path").getAsString().endsWith(pathEnd)
                    && ("Token " + token).equals(String.valueOf(r.get("authorization")).replace("\"", ""))) {
                com.google.gson.JsonElement body = r.get("body");
                out.add(body == null || body.isJsonNull() ? "" : body.isJsonPrimitive() ? body.getAsString() : body.toString());
            }
        }
        return out;
    }

    /** Registers a fresh user at the stand-in (writes then touch no shared seeded user); returns its token. */
    public static String newUser(String prefix) {
        // The nanoTime suffix keeps names distinct across calls, so a test never registers an
        // existing user.
        String name = prefix + System.nanoTime();
        String body = "{\"username\":\"" + name + "\",\"email\":\"" + name + "@example.com\","
                + "\"password1\":\"secret123\",\"password2\":\"secret123\"}";
        String answer = call("POST", "https://localhost/v1/rest-auth/registration/", body, null);
        // The token runs from "tok-" to the next quote in the raw answer. An answer without "tok-"
        // makes substring throw.
        int at = answer.indexOf("tok-");
        return answer.substring(at, answer.indexOf('"', at));
    }

    /** A POST of a JSON body as the given user (a test's own setup, e.g. a favourite to start from). */
    public static String post(String url, String jsonBody, String token) {
        return call("POST", url, jsonBody, token);
    }

    /** A GET as the given user, as the app would send it. */
    public static String get(String url, String token) {
        return call("GET", url, null, token);
    }

    private static String call(String method, String url, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Token " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Statuses of 400 and above are read from the error stream, so a refusal's body comes
            // back as text instead of throwing.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any I/O or URL failure fails the calling test, not just this call.
            throw new AssertionError(e);
        }
    }
}
