// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. The network state handed to Bindable callbacks.
package com.novoda.merlin;

public final class NetworkStatus {

    private final boolean available;

    private NetworkStatus(boolean available) {
        this.available = available;
    }

    public static NetworkStatus newAvailableInstance() {
        return new NetworkStatus(true);
    }

    public static NetworkStatus newUnavailableInstance() {
        return new NetworkStatus(false);
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return available ? "AVAILABLE" : "UNAVAILABLE";
    }
}
