package com.torrilor.home;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.activities.MainActivity;
import com.torrilor.fragment.home.StreamsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The streams list: a page of the main screen (nothing in the present code adds it, so the test does). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class StreamsTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
        AppHost.signIn("tok-ava");
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** J19: the streams list shows the live Twitch channels. */
    @Test
    public void streamsListShowsChannels() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment streams = new StreamsFragment();
        // An empty Bundle rather than none, so the fragment's getArguments() returns an object and
        // not null.
        streams.setArguments(new Bundle());
        // commitNow runs the transaction at once, so streams.getView() already exists when the
        // wait below reads it.
        main.getSupportFragmentManager().beginTransaction().replace(com.torrilor.R.id.home_container, streams, "page").commitNow();
        // The message is the page's text at failure. The wait gives the channel list up to 15000
        // ms to load.
        assertTrue(Seen.texts(streams.getView()), AppHost.waitUntil(() -> Seen.texts(streams.getView()).contains("Channel503"), 15000));
    }
}
