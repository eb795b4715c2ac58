package me.pete.ocarinalibrary.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Facts about the phone, read from Android.
 */
public final class PhoneHelper {
    // Release names by API level, from 21 (Android 5.0) on.
    private static final String[] VERSION_NAMES = {"Lollipop", "Lollipop", "Marshmallow", "Nougat", "Nougat",
            "Oreo", "Oreo", "Pie", "Q", "Red Velvet Cake", "Snow Cone", "Snow Cone", "Tiramisu",
            "Upside Down Cake", "Vanilla Ice Cream"};

    /**
     * The phone's IMEI where Android still hands it to apps (before Android 10, with the phone
     * state permission); otherwise the device's ANDROID_ID, which stays the same for this app on
     * this device. "" when neither can be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // Android 10 and later refuse it to ordinary apps.
        }
        if (imei == null || imei.isEmpty()) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The release number, e.g. "9".
     */
    public static String getAndroidOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The release name, e.g. "Pie" for Android 9, or the API level for a release not listed.
     */
    public static String getAndroidOSVersionName() {
        int index = Build.VERSION.SDK_INT - Build.VERSION_CODES.LOLLIPOP;
        if (index >= 0 && index < VERSION_NAMES.length) {
            return VERSION_NAMES[index];
        }
        return "API " + Build.VERSION.SDK_INT;
    }

    /**
     * Battery charge in percent, 0 to 100, or -1 when unknown.
     */
    public static int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                return level * 100 / scale;
            }
        }
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager == null ? -1 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Whether location is switched on; before Android 9, whether the GPS provider is.
     */
    public static boolean isGPSActive(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether the phone is online through the mobile (cellular) network.
     */
    public static boolean isMobileDataActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Whether both the date-and-time and the time zone are taken from the network.
     */
    public static boolean isAutoTimeAndAutoTimeZone(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1
                && Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }

    public static boolean isDeveloperModeActive(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * Size of the internal storage the app's data lives on, in gigabytes.
     */
    public static double readStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / 1073741824d;
    }

    /**
     * Free space of the internal storage the app's data lives on, in gigabytes.
     */
    public static double readAvailableStorage() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / 1073741824d;
    }

    public static void toVibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void onHideKeyboard(AppCompatActivity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
