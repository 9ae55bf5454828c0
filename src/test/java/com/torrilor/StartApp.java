package com.torrilor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): the host's part only. Robolectric stands for the device: it starts the
 * launcher activity of the manifest as a fresh install would, goes on to the activity the app opens
 * in its place, prints the texts the first screen shows and writes a PNG of it.
 * Run by `mvn test -Pstart`, never by the plain test run (its name is no test's name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.startManifestProviders();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(intent);
        // Like the system: an activity that finishes after opening another hands the screen to that one.
        for (int hops = 0; hops < 5; hops++) {
            Activity current = screen;
            // The wait's result is not asserted. An activity still open after 2 s just ends the
            // chain below.
            AppHost.waitUntil(() -> current.isFinishing(), 2000);
            Intent next = shadowOf(current).getNextStartedActivity();
            // An activity that started another but stays open is itself the screen the user sees.
            if (next == null || !current.isFinishing()) {
                break;
            }
            screen = launch(next);
        }
        // Never true, so this only lets start.waitMillis pass (5000 ms by default) for late
        // content to show.
        AppHost.waitUntil(() -> false, Long.getLong("start.waitMillis", 5000));

        View root = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getName());
        for (String text : Seen.texts(root).split("\n")) {
            if (!text.trim().isEmpty()) {
                System.out.println("  " + text.trim());
            }
        }
        File out = new File(System.getProperty("start.out", "target/start"), "first-screen.png");
        out.getParentFile().mkdirs();
        // The qualifiers give 360x640 dp at xhdpi (2 px per dp), so the bitmap is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class named by the intent's component is built directly, as the system would resolve
        // it.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
