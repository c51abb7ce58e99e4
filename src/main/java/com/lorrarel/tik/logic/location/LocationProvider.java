/*
 * Fused-location backend used by LocationDispatcher. init must run first: it keeps the context and
 * builds the client, a LocationUpdateCallback and a high-accuracy request. requestUpdates starts
 * periodic updates and reads the last known fix. Both routes save the coordinates and call
 * dispatchLocation, which posts the location to the dispatcher's message thread. There,
 * reverseGeocode turns it into a "country,area" string stored in AppPrefs.
 */
package com.lorrarel.tik.logic.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.LocaleUtils;

import java.io.IOException;
import java.util.List;

public class LocationProvider implements LocationService {
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    /**
     * Needed by the Geocoder; reverseGeocode does nothing while it is null.
     */
    private Context context;

    @Override
    public void requestUpdates(Context context) {
        // Without fine or coarse location permission the call returns silently; locationClient
        // must already have been set by init.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            // The last-location listener is tied to the current activity, so it is skipped when
            // none is shown.
            if (PageRouter.getInstance().getActivity() != null) {
                locationClient.getLastLocation().addOnSuccessListener(PageRouter.getInstance().getActivity(),
                        new LastLocationListener(this));
            }
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Built only once, so a later init with another context replaces the stored context but
        // keeps the existing client.
        if (locationClient == null && context != null) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationUpdateCallback(this);

            locationRequest = LocationRequest.create();
            locationRequest.setFastestInterval(1800000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    @Override
    public void reverseGeocode(Message message) {
        if (null != message) {
            Bundle data = message.getData();
            // Geocoding needs the context, so messages that arrive before init are dropped.
            if (data == null || context == null) {
                return;
            }
            Parcelable parcelable = data.getParcelable("location");
            if (parcelable != null && parcelable instanceof Location) {
                try {
                    Geocoder geocoder = new Geocoder(context, LocaleUtils.getUsLocale());
                    Location location = (Location) parcelable;
                    // Asks for at most one address. getFromLocation blocks and may use the
                    // network; it throws IOException when the lookup fails and
                    // IllegalArgumentException for out-of-range coordinates, and both are printed
                    // below.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String place = address.getCountryName() == null ? "" : address.getCountryName();
                        // Area falls back from locality to admin area to empty. For example,
                        // country France with no locality and admin area Île-de-France gives
                        // "France,Île-de-France".
                        String area = address.getLocality() != null ? address.getLocality()
                                : (address.getAdminArea() == null ? "" : address.getAdminArea());
                        place = place + "," + area;
                        // When country and area are both missing the result is just ",", which is
                        // not saved, so the previously stored location stays.
                        if (!place.equalsIgnoreCase(",")) {
                            AppPrefs.setLocation(place);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void dispatchLocation(Location location) {
        if (location != null) {
            Message message = new Message();
            Bundle data = new Bundle();
            // The key "location" must match the one reverseGeocode reads.
            data.putParcelable("location", location);
            message.setData(data);
            LocationDispatcher.getInstance().sendToAsynThread(message);
        }
    }
}
