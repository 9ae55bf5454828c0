package com.torrilor.series;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrilor.AppHost;
import com.torrilor.activities.SeriesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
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

    @Test
    public void liveSeriesShowsOverview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class);
        intent.putExtra("matchId", 503L);
        SeriesDetailActivity activity = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        boolean ok = AppHost.waitUntil(() -> texts(root).toString().contains("Northwind Wolves"), 10000);
        System.out.println("TEXTS " + texts(root));
        assertTrue(ok);
    }
}
