// Stand-in for Fabric (io.fabric.sdk.android:fabric), which is not served by Maven Central:
// written from the app's calls only. A Fabric add-on such as Crashlytics.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    protected void onInitialize(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract String getIdentifier();
}
