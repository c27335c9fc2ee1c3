// Stand-in for the install/attribution tracking SDK: no analytics are collected or sent. The device
// id is a random UUID made once and kept in the app's SharedPreferences, so it stays the same for
// this install.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Tracking {
    private static final String PREFS = "tracking_stub";
    private static final String KEY_DEVICE_ID = "device_id";

    private static Context appContext;
    private static InitParameters parameters;
    /** Made before init when asked early; init then keeps it unless one is already stored. */
    private static String deviceId;

    private Tracking() {
    }

    public static synchronized void initWithKeyAndChannelId(Context context, InitParameters params) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        parameters = params;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_DEVICE_ID, null);
        if (stored != null) {
            deviceId = stored;
        } else {
            if (deviceId == null) deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
    }

    public static synchronized String getDeviceId() {
        // After init this is the stored id; before it, a new one that init will then store.
        if (deviceId == null) deviceId = UUID.randomUUID().toString();
        return deviceId;
    }
}
