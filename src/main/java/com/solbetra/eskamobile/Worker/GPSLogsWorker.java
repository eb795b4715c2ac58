/*
 * Records where the device is on each run. It reloads parameters, takes the battery level and
 * requests a fix from App's coordinate helper. The callback compares the fix with the last tracked
 * point in the registry (TRACK_LA, TRACK_LG) to set an idle flag, replaces that point, and appends
 * one pipe-delimited record to a GPS text file named by distributor, salesman and transaction
 * date. Because the point persists between runs, the order of runs decides each idle result. The
 * worker reports success as soon as the request is made.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Receiver.IdleReceiver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class GPSLogsWorker extends Worker {

    /**
     * Application context used by the DAOs and file access inside the location callback.
     */
    private Context context;

    public GPSLogsWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        LogHelper.i("GPSLogsWorker", "RUNNING");

        try {

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // The battery level comes from before the fix is requested, not from when the callback
            // fires.
            int batteryPercent = PhoneHelper.getBatteryLevel(context);

            App.getCoordinateHelper().getCoordinate(context, new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {

                    LogHelper.i("GPSLogsWorker", "RUNNING " + coordinate.getLatitude() + " "  + coordinate.getLongitude());

                    try {

                        // Zero is taken as no fix: if either coordinate equals 0, nothing is
                        // computed, stored or logged for this callback.
                        if(coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {

                            String isIdle = "N";

                            // Both registry entries must be non-empty for isGet to be true. With
                            // only one of them set, this fix is handed to
                            // IdleReceiver.storeCoordinate.
                            boolean isGet = false;
                            if(!new RegistryDAOImpl(context).read("TRACK_LA").getVALUE().contentEquals("")) {
                                if(!new RegistryDAOImpl(context).read("TRACK_LG").getVALUE().contentEquals("")) {
                                    isGet = true;
                                }
                            }

                            if(isGet) {

                                try {

                                    // A non-numeric stored value makes parseDouble throw. The
                                    // catch then skips the idle test and the point update, leaving
                                    // isIdle "N" while the record below is still appended.
                                    double distance = CoordinateHelper.distance(
                                            coordinate.getLatitude(),
                                            coordinate.getLongitude(),
                                            Double.parseDouble(new RegistryDAOImpl(context).read("TRACK_LA").getVALUE()),
                                            Double.parseDouble(new RegistryDAOImpl(context).read("TRACK_LG").getVALUE()),
                                            0, 0);

                                    // Idle when still within the idle radius of the last tracked point and not at a customer
                                    if(distance <= new MobileConfigDAOImpl(context).getIdleRadius() && App.getfParamModel().getACTCUST().contentEquals("")) {
                                        isIdle = "Y";
                                    }

                                    // The stored point moves to this fix so the next run measures
                                    // from here. When no previous point existed it is written below.
                                    try {

                                        // The two coordinates are updated one at a time. A failure
                                        // on the longitude update leaves the new latitude stored
                                        // beside the old longitude.
                                        RegistryModel registryModel = new RegistryModel();
                                        registryModel.setPARAMETER("TRACK_LA");
                                        registryModel.setVALUE(Double.toString(coordinate.getLatitude()));

                                        new RegistryDAOImpl(context).update(registryModel);

                                        registryModel = new RegistryModel();
                                        registryModel.setPARAMETER("TRACK_LG");
                                        registryModel.setVALUE(Double.toString(coordinate.getLongitude()));

                                        new RegistryDAOImpl(context).update(registryModel);

                                    } catch (Exception e) {

                                    }

                                } catch (Exception e) {

                                }

                            } else {

                                try {
                                    // No comparison happens in this branch, so the record written
                                    // for the first stored fix always has isIdle "N".
                                    IdleReceiver.storeCoordinate(context, coordinate.getLatitude(), coordinate.getLongitude());
                                } catch (Exception e) {

                                }

                            }


                            // Example: DISTID D1 and SLSNO S2 yield GPS_D1_S2_ plus the
                            // transaction date stripped of dashes, then .txt. Each day's fixes for
                            // that salesman accumulate in one file.
                            String gPSFileName = "GPS_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-","").trim() + ".txt";
                            // getLogsFolder is concatenated directly, so it must end with a path
                            // separator.
                            String logFileName = App.getLogsFolder() + gPSFileName;

                            File file = new File(logFileName);

                            if(!file.exists())
                                file.createNewFile();

                            String isInternetAvailable = "N";
                            if(ConnectionHelper.isConnected(context))
                                isInternetAvailable = "Y";

                            String isGPSAvailable = "N";
                            if(PhoneHelper.isGPSActive(context))
                                isGPSAvailable = "Y";

                            // Opening with append set to true adds this record after existing
                            // lines instead of overwriting the file.
                            FileWriter fileWriter = new FileWriter(logFileName, true);
                            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

                            // Nine fields in order: timestamp, latitude, longitude, active
                            // customer, battery, internet flag, GPS flag, idle flag, transaction
                            // date.
                            bufferedWriter.write(DateTimeHelper.getDateTimeNow() + "|"
                                    + coordinate.getLatitude() + "|"
                                    + coordinate.getLongitude() + "|"
                                    + App.getfParamModel().getACTCUST() + "|"
                                    + batteryPercent + "|"
                                    + isInternetAvailable + "|"
                                    + isGPSAvailable + "|"
                                    + isIdle + "|"
                                    + App.getfParamModel().getTRANSDATE()+ "\n");

                            // Close flushes the buffer so the record reaches the file.
                            bufferedWriter.close();

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }



                }
            });

        } catch (Exception e) {
            // Errors before or during the request are logged, and the run still ends in success
            // with no retry.
            LogHelper.e("GPSLogsWorker", e.toString());
        }

        return Result.success();
    }
}
