package com.solbetra.eskamobile.Helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public final class LocationHelper {

    /**
     * True when the foreground location permissions, fine (precise) and coarse, are both granted.
     * The guard pairs it with ACCESS_BACKGROUND_LOCATION for "allowed all the time".
     */
    public static boolean checkLocationPermissionState(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
