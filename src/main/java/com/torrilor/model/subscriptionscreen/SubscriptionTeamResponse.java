/*
 * Wraps the subscribed-team payload under the reply's data key; null if that key is absent.
 */
package com.torrilor.model.subscriptionscreen;

public class SubscriptionTeamResponse {

    private SubscriptionTeamData data;

    public SubscriptionTeamData getData() {
        return data;
    }
}
