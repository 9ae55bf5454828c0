package com.torrilor.series;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What a screen shows, and the backend stand-in's side: its request log and a user of a test's own. */
final class Backend {

    private Backend() {
    }

    /** The texts of every shown TextView under root, joined by newlines. */
    static String texts(View root) {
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Bodies of the requests the given user sent with this method to a path ending in pathEnd. */
    static List<String> sent(String token, String method, String pathEnd) {
        List<String> out = new ArrayList<>();
        String log = call("GET", "https://localhost/__standin/requests", null, null);
        for (JsonElement e : JsonParser.parseString(log).getAsJsonObject().getAsJsonArray("requests")) {
            JsonObject r = e.getAsJsonObject();
            if (method.equals(r.get("method").getAsString()) && r.get("path").getAsString().endsWith(pathEnd)
                    && ("Token " + token).equals(String.valueOf(r.get("authorization")).replace("\"", ""))) {
                JsonElement body = r.get("body");
                out.add(body == null || body.isJsonNull() ? "" : body.isJsonPrimitive() ? body.getAsString() : body.toString());
            }
        }
        return out;
    }

    /** Registers a fresh user (writes then touch no shared seeded user); returns its token. */
    static String newUser(String prefix) {
        String name = prefix + System.nanoTime();
        String answer = call("POST", "https://localhost/v1/rest-auth/registration/", "{\"username\":\"" + name
                + "\",\"email\":\"" + name + "@example.com\",\"password1\":\"secret123\",\"password2\":\"secret123\"}", null);
        int at = answer.indexOf("tok-");
        return answer.substring(at, answer.indexOf('"', at));
    }

    /** A GET as the given user, as the app would send it. */
    static String get(String url, String token) {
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
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
