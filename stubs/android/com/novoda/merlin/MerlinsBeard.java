// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. MerlinsBeard answers "is the device online right now" from
// ConnectivityManager.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MerlinsBeard {

    private final ConnectivityManager connectivityManager;

    MerlinsBeard(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static MerlinsBeard from(Context context) {
        return new Builder().build(context);
    }

    /** True when the active network is connected (or connecting). */
    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectedToWifi() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectedToMobileNetwork() {
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return new MerlinsBeard(cm);
        }
    }
}
