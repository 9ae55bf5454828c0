/*
 * Re-sends every broadcast it receives as a "DATE_CHANGED" action, without reading the incoming
 * intent.
 */
package com.torrilor.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent timeIntent = new Intent("DATE_CHANGED");
        context.sendBroadcast(timeIntent);
    }
}
