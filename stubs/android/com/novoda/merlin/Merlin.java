// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. While bound, it listens to ConnectivityManager network
// callbacks and tells registered Connectable / Disconnectable listeners on the main thread;
// Bindable listeners get the current state when bind() is called.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Merlin {

    private final Context context;
    private final MerlinBuilder config;
    private final MerlinsBeard merlinsBeard;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final List<Bindable> bindables = new ArrayList<>();
    private ConnectivityManager.NetworkCallback networkCallback;
    private Boolean lastConnected;

    Merlin(Context context, MerlinBuilder config) {
        this.context = context;
        this.config = config;
        this.merlinsBeard = MerlinsBeard.from(context);
    }

    public void registerConnectable(Connectable connectable) {
        connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        disconnectables.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        bindables.add(bindable);
    }

    /** Starts watching the network; does nothing if already bound. */
    public void bind() {
        if (networkCallback != null) {
            return;
        }
        lastConnected = merlinsBeard.isConnected();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(Merlin.this::onStateMaybeChanged);
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(Merlin.this::onStateMaybeChanged);
                }
            };
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            cm.registerNetworkCallback(request, networkCallback);
        }
        if (config.bindableCallbacks) {
            NetworkStatus status = lastConnected
                    ? NetworkStatus.newAvailableInstance()
                    : NetworkStatus.newUnavailableInstance();
            for (Bindable bindable : new ArrayList<>(bindables)) {
                bindable.onBind(status);
            }
        }
    }

    /** Stops watching the network; listeners stay registered for the next bind(). */
    public void unbind() {
        if (networkCallback == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void onStateMaybeChanged() {
        if (networkCallback == null) {
            return;
        }
        boolean connected = merlinsBeard.isConnected();
        if (lastConnected != null && lastConnected == connected) {
            return;
        }
        lastConnected = connected;
        if (connected && config.connectableCallbacks) {
            for (Connectable connectable : new ArrayList<>(connectables)) {
                connectable.onConnect();
            }
        } else if (!connected && config.disconnectableCallbacks) {
            for (Disconnectable disconnectable : new ArrayList<>(disconnectables)) {
                disconnectable.onDisconnect();
            }
        }
    }

    public static class Builder extends MerlinBuilder {
        public Builder() {
        }
    }
}
