/*
 * Turns each broadcast it receives into an app-level "INTERNET_RECONNECTED" or "INTERNET_LOST"
 * broadcast. The choice is made by CommonUtils.isNetworkAvailable at the moment of delivery.
 */
package com.torrilor.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrilor.utils.CommonUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (CommonUtils.isNetworkAvailable(context)) {
            Intent networkIntent = new Intent("INTERNET_RECONNECTED");
            context.sendBroadcast(networkIntent);
        } else {
            Intent networkLostIntent = new Intent("INTERNET_LOST");
            context.sendBroadcast(networkLostIntent);
        }
    }
}
