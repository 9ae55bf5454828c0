// Stand-in for Fabric (io.fabric.sdk.android:fabric), which is not served by Maven Central:
// written from the app's calls only. Fabric.with(context, kits...) starts the given kits once.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Context app = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    List<Kit> list = Collections.unmodifiableList(Arrays.asList(kits));
                    for (Kit kit : list) {
                        // Each kit starts here on the calling thread before with() returns, while
                        // Fabric itself runs kit start-up as a background task.
                        kit.onInitialize(app);
                    }
                    singleton = new Fabric(app, list);
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = singleton;
        if (fabric == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        for (Kit kit : fabric.kits) {
            if (type.isInstance(kit)) {
                return (T) kit;
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }
}
