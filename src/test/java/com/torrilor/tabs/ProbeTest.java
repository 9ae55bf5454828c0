package com.torrilor.tabs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrilor.AppHost;
import com.torrilor.activities.*;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.fragment.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {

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

    private void run(String name, Class<? extends android.app.Activity> cls, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        android.app.Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        View root = a.getWindow().getDecorView();
        AppHost.waitUntil(() -> false, 3000);
        System.out.println("PROBE " + name + " " + texts(root));
    }

    @Test public void tournamentDetail() throws Exception {
        Intent i = new Intent(); i.putExtra("tournament_id", 201L); i.putExtra("tournament_name", "Winter Circuit 2026");
        run("TD", TournamentDetailActivity.class, i);
    }
    @Test public void notifications() throws Exception { run("NC", NotificationCenterActivity.class, null); }
    @Test public void userProfile() throws Exception {
        Intent i = new Intent(); i.putExtra("user_id", 2); i.putExtra("is_other_profile", true);
        run("UP", UserProfileActivity.class, i);
    }
    @Test public void upl() throws Exception { Intent i = new Intent(); i.putExtra("select_tab", 1); run("UPL", UPLDetailsActivity.class, i); }
    @Test public void followers() throws Exception { Intent i = new Intent(); i.putExtra("screen_type", "followers"); run("FOL", FollowerActivity.class, i); }
    @Test public void editProfile() throws Exception { run("EP", EditProfileActivity.class, null); }
    @Test public void editPrediction() throws Exception { run("EPR", EditPredictionActivity.class, null); }

    private void frag(String name, Fragment f) throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        AppHost.waitUntil(() -> false, 3000);
        System.out.println("PROBE " + name + " " + texts(a.getWindow().getDecorView()));
    }
    @Test public void tournamentsTab() throws Exception { frag("TT", new TournamentTabV2Fragment()); }
    @Test public void profileTab() throws Exception {
        Fragment f = new NewProfileFragment(); android.os.Bundle b = new android.os.Bundle();
        b.putBoolean("is_from_tab", true); f.setArguments(b); frag("PT", f);
    }
}
