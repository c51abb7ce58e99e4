package com.lorrarel.tik.logic.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lorrarel.tik.util.AppPrefs;

/**
 * Location updates for LocationFetcher: each location is stored as the last known coordinates
 * and handed to the address service to be resolved.
 */
class LocationFetcherCallback extends LocationCallback {

    @Override
    public void onLocationResult(LocationResult result) {
        if (result == null) {
            return;
        }
        for (Location location : result.getLocations()) {
            AppPrefs.setLatitude("" + location.getLatitude());
            AppPrefs.setLongitude("" + location.getLongitude());
            LocationFetcher.startAddressService(location);
        }
    }
}
