/*
 * Receives periodic fused-location results for a LocationProvider. Each location in a result, in
 * order, has its coordinates saved to AppPrefs and is dispatched for geocoding, so after a batch
 * the prefs hold the last location.
 */
package com.lorrarel.tik.logic.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lorrarel.tik.util.AppPrefs;

class LocationUpdateCallback extends LocationCallback {
    final LocationProvider owner;

    LocationUpdateCallback(LocationProvider provider) {
        owner = provider;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        if (result == null) {
            return;
        }
        for (Location location : result.getLocations()) {
            AppPrefs.setLatitude("" + location.getLatitude());
            AppPrefs.setLongitude("" + location.getLongitude());
            owner.dispatchLocation(location);
        }
    }
}
