package me.pete.ocarinalibrary.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

/**
 * The device's position from Android's LocationManager, through the GPS and network providers
 * that are switched on. Listeners are called on the main thread. Without a location permission
 * nothing is requested and getCoordinate answers (0, 0), which callers read as "no fix".
 */
public class CoordinateHelper {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FIX_TIMEOUT = 10000;

    private LocationListener updateListener;
    private Location lastLocation;

    public static class Coordinate {
        private final double latitude;
        private final double longitude;
        private final double accuracy;

        public Coordinate(double latitude, double longitude, double accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
        }

        Coordinate(Location location) {
            this(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Radius in meters around the point within which the device probably is.
         */
        public double getAccuracy() {
            return accuracy;
        }
    }

    /**
     * Meters between two points on the earth, with their heights in meters, by the haversine
     * formula on a sphere of 6371 km: one degree of latitude is about 111,195 m.
     */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2,
                                  double height1, double height2) {
        final double radius = 6371000;
        double latitudeDistance = Math.toRadians(latitude2 - latitude1);
        double longitudeDistance = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(latitudeDistance / 2) * Math.sin(latitudeDistance / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(longitudeDistance / 2) * Math.sin(longitudeDistance / 2);
        double groundDistance = radius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double height = height1 - height2;
        return Math.sqrt(groundDistance * groundDistance + height * height);
    }

    /**
     * The postal code of the place at the point, from Android's Geocoder, or "" when none is known.
     */
    public static String getPostalCode(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getPostalCode() != null) {
                return addresses.get(0).getPostalCode();
            }
        } catch (Exception e) {
            Log.e("CoordinateHelper", e.toString());
        }
        return "";
    }

    /**
     * Keeps telling the listener every new position until the process ends.
     */
    public static void onRequestUpdate(Context context, final OnGetCoordinateListener onGetCoordinateListener) {
        requestUpdates(context, new Listener() {
            @Override
            public void onLocationChanged(Location location) {
                onGetCoordinateListener.onLocation(new Coordinate(location));
            }
        });
    }

    /**
     * Keeps this helper's last known position up to date, for getCoordinate to fall back on.
     */
    public void onRequestUpdate(Context context) {
        LocationListener listener = new Listener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
            }
        };
        if (requestUpdates(context, listener)) {
            updateListener = listener;
        }
    }

    public boolean isRunningUpdateLocation() {
        return updateListener != null;
    }

    /**
     * Answers once with the first fresh fix from any provider. When none comes within ten
     * seconds, it answers with the newest position known, or (0, 0) if there is none.
     */
    @SuppressLint("MissingPermission")
    public void getCoordinate(Context context, final OnGetCoordinateListener onGetCoordinateListener) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Handler handler = new Handler(Looper.getMainLooper());
        final boolean[] answered = {false};
        final LocationListener[] single = new LocationListener[1];

        final Runnable timeout = () -> {
            if (answered[0]) return;
            answered[0] = true;
            locationManager.removeUpdates(single[0]);
            Location best = lastLocation;
            for (String provider : PROVIDERS) {
                try {
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (best == null || known.getTime() > best.getTime())) {
                        best = known;
                    }
                } catch (Exception e) {
                    Log.e("CoordinateHelper", e.toString());
                }
            }
            onGetCoordinateListener.onLocation(best == null ? new Coordinate(0, 0, 0) : new Coordinate(best));
        };

        single[0] = new Listener() {
            @Override
            public void onLocationChanged(Location location) {
                if (answered[0]) return;
                answered[0] = true;
                handler.removeCallbacks(timeout);
                locationManager.removeUpdates(this);
                lastLocation = location;
                onGetCoordinateListener.onLocation(new Coordinate(location));
            }
        };

        if (requestUpdates(context, single[0])) {
            handler.postDelayed(timeout, FIX_TIMEOUT);
        } else {
            handler.post(timeout);
        }
    }

    /**
     * @return whether any provider took the request
     */
    @SuppressLint("MissingPermission")
    private static boolean requestUpdates(Context context, LocationListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean requested = false;
        for (String provider : PROVIDERS) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, listener, Looper.getMainLooper());
                    requested = true;
                }
            } catch (Exception e) {
                // No permission, or the device lacks the provider.
                Log.e("CoordinateHelper", provider + " " + e);
            }
        }
        return requested;
    }

    /**
     * Declares every callback, since older Android versions have no default for them.
     */
    private abstract static class Listener implements LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
