/*
 * Starts UnloadingService after App is set up with the worker's context and given the parameter
 * model from FParamDAOImpl, the steps running in that order in one try block.
 */
package com.solbetra.eskamobile.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Service.UnloadingService;

/**
 * Sends the unloading of the van stock through UnloadingService. It always reports success;
 * failures are only printed.
 */
public class SendUnloadingWorker extends Worker {

    private Context context;

    public SendUnloadingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        this.context = appContext;
    }

    @NonNull
    @Override
    public Result doWork() {

        try {

            LogHelper.i("SendUnloadingWorker", "RUNNING");

            App.onInstance(context);
            App.setfParamModel(new FParamDAOImpl(context).read());

            // Skipped for this run when either setup step above throws.
            new UnloadingService().onStart(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caught-failure path also ends here, so WorkManager marks the work done without
        // retrying.
        return Result.success();
    }
}
