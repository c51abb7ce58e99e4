/*
 * Handles the last-known fix for a LocationProvider. It saves latitude and longitude as decimal
 * strings in AppPrefs and passes the location to the owner's dispatchLocation for reverse
 * geocoding.
 */
package com.lorrarel.tik.logic.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.lorrarel.tik.util.AppPrefs;

class LastLocationListener implements OnSuccessListener<Location> {
    final LocationProvider owner;

    LastLocationListener(LocationProvider provider) {
        owner = provider;
    }

    @Override
    public void onSuccess(Location location) {
        // A null location, which the provider returns when no fix is known, is skipped.
        if (location != null) {
            AppPrefs.setLatitude("" + location.getLatitude());
            AppPrefs.setLongitude("" + location.getLongitude());
            owner.dispatchLocation(location);
        }
    }
}
