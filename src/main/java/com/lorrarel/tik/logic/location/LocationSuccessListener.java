/*
 * Receives the last known fix for LocationFetcher. It saves the coordinates as strings in AppPrefs
 * and starts the address service with that fix; a null fix is ignored.
 */
package com.lorrarel.tik.logic.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorrarel.tik.util.AppPrefs;

final class LocationSuccessListener implements OnSuccessListener<Location> {
    LocationSuccessListener() {
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            AppPrefs.setLatitude("" + location.getLatitude());
            AppPrefs.setLongitude("" + location.getLongitude());
            LocationFetcher.startAddressService(location);
        }
    }
}
