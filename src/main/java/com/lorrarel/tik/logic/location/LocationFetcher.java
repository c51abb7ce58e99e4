/*
 * Static location path that does not use the dispatcher. It lazily builds one fused client,
 * request and callback. requestLocation then starts high-accuracy updates and reads the last known
 * fix, which LocationSuccessListener saves and forwards to GoogleAddressServices through
 * startAddressService. Without fine or coarse location permission nothing happens.
 */
package com.lorrarel.tik.logic.location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.service.GoogleAddressServices;
import com.lorrarel.tik.ui.PageRouter;

public class LocationFetcher {
    private static FusedLocationProviderClient client;
    private static LocationRequest request;
    private static LocationCallback callback;

    /**
     * All three objects are built together on the first call, keyed only on client being null;
     * 1800000 ms gives a fastest interval of 30 minutes.
     */
    private static void ensureInitialized() {
        if (client == null) {
            client = LocationServices.getFusedLocationProviderClient(TIKChatApp.getInstance());
            callback = new LocationFetcherCallback();
            request = LocationRequest.create();
            request.setFastestInterval(1800000);
            request.setFastestInterval(1800000);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    public static void requestLocation() {
        ensureInitialized();
        if (ContextCompat.checkSelfPermission(TIKChatApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(TIKChatApp.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // A null looper makes the callback run on the calling thread's looper.
            client.requestLocationUpdates(request, callback, null);
            // The last-location listener is bound to the current activity, so it is attached only
            // when one exists and is removed when that activity stops.
            if (PageRouter.getInstance().getActivity() != null) {
                client.getLastLocation().addOnSuccessListener(PageRouter.getInstance().getActivity(),
                        new LocationSuccessListener());
            }
        }
    }

    /**
     * Puts the Location in the intent as a parcelable extra under "location" and starts
     * GoogleAddressServices from the application context.
     */
    static void startAddressService(Location location){
        Intent intent = new Intent(TIKChatApp.getInstance(), GoogleAddressServices.class);
        intent.putExtra("location", location);
        TIKChatApp.getInstance().startService(intent);
    }

}
