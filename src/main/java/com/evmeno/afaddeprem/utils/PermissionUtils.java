package com.evmeno.afaddeprem.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The location permissions the app needs. Callers handle the answer in onRequestPermissionsResult
 * under REQUEST_CODE (22112).
 */
public class PermissionUtils {

    public static final int REQUEST_CODE = 22112;

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Returns true when every required permission is granted. Otherwise all of them are asked for
     * and false is returned; the answer arrives later in the activity's onRequestPermissionsResult.
     */
    public static boolean checkRequiredPermissions(Activity activity) {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }
}
