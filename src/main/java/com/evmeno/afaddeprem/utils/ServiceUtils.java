package com.evmeno.afaddeprem.utils;

import android.content.Context;
import android.location.LocationManager;

public class ServiceUtils {

    /**
     * Whether the GPS location provider is switched on. A device without a location service
     * counts as off.
     */
    public static boolean isEnabledGpsProvider(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
