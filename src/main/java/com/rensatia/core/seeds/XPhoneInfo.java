/*
 * Reads device state on demand through Android system services and Build constants: network
 * connectivity, location enablement, battery level, OS release and manufacturer. Every method is
 * static and keeps no state, needing a Context only where a service or sticky broadcast is
 * queried.
 */
package com.rensatia.core.seeds;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;

public final class XPhoneInfo
{
    // check internet connection, not only state either the internet connection, somtimes our device keep connecting
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            // The true set in the else branch is cancelled by the null check below, so a missing
            // active network, like a missing ConnectivityManager, yields false; true needs both
            // isConnected and isAvailable.
            if (netInfo != null) {
                connected = (netInfo.isConnected() && netInfo.isAvailable());
            } else{
                connected = true;
            }

            // result
            connected = (netInfo != null) && connected;
        }

        return connected;
    }

    // check GPS state
    public static boolean isGPSActive(Context context) {
        boolean isEnabled = false;

        // From API 28 the overall location switch is read; older versions report only whether the
        // GPS provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isEnabled = lm.isLocationEnabled();
        } else {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        return isEnabled;
    }

    // get battery device level
    public static int getBatteryLevel(Context context) {
        // A null receiver returns the last sticky battery broadcast without registering anything;
        // the raw EXTRA_LEVEL is returned without scaling, or -1 when absent.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return level;
    }

    // get android version
    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    // get device['s] brand
    public static String getBrand() {
        return Build.MANUFACTURER;
    }
}
