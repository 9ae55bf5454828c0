// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. Callback that receives the network state when Merlin is bound.
package com.novoda.merlin;

public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
