package com.torrilor.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the user sees, and what the backend stand-in received. */
final class Ui {

    private Ui() {
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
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

    /** Adds a pager tab fragment to a plain host activity, as the home pager's adapter does. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The last request the stand-in received whose path contains the given part, or null. */
    static com.google.gson.JsonObject lastRequest(String method, String pathPart) {
        com.google.gson.JsonArray all = com.google.gson.JsonParser.parseString(requests())
                .getAsJsonObject().getAsJsonArray("requests");
        for (int i = all.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject r = all.get(i).getAsJsonObject();
            if (r.get("method").getAsString().equals(method) && r.get("path").getAsString().contains(pathPart)) {
                return r;
            }
        }
        return null;
    }

    /** The stand-in's log of the requests the app sent (JSON text). */
    static String requests() {
        return text("https://localhost/__standin/requests");
    }

    static com.google.gson.JsonElement get(String url) {
        return com.google.gson.JsonParser.parseString(text(url));
    }

    private static String text(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
