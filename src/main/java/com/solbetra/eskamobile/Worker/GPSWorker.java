/*
 * Keeps location tracking authenticated. When a web address is set, it starts AuthService if a web
 * API is configured but no API key is stored yet, and GPSService otherwise. With an empty WEBADD
 * nothing is started.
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
import com.solbetra.eskamobile.Service.AuthService;
import com.solbetra.eskamobile.Service.GPSService;

public class GPSWorker extends Worker {

    private Context context;

    public GPSWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("GPSWorker", "RUNNING");

            App.onInstance(context);
            // Parameters are reloaded on each run, so a WEBADD changed since the previous run
            // takes effect.
            App.setfParamModel(new FParamDAOImpl(context).read());

            if(!App.getfParamModel().getWEBADD().contentEquals("")) {

                // Errors from reading the config or the registry are logged here.
                try {

                    String webAPI = new MobileConfigDAOImpl(context).getWebaddApi();
                    String apiKey = new RegistryDAOImpl(context).read("APIKEY").getVALUE();

                    // A web API with an empty APIKEY leads to AuthService. An empty web API, or a
                    // stored APIKEY, leads to GPSService.
                    if (!webAPI.contentEquals("") && apiKey.contentEquals("")) {

                        new AuthService().onStart(context);

                    } else {

                        new GPSService().onStart(context);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }



            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is returned whether or not an error was caught, so WorkManager does not retry.
        return Result.success();
    }
}
