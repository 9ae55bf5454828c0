/*
 * Instance helpers for the UI. One starts a given activity class with a URL, title, source label
 * and share URL as string extras; the other shows a long snackbar with a fixed blue background.
 */
package com.torrilor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torrilor.R;

import androidx.core.content.ContextCompat;

public class UiHelper {

    public void openWebActivity(Context context, Class<?> cls, String link, String title, String source, String shareUrl) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-activity context such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", link);
        intent.putExtra("sourceName", title);
        intent.putExtra("redirectFrom", source);
        intent.putExtra("shareUrl", shareUrl);
        context.startActivity(intent);
    }

    public void showSnackbar(View view, String message, Context context) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.news_update_bg_blue));
        snackbar.show();
    }
}
