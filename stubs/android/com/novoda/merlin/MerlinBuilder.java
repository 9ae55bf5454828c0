// Stand-in for the Merlin library (com.novoda:merlin), which is not served by Maven Central:
// written from the app's calls only. Chooses which callback kinds a Merlin delivers, then builds it.
package com.novoda.merlin;

import android.content.Context;

public class MerlinBuilder {

    boolean connectableCallbacks;
    boolean disconnectableCallbacks;
    boolean bindableCallbacks;

    MerlinBuilder() {
    }

    public MerlinBuilder withConnectableCallbacks() {
        connectableCallbacks = true;
        return this;
    }

    public MerlinBuilder withDisconnectableCallbacks() {
        disconnectableCallbacks = true;
        return this;
    }

    public MerlinBuilder withBindableCallbacks() {
        bindableCallbacks = true;
        return this;
    }

    public MerlinBuilder withAllCallbacks() {
        return withConnectableCallbacks().withDisconnectableCallbacks().withBindableCallbacks();
    }

    public Merlin build(Context context) {
        return new Merlin(context.getApplicationContext(), this);
    }
}
