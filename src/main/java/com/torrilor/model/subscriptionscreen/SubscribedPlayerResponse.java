/*
 * Wraps the subscribed-player payload found under the reply's data key; null if that key is
 * absent.
 */
package com.torrilor.model.subscriptionscreen;

public class SubscribedPlayerResponse {

    private SubscribedPlayerData data;

    public SubscribedPlayerData getData() {
        return data;
    }
}
