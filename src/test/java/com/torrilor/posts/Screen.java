package com.torrilor.posts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What a user sees on a screen, and what the backend stand-in received. */
public final class Screen {

    private Screen() {
    }

    /** The texts of every shown TextView under root, joined by newlines. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Registers a new user of this test's own at the stand-in (as the sign-up screen does); returns its token. */
    public static String registerUser() {
        String name = "posts" + System.nanoTime();
        String body = "{\"username\":\"" + name + "\",\"email\":\"" + name + "@example.com\","
                + "\"password1\":\"secret123\",\"password2\":\"secret123\"}";
        String answer = http("POST", "https://localhost/v1/rest-auth/registration/", null, body);
        try {
            return new org.json.JSONObject(answer).getString("key");
        } catch (org.json.JSONException e) {
            throw new AssertionError(answer, e);
        }
    }

    /** A GET to the stand-in as the holder of token. */
    public static String get(String url, String token) {
        return http("GET", url, token, null);
    }

    private static String http(String method, String url, String token, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Token " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The last request the stand-in received whose body holds text (path + " " + body), or "". */
    public static String sent(String text) {
        try {
            org.json.JSONArray all = new org.json.JSONObject(requests()).getJSONArray("requests");
            for (int i = all.length() - 1; i >= 0; i--) {
                org.json.JSONObject r = all.getJSONObject(i);
                if (r.optString("body").contains(text)) {
                    return r.getString("path") + " " + r.getString("body");
                }
            }
            return "";
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's log of the requests the app sent (JSON text). */
    public static String requests() {
        return http("GET", "https://localhost/__standin/requests", null, null);
    }
}
