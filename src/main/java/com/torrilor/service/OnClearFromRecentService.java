/*
 * An unbound started service whose only job is to reset the saved spinner selection to 0 when the
 * app's task is swiped away from recents or the service is destroyed. START_NOT_STICKY stops the
 * system from recreating it after it is killed.
 */
package com.torrilor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.torrilor.utils.AppPreferences;

public class OnClearFromRecentService extends Service {


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ClearFromRecentService", "Service Started");
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        AppPreferences.saveSpinnerSelectionPosition(0,getApplicationContext());

        Log.d("ClearFromRecentService", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The same reset as onDestroy, so the position is cleared on either exit path.
        AppPreferences.saveSpinnerSelectionPosition(0,getApplicationContext());

        Log.e("ClearFromRecentService", "END");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
