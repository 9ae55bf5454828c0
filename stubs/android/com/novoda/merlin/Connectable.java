// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. Callback for "network became available".
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
