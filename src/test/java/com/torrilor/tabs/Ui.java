package com.torrilor.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the user sees, and what the backend stand-in received. */
final class Ui {

    /**
     * Static helpers only; never instantiated.
     */
    private Ui() {
    }

    /**
     * Collects depth-first in child order. Buttons and other TextView subclasses count too.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        // Children of a hidden group are still visited, but none of them is shown, so none is
        // added.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown view whose text is exactly the given one, or null. */
    static View withText(View v, String text) {
        // contentEquals compares characters, so styled (Spanned) text still matches a plain
        // String.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view (looked up again each time) shows all the texts; fails listing what it shows. */
    static void waitShows(java.util.function.Supplier<View> view, String... texts) throws InterruptedException {
        java.util.List<String> wanted = java.util.Arrays.asList(texts);
        // The supplier runs on every poll because the screen may swap the view for a new one while
        // loading.
        boolean ok = com.torrilor.AppHost.waitUntil(() -> view.get() != null && texts(view.get()).containsAll(wanted), 10000);
        if (!ok) {
            // Lists what the view shows after the wait ran out, or null if the view never
            // appeared.
            throw new AssertionError("wanted " + wanted + " but shown: " + (view.get() == null ? null : texts(view.get())));
        }
    }

    /** The last request the stand-in received whose path contains the given part, or null. */
    static com.google.gson.JsonObject lastRequest(String method, String pathPart) {
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(requests())
                .getAsJsonObject().getAsJsonArray("requests");
        // Requests are walked from the end so the newest match wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject r = all.get(i).getAsJsonObject();
            // A substring match on the path, so a path with more after the given part still
            // counts.
            if (r.get("method").getAsString().equals(method) && r.get("path").getAsString().contains(pathPart)) {
                return r;
            }
        }
        return null;
    }

    static String requests() {
        return com.torrilor.Seen.requests();
    }

    static com.google.gson.JsonElement get(String url) {
        // Fetched without a token.
        return com.google.gson.JsonParser.parseString(com.torrilor.Seen.get(url, null));
    }
}
