/*
 * Receives new Firebase push tokens and stores each one in preferences. It forwards a token to the
 * favorite service only after device creation has been completed.
 */
package com.torrilor.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torrilor.app.Application;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.favorite.FavoriteService;

public class TokenService extends FirebaseMessagingService {

    private void sendToken(String token, boolean shouldRegister) {
        // Pairs the token with the device id. The shouldRegister flag is not read.
        new FavoriteService().updatePushRegistrationId(CommonUtils.getDeviceId(), token);
    }

    // Called with a new push token: stores it and sends it once the device is registered
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        AppPreferences.saveRegistrationId(this, token);
        boolean isInSession = AppPreferences.
                isCreateDeviceCompleted(Application.getInstance());
        if (isInSession) {
            sendToken(token, true);
        }
    }
}
