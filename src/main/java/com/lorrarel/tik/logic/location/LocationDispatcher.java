/*
 * Lazily created singleton that owns the location backend and hands geocoding work to its message
 * thread. The backend is a LocationProvider only on the Google channel; otherwise it stays null
 * and every method here does nothing.
 */
package com.lorrarel.tik.logic.location;

import android.os.Message;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.base.AsyncMessageHandler;

public class LocationDispatcher extends AsyncMessageHandler {
    private static volatile LocationDispatcher instance;
    private LocationService locationService;

    private LocationDispatcher() {
        if (AppUtils.isGoogleChannel()) {
            locationService = new LocationProvider();
        }
        // Errors from init are printed and swallowed, so building the singleton never fails
        // because of the backend.
        try {
            if (locationService != null)
                locationService.init(TIKChatApp.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the volatile field plus the second check inside the lock let only
     * one instance be built when threads race, and the local copy avoids a second volatile read on
     * the fast path.
     */
    public static LocationDispatcher getInstance() {
        LocationDispatcher tempInstance = instance;
        if (tempInstance == null) {
            synchronized (LocationDispatcher.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    instance = tempInstance = new LocationDispatcher();

                }
            }
        }
        return tempInstance;
    }

    public void startLocationUpdates() {
        if (locationService != null) {
            try {
                locationService.requestUpdates(TIKChatApp.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAsynThread(Message message) {
        if (locationService != null)
            locationService.reverseGeocode(message);
    }

    @Override
    protected void onResponse(int code, int value, Object data, Object extra) {

    }
}
