/*
 * Runs a back-order job: it loads the app parameters, and only under the gate below does it parse
 * the "data" input string as JSON and pass its FBO part to BackOrderService.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.BackOrderFirebaseJson;
import com.solbetra.eskamobile.Service.BackOrderService;
import com.google.gson.Gson;

public class BackOrderWorker extends Worker {

    private Context context;

    public BackOrderWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("SetSrWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // The negated OR passes only when WEBADD is non-empty and the visit's TMBCK is empty.
            // If either test fails, the JSON input is never read.
            if(!(App.getfParamModel().getWEBADD().contentEquals("") || !new FVisitDAOImpl(context).read().getTMBCK().contentEquals(""))) {

                // If there is no "data" entry, getString gives null and Gson returns null for null
                // input. The getFBO call then throws, and the catch below handles it.
                BackOrderFirebaseJson backOrderFirebaseJson = new Gson().fromJson(getInputData().getString("data"), BackOrderFirebaseJson.class);

                new BackOrderService().onStart(context, backOrderFirebaseJson.getFBO());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is returned even after a caught exception, so WorkManager does not retry the
        // job.
        return Result.success();
    }
}
