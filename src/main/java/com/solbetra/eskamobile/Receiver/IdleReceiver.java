/*
 * Handles an idle-check broadcast. It stores the intent's slsno, transdate and distid extras,
 * prepares App and the FParam record, reads the battery level and asks App for one coordinate. If
 * the new fix lies within the idle radius of the stored TRACK_LA/TRACK_LG registry point and
 * ACTCUST is empty, it appends a line to a GPS log file and bumps the visit idle count. Whenever a
 * nonzero fix arrives and no exception occurs, the new coordinate replaces the stored point.
 * locationListener only writes the latitude and longitude fields, which the callback logs.
 */
package com.solbetra.eskamobile.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Model.RegistryModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class IdleReceiver extends BroadcastReceiver {

    // GLOBAL VARIABLE DECLARATION /////////////////////////////////////////////////////////////////
    private static LocationManager locationManager;
    private static Location location;
    /**
     * Set on each onReceive so that updateCoordinate, called later from the coordinate callback,
     * can reach the registry.
     */
    private Context context;

    /**
     * These extras from the triggering intent name the GPS log file. A null transdate throws
     * inside the callback and is caught by its outer handler, so that fix is not stored.
     */
    private String slsno;
    private String transdate;
    private String distid;

    /**
     * Filled only by locationListener; the coordinate callback reads them just for its log line.
     */
    private String latitude;
    private String longitude;
    // END /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("IdleReceiver", "Running");

        this.context = context;
        slsno = intent.getStringExtra("slsno");
        transdate = intent.getStringExtra("transdate");
        distid = intent.getStringExtra("distid");

        try {
            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());
            onGetCoordinate(context);
        } catch (Exception ex) {
            Log.i("IdleReceiver", ex.toString());
        }
    }

    private void onGetCoordinate(final Context context) {
        // Registering a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without
        // subscribing. That gives the battery level before the coordinate request, and all further
        // work runs in the callback.
        Intent batteryStatus = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // This raw EXTRA_LEVEL value goes into the log unscaled, and it is -1 when the extra is
        // absent.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int batteryLevel = level;

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate location) {
                Log.i("IdleReceiver", latitude + "," + longitude);
                // A fix whose latitude or longitude is exactly 0.0 counts as no fix, and nothing
                // is stored.
                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    // With no previous point under TRACK_LA and TRACK_LG there is nothing to
                    // compare, so the fix simply becomes the stored point.
                    if (!new RegistryDAOImpl(context).read("TRACK_LA").getVALUE().contentEquals("") &&
                            !new RegistryDAOImpl(context).read("TRACK_LG").getVALUE().contentEquals("")) {
                        try {
                            double nearestDistance = CoordinateHelper.distance(
                                    location.getLatitude(), location.getLongitude(),
                                    Double.parseDouble(new RegistryDAOImpl(context).read("TRACK_LA").getVALUE()),
                                    Double.parseDouble(new RegistryDAOImpl(context).read("TRACK_LG").getVALUE()),
                                    0, 0);
                            // The distance is compared directly with the idle radius from
                            // MobileConfig, so both values must use the same unit.
                            if (nearestDistance <= new MobileConfigDAOImpl(context).getIdleRadius()) {
                                // The idle point is logged and counted only when ACTCUST is empty.
                                // When ACTCUST is set, the fix is stored without logging.
                                if (App.getfParamModel().getACTCUST().contentEquals("")) {
                                    try {
                                        // Dashes are removed from transdate, so each combination
                                        // of distid, slsno and date gets its own file under the
                                        // logs folder.
                                        String filename = "GPS_" + distid + "_" + slsno + "_" + transdate.replace("-","").trim() + ".txt";
                                        String filepath = App.getLogsFolder() + filename;

                                        File file = new File(filepath);
                                        if (!file.exists()){
                                            file.createNewFile();
                                        }

                                        // GET CONNECTION STATUS //
                                        String conn = ConnectionHelper.isConnected(context)? "Y" : "N";
                                        String gps = PhoneHelper.isGPSActive(context)? "Y" : "N";
                                        // Opened in append mode, so each idle fix adds one line in
                                        // the form time|lat|lng||battery|conn|gps|Y, with an empty
                                        // fourth field.
                                        FileWriter fw = new FileWriter(filepath, true);
                                        BufferedWriter bw = new BufferedWriter(fw);
                                        bw.write(DateTimeHelper.getDateTimeNow() + "|" + location.getLatitude() + "|" + location.getLongitude() + "||"
                                                + batteryLevel + "|" + conn + "|" + gps+ "|Y\n");
                                        bw.close();

                                        // The idle count rises only after the line is written. An
                                        // IOException skips both the count and the coordinate
                                        // update.
                                        new TVisitDAOImpl(context).updateIdleCount();
                                        updateCoordinate(location.getLatitude(), location.getLongitude());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Log.i("IdleReceiver", e.toString());
                                    }
                                } else {
                                    updateCoordinate(location.getLatitude(), location.getLongitude());
                                }
                            } else {
                                updateCoordinate(location.getLatitude(), location.getLongitude());
                            }
                        } catch (Exception ex) {
                            Log.i("IdleReceiver", ex.toString());
                        }
                    } else {
                        updateCoordinate(location.getLatitude(), location.getLongitude());
                    }
                }
            }
        });
    }

    private void updateCoordinate(double latitude, double longitude) {
        Log.i("IdleReceiver" ,"UpdateCoordinate");
        storeCoordinate(context, latitude, longitude);
    }

    /** The registry writes of updateCoordinate, which the GPS log workers share. */
    public static void storeCoordinate(Context context, double latitude, double longitude) {
        RegistryModel registryModel = new RegistryModel();
        registryModel.setPARAMETER("TRACK_LA");
        registryModel.setVALUE(Double.toString(latitude));
        // Each key is updated when it already exists and inserted otherwise. TRACK_LA and TRACK_LG
        // are written as separate registry entries.
        if (new RegistryDAOImpl(context).exists("TRACK_LA")) {
            new RegistryDAOImpl(context).update(registryModel);
        } else {
            new RegistryDAOImpl(context).insert(registryModel);
        }

        registryModel = new RegistryModel();
        registryModel.setPARAMETER("TRACK_LG");
        registryModel.setVALUE(Double.toString(longitude));
        if (new RegistryDAOImpl(context).exists("TRACK_LG")) {
            new RegistryDAOImpl(context).update(registryModel);
        } else {
            new RegistryDAOImpl(context).insert(registryModel);
        }
    }

    /**
     * Copies each fix into the latitude and longitude fields. A null fix or a disabled provider
     * sets both to "0.0".
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            } else {
                latitude = "0.0";
                longitude = "0.0";
            }
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override
        public void onProviderEnabled(String provider) { }
        @Override
        public void onProviderDisabled(String provider) {
            latitude = "0.0";
            longitude = "0.0";
        }
    };

}
