/*
 * Wraps the subscribed-tournament payload under the reply's data key; null if that key is absent.
 */
package com.torrilor.model.subscriptionscreen;

public class SubscribedTmntResponse {

    private SubscriptionTmntData data;

    public SubscriptionTmntData getData() {
        return data;
    }
}
