// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. Callback for "network was lost".
package com.novoda.merlin;

public interface Disconnectable {
    void onDisconnect();
}
